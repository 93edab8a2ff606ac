package o

/**
 * Emits [fallback] for an error that [predicate] accepts and rethrows any other error.
 */
public class RetryFallback<T> internal constructor(
    private val predicate: (Throwable) -> Boolean,
    private val fallback: T
) : suspend (AdapterViewBindingAdapter.OnNothingSelected<T>, Throwable) -> Unit {

    public override suspend fun invoke(collector: AdapterViewBindingAdapter.OnNothingSelected<T>, e: Throwable) {
        // Rejected errors are rethrown unchanged, so fallback is emitted only for accepted ones.
        if (!predicate(e)) {
            throw e
        }
        collector.emit(fallback)
    }
}
