package o;

/**
 * A no-op screen ticks provider.
 */
public class NoScreenTicks implements ScreenTicks {

  /**
   * Shared instance. The private constructor prevents creating others.
   */
  public static final NoScreenTicks INSTANCE = new NoScreenTicks();

  private NoScreenTicks() {}

  @Override
  public boolean isEnabled() {
    return false;
  }
}
