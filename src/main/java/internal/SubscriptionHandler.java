/*
 * An interface only: implementations decide what start and stop do and when registered state
 * listeners are called.
 */
package internal;

/**
 * Starts and stops GraphQL subscriptions and reports their state.
 */
public interface SubscriptionHandler {
    void start();

    void stop();

    void addOnStateChangeListener(OnStateChangeListener onStateChangeListener);

    void removeOnStateChangeListener(OnStateChangeListener onStateChangeListener);
}
