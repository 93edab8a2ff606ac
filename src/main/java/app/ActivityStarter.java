package app;

/**
 * Starts activities.
 */
public interface ActivityStarter {
}
