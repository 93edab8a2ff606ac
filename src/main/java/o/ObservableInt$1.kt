package o

/**
 * Coroutine delay under the name its callers use: kotlinx.coroutines' delay.
 */
object `ObservableInt$1` {
    /**
     * Suspends for [timeMillis] milliseconds without blocking the thread.
     */
    @JvmStatic
    suspend fun valueOf(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
