/*
 * A callback that gets each value untyped, as an Object to cast.
 */
package o;

/**
 * Told of each value.
 */
public interface ValueListener {
    void onValue(Object value);
}
