/*
 * Lets LifecycleCallback listeners subscribe to and unsubscribe from lifecycle notifications.
 */
package internal;

/**
 * Where lifecycle listeners are added and removed.
 */
public interface LifecycleRegistry {
    void addListener(LifecycleCallback callback);

    void removeListener(LifecycleCallback callback);
}
