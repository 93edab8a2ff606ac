package app;

/**
 * Decides whether to try again.
 */
public interface RetryPolicy<TInput, TResult> {
    /** The input of the next try, or null to stop with this result. */
    TInput nextInput(TInput input, TResult result);
}
