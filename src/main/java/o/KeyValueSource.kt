package o

/**
 * Source of key/value entries that also exposes the source of its values.
 */
interface KeyValueSource<A, B> : ValueSource<KeyValue<A, out B>>, BiValueSource<A, B> {

    /**
     * Values are read through this source, one next() per lambda call.
     */
    fun valueSource(): ValueSource<B>
}
