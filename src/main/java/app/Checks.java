package app;

/**
 * Static precondition helpers. checkArgument throws an IllegalArgumentException with no message,
 * so callers get no detail on which argument failed.
 */
public final class Checks extends o.Preconditions {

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

  // Kotlin's parameter null check: throws when a non-null parameter is null.
  public static void checkParameterNotNull(Object value, String name) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
  }

  // Kotlin's null check of a platform call's result.
  public static void checkValueNotNull(Object value, String expression) {
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
  }
}
