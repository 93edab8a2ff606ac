package o

import kotlinx.coroutines.delay

/** Suspends for [timeMillis] milliseconds; the collector is not used. */
public class DelayedAction<T : Any> internal constructor(
    /** The delay duration in milliseconds */
    private val timeMillis: Long
) : suspend (AdapterViewBindingAdapter.OnNothingSelected<T>) -> Unit {

    /**
     * Nothing is emitted to collector; only timeMillis is passed to delay.
     */
    override suspend fun invoke(collector: AdapterViewBindingAdapter.OnNothingSelected<T>) {
        delay(timeMillis)
    }
}
