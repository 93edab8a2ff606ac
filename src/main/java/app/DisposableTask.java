/*
 * Implementers decide what dispose releases; the interface asks nothing else.
 */
package app;

/** A request that can be given up: disposing drops its subscriptions, so its listener hears no more. */
public interface DisposableTask {
    void dispose();
}
