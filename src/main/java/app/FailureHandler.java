/*
 * One callback, handleFailure, with no argument describing the failure.
 */
package app;

/**
 * Told when a task fails.
 */
public interface FailureHandler {
    void handleFailure();
}
