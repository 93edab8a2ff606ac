package app;

/**
 * Marker of the call time-out settings.
 */
public interface CallTimeoutProvider {
}
