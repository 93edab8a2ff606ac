package app;

/**
 * Static precondition helpers. checkArgument throws an IllegalArgumentException with no message,
 * so callers get no detail on which argument failed.
 */
public final class Checks {

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Returns the given reference unchanged.
   *
   * @param reference an object reference
   * @return the same reference
   */
  public static <T> T checkNotNull(T reference) {
    return reference;
  }
}
