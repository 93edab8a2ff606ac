/*
 * Declares suspending and direct result methods and a nullable Throwable.
 */
package o

interface ObservableInt<out T> : findIncludeIndex {
    suspend fun Instrument(): T

    fun InstrumentAction(): T

    val animData: Throwable?
}
