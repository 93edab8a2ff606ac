package o;

/**
 * Marker interface.
 */
public interface DisplaySizeMarker {}
