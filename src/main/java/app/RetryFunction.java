/*
 * apply may throw the declared TException type, letting callers keep checked exceptions.
 */
package app;

/**
 * The step that is retried.
 */
public interface RetryFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
