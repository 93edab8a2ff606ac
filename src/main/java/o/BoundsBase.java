package o;

/**
 * Base of the range bounds.
 */
public class BoundsBase {
}
