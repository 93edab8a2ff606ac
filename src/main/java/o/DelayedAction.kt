package o

/** Suspends for [timeMillis] milliseconds; the collector is not used. */
public class DelayedAction<T : Any> internal constructor(
    /** The delay duration in milliseconds */
    private val timeMillis: Long
) : suspend (AdapterViewBindingAdapter.OnNothingSelected<T>) -> Unit {

    /**
     * Nothing is emitted to collector; only timeMillis is passed to valueOf.
     */
    override suspend fun invoke(collector: AdapterViewBindingAdapter.OnNothingSelected<T>) {
        `ObservableInt$1`.valueOf(timeMillis)
    }
}
