package common;

/**
 * The network infrastructure the app runs on, injected into the application.
 */
public interface Infrastructure {
}
