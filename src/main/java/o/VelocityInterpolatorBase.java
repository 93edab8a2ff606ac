/*
 * Subclasses pass their VelocityParams to the constructor and read them back from the final
 * protected field.
 */
package o;

/**
 * Base of the velocity interpolators; keeps their parameters.
 */
public abstract class VelocityInterpolatorBase {
    protected final VelocityParams params;

    protected VelocityInterpolatorBase(VelocityParams params) {
        this.params = params;
    }
}
