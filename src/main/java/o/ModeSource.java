package o;

/**
 * Marker of display mode sources.
 */
public interface ModeSource {
}
