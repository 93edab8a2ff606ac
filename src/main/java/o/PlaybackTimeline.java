package o;

/**
 * Tracks and controls a playback position
 */
public interface PlaybackTimeline {

    /**
     * Adds an emitter that will be used to provide timeline related events.
     *
     * @param observable The emitter for timeline events.
     */
    void addListener(final TimelineEvents.Emitter observable);

    /**
     * Converts a position within the given duration to a progress value
     *
     * @return A float progress value.
     */
    float computeProgress(long position, long duration);

    /**
     * Seeks the player to the requested time position
     *
     * @param timePosition position
     */
    void seekTo(long timePosition);

    /**
     * Returns the current timeline position
     *
     * @return current playback position
     */
    long getPosition();

    /**
     * Release the timeline
     */
    void release();
}
