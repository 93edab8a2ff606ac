package o;

/**
 * What a shape renderer draws.
 */
public abstract class DrawingSpec {
    /** Gets the shape ready before it is drawn. */
    public abstract void prepare();
}
