package o

/**
 * Suspends for [timeMillis] milliseconds; the value is not used.
 */
public class DelayedContent<T : Any> internal constructor(
    /** The delay duration in milliseconds */
    private val timeMillis: Long
) : suspend (T) -> Unit {

    /**
     * The argument is ignored; only timeMillis is passed to valueOf.
     */
    override suspend fun invoke(value: T) {
        `ObservableInt$1`.valueOf(timeMillis)
    }
}
