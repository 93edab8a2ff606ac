package o;

/**
 * Extras that a shape renderer is given.
 */
public class DrawableHost {
}
