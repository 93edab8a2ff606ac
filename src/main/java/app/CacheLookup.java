package app;

/**
 * Marker of cache look-ups.
 */
public interface CacheLookup {
}
