package o

import kotlinx.coroutines.delay

/**
 * Suspends for [timeMillis] milliseconds; the value is not used.
 */
public class DelayedContent<T : Any> internal constructor(
    /** The delay duration in milliseconds */
    private val timeMillis: Long
) : suspend (T) -> Unit {

    /**
     * The argument is ignored; only timeMillis is passed to delay.
     */
    override suspend fun invoke(value: T) {
        delay(timeMillis)
    }
}
