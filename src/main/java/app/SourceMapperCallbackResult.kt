package app

/**
 * Puts the given value in front of the captured values.
 */
internal class SourceMapperCallbackResult(private val visuals: ValueSequence<Any?>) : (Any?) -> ValueSequence<Any?> {
    /**
     * The cast assumes the captured sequence is also a ValueSource of Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(c: Any?): ValueSequence<Any?> {
        // The single value c comes first, then the captured values, e.g. c=1 before [2,3] gives
        // [1,2,3].
        return ValueSequenceFactory.Default.toSequence(
            ValueSources.wrap(ValueSources.single(c), visuals as ValueSource<Any?>)
        )
    }
}
