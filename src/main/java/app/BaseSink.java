package app;

/**
 * Marker of sinks.
 */
public interface BaseSink {
}
