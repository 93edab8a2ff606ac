/*
 * A single no-argument callback that passes no result or error data.
 */
package core;

/**
 * Told when a video session step (start, stop, suspend, play) has completed.
 */
public interface SessionCallback {
    void onComplete();
}
