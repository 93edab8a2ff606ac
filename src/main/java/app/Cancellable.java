/*
 * One-method contract whose cancel call returns a boolean result to its caller.
 */
package app;

/**
 * Something that can be cancelled.
 */
public interface Cancellable {
    boolean cancel();
}
