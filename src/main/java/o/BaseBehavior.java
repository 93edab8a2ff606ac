package o;

/**
 * Base of the child behaviours.
 */
public abstract class BaseBehavior {
}
