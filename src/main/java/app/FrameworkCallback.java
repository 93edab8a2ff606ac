package app;

/**
 * Told by the framework.
 */
public interface FrameworkCallback {
}
