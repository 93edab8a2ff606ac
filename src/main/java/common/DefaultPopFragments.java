/*
 * Component that holds a PopFragments reference and passes false to its base constructor.
 */
package common;

public class DefaultPopFragments extends BaseComponent {

  private PopFragments popFragments;

  public PopFragments getPopFragments() {
    return this.popFragments;
  }

  protected DefaultPopFragments() {
    super(false);
  }
}
