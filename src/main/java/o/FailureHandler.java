/*
 * A single-method callback that receives the exception of a failure.
 */
package o;

/**
 * Told of a failure with its exception.
 */
public interface FailureHandler {
    void onFailure(Exception exception);
}
