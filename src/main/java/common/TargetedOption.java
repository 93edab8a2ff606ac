package common;

/**
 * An option item with a predefined target.
 */
public class TargetedOption extends BaseOption {

  /** Target of this item. */
  private final String target;

  /**
   * The target is fixed when the option is built and never changes after.
   */
  protected TargetedOption(boolean disableAutoPlayback, String target) {
    super(disableAutoPlayback);
    this.target = target;
  }

  public String getTarget() {
    return target;
  }
}
