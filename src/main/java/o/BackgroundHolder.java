package o;

/**
 * Holds a background.
 */
public interface BackgroundHolder {
}
