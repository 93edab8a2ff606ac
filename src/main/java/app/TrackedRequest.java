/*
 * Lifecycle calls come in through begin, clear and onStop, and the three flags report the state
 * they leave.
 */
package app;

/**
 * A load request that RequestTracker starts, stops, clears and restarts with its host's lifecycle.
 */
public interface TrackedRequest {
    void begin();

    void clear();

    void onStop();

    boolean isPaused();

    boolean isCanceled();

    boolean isCleared();
}
