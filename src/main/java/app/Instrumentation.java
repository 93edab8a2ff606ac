/*
 * Stateless singleton; the private constructor leaves INSTANCE as its only instance.
 */
package app;

public final class Instrumentation {
  public static final Instrumentation INSTANCE = new Instrumentation();

  private Instrumentation() {
  }
}
