package o;

/**
 * The parameters of a velocity interpolator.
 */
public class VelocityParams {
}
