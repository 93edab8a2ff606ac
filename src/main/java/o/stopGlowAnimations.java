/*
 * Returns a new recycleVelocityTracker built from 1, 8 and 20 on each call.
 */
package o;

final class stopGlowAnimations
{
    public static final recycleVelocityTracker InstrumentAction() {
        return new recycleVelocityTracker(1, 8, 20);
    }
}
