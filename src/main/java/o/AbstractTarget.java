/*
 * Subclasses fix the flag once through the constructor; it cannot change afterwards.
 */
package o;

/**
 * Base of the message targets; keeps the flag its subclasses pass up.
 */
public abstract class AbstractTarget {
    private final boolean enabled;

    protected AbstractTarget(boolean enabled) {
        this.enabled = enabled;
    }
}
