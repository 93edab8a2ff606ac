/*
 * Abstract BaseBehavior subtype that adds only a protected no-argument constructor.
 */
package o;

public abstract class KeylineChildBehavior extends BaseBehavior {
    protected KeylineChildBehavior() {}
}
