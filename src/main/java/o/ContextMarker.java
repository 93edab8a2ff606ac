package o;

/**
 * Marker of contexts.
 */
public interface ContextMarker {
}
