/*
 * Concrete final subclass that passes its parameters unchanged to VelocityInterpolatorBase.
 */
package o;

public final class VelocityInterpolator extends VelocityInterpolatorBase {
    public VelocityInterpolator(VelocityParams params) {
        super(params);
    }
}
