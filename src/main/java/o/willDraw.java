/*
 * Singleton holder whose private constructor leaves INSTANCE as the only instance.
 */
package o;

public final class willDraw {
  public static final willDraw INSTANCE = new willDraw();

  private willDraw() {}
}
