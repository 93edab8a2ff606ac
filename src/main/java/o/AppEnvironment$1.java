/*
 * A ConstraintSetListener whose update callback does nothing; AppEnvironment attaches it in
 * bindSession.
 */
package o;

class AppEnvironment$1 implements ConstraintSetListener {

  @Override
  public void onUpdate() {
  }
}
