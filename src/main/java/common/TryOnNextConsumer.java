package common;

/**
 * Same as {@link ValueSubscriber} except {@link #tryOnNext} returns whether the current value was processed.
 *
 * @param <T> the value type
 */
public interface TryOnNextConsumer<T> extends ValueSubscriber<T> {

  /**
   * Provides a new value to this consumer.
   *
   * @param value the new value
   * @return {@code true} if this item was processed, {@code false} otherwise
   */
  boolean tryOnNext(T value);
}
