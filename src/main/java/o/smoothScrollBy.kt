package o

/** Kotlin's lazy, under the name its callers use. */
object smoothScrollBy {
    fun <T> Instrument(initializer: () -> T): Lazy<T> = lazy(initializer)
}
