package o;

/**
 * Tells whether screen ticks are enabled.
 */
public interface ScreenTicks {
  /**
   * NoScreenTicks always returns false here.
   */
  boolean isEnabled();
}
