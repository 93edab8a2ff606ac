package common;

/**
 * Marker interface.
 */
public interface BaseMarker {
}
