package o;

/**
 * Similar to {@link java.util.function.BiPredicate}, but the test may throw a checked
 * {@link java.lang.Exception}.
 */
public interface ThrowingBiPredicate<T1, T2> {

  /**
   * Evaluates the pair and may throw any checked exception to the caller.
   */
  boolean test(T1 a1, T2 a2) throws Exception;
}
