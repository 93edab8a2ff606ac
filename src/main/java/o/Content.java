package o;

/**
 * Marker of drawable content.
 */
public interface Content {
}
