package app;

/**
 * Told of progress.
 */
public interface ProgressCallback {
}
