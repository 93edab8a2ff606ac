package o;

/**
 * Marker of focusable items.
 */
public interface Focusable {
}
