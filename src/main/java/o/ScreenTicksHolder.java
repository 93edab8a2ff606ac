package o;

/**
 * Holds the {@link ScreenTicks} instance in use.
 */
public class ScreenTicksHolder {

  /**
   * Assigned only here, so getScreenTicks never returns null.
   */
  private static ScreenTicks screenTicks = NoScreenTicks.INSTANCE;

  public static ScreenTicks getScreenTicks() {
    return screenTicks;
  }
}
