package o;

/**
 * Callback that takes one value and returns nothing.
 */
public abstract interface ValueConsumer<T> {

  /**
   * Performs this operation on the given argument.
   *
   * @param t the input argument
   */
  void accept(T t);
}
