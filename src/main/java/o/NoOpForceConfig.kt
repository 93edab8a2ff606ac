/*
 * A Force callback that does nothing with its argument.
 */
package o

public object NoOpForceConfig : Function1<Force, Unit> {
  public override fun invoke(force: Force) {
  }
}
