package common;

/**
 * Subscribes to values of type T.
 */
public interface ValueSubscriber<T> {
}
