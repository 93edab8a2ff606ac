package app;

/**
 * Marker of writers.
 */
public interface BaseWriter {
}
