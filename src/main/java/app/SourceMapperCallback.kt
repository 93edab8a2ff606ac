/*
 * Wraps a value sequence into a SourceMapperCallbackResult function that prepends values.
 */
package app

internal object SourceMapperCallback : (ValueSequence<Any?>) -> (Any?) -> ValueSequence<Any?> {
    override operator fun invoke(v: ValueSequence<Any?>): (Any?) -> ValueSequence<Any?> = SourceMapperCallbackResult(v)
}
