package o;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

/**
 * A {@link PlaybackClock} whose position advances with real time based on a current
 * {@link PlaybackParameters} when started. When combined with a provided {@link
 * PlaybackClock}, the standalone {@link PlaybackClock} is kept in sync and provides
 * short-term position estimations in the meantime.
 */
/* package */ final class DefaultMediaClock implements PlaybackClock {

    /**
     * A listener for changes to the standalone playback parameters.
     */
    public interface PlaybackParametersListener {

        /**
         * Called when the standalone playback parameters changed.
         *
         * @param newPlaybackParameters The newly set playback parameters.
         */
        void onPlaybackParametersChanged(PlaybackParameters newPlaybackParameters);
    }

    private final PlaybackParametersListener playbackListener;
    private final StandalonePlaybackClock standaloneClock;

    /**
     * delegate and activePopup are set and cleared together; delegate is non-null exactly while a
     * renderer clock is enabled.
     */
    private PlaybackRenderer activePopup;
    private PlaybackClock delegate;
    /**
     * When true, positions come from standaloneClock; only update sets it false, and only while
     * delegate is set.
     */
    private boolean isStandalone;
    private boolean started;

    /**
     * Creates a new clock using a default standalone {@link PlaybackClock} synchronizing its
     * position against the renderer clock of the given {@code activePopup} when available.
     *
     * @param listener A {@link PlaybackParametersListener} to listen for playback parameter
     *                 changes.
     * @param clock    A {@link TimeSource} to use for tracking the current position when there is
     *                 no active {@code activePopup} with a
     *                 {@link PlaybackRenderer#getPlaybackClock()}.
     */
    public DefaultMediaClock(PlaybackParametersListener listener, TimeSource clock) {
        this.playbackListener = listener;
        this.standaloneClock = new StandalonePlaybackClock(clock);
        isStandalone = true;
    }

    /**
     * Starts the standalone fallback clock.
     */
    public void start() {
        started = true;
        standaloneClock.start();
    }

    /**
     * Stops the standalone fallback clock.
     */
    public void stop() {
        started = false;
        standaloneClock.stop();
    }

    /**
     * Resets the position of the clock.
     *
     * @param positionUs The position to set in microseconds.
     */
    public void resetPosition(long positionUs) {
        standaloneClock.resetPosition(positionUs);
    }

    /**
     * Notifies the media clock that a renderer has been enabled. The first renderer to have a
     * {@link PlaybackClock} returned from {@link
     * PlaybackRenderer#getPlaybackClock()} will be used as the source of time.
     *
     * @param activePopup The renderer that has been enabled.
     * @throws ExoPlaybackException If the renderer provides a {@link PlaybackClock} and
     *                              another renderer
     *                              providing a {@link PlaybackClock} has already been enabled.
     */
    public void enable(PlaybackRenderer activePopup) throws ExoPlaybackException {
        PlaybackClock rendererMediaClock = activePopup.getPlaybackClock();
        // Enabling a renderer whose clock is already the delegate does nothing; a second,
        // different renderer clock throws.
        if (rendererMediaClock != null && rendererMediaClock != delegate) {
            if (delegate != null) {
                throw ExoPlaybackException.createForUnexpected(
                        new IllegalStateException("Multiple renderer media clocks enabled."));
            }
            this.delegate = rendererMediaClock;
            this.activePopup = activePopup;
            // The new renderer clock starts from the parameters the standalone clock already uses.
            rendererMediaClock.setPlaybackParameters(standaloneClock.getPlaybackParameters());
        }
    }

    /**
     * Notifies the media clock that a renderer has been disabled.
     *
     * @param renderer The renderer that has been disabled.
     */
    public void disable(PlaybackRenderer renderer) {
        if (renderer == activePopup) {
            this.delegate = null;
            this.activePopup = null;
            // Position falls back to the standalone clock, which update kept synced to the
            // renderer clock.
            isStandalone = true;
        }
    }

    /**
     * Returns the current position in microseconds.
     *
     * @param isReadingAhead Whether the renderers are reading ahead.
     */
    public long getPositionUs(boolean isReadingAhead) {
        update(isReadingAhead);
        return getPositionUs();
    }

    // PlaybackClock implementation.

    @Override
    public long getPositionUs() {
        // delegate is non-null here: isStandalone is false only while a delegate is enabled, and
        // disable resets both together.
        return isStandalone
                ? standaloneClock.getPositionUs()
                : Checks.checkNotNull(delegate).getPositionUs();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (delegate != null) {
            delegate.setPlaybackParameters(playbackParameters);
            // Read back from the delegate, since it may not apply the requested parameters as
            // given; the standalone clock then mirrors what the delegate actually uses.
            playbackParameters = delegate.getPlaybackParameters();
        }
        standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return delegate != null
                ? delegate.getPlaybackParameters()
                : standaloneClock.getPlaybackParameters();
    }

    private void update(boolean isReadingAhead) {
        // Decide whether to use period or renderer time.
        if (shouldUseStandalone(isReadingAhead)) {
            isStandalone = true;
            // The standalone clock runs only between start() and stop(); switching sources never
            // starts a stopped clock.
            if (started) {
                standaloneClock.start();
            }
        } else {
            // Use the renderer clock.
            PlaybackClock rendererClock = Checks.checkNotNull(delegate);
            long rendererClockPositionUs = rendererClock.getPositionUs();
            if (isStandalone) {
                // Ensure enabling the renderer clock doesn't jump backwards in time.
                if (rendererClockPositionUs < standaloneClock.getPositionUs()) {
                    standaloneClock.stop();
                    return;
                }
                isStandalone = false;
                if (started) {
                    standaloneClock.start();
                }
            }
            // Continuously sync position to the renderer clock.
            standaloneClock.resetPosition(rendererClockPositionUs);
            PlaybackParameters rendererPlaybackParameters = rendererClock.getPlaybackParameters();
            if (!rendererPlaybackParameters.equals(standaloneClock.getPlaybackParameters())) {
                standaloneClock.setPlaybackParameters(rendererPlaybackParameters);
                // The listener hears only of parameter changes coming from the renderer clock, not
                // of setPlaybackParameters calls.
                playbackListener.onPlaybackParametersChanged(rendererPlaybackParameters);
            }
        }
    }

    private boolean shouldUseStandalone(boolean isReadingAhead) {
        // Use standalone unless we know the active renderer needs the renderer clock for rendering.
        PlaybackRenderer rendererClockSource = activePopup;
        // Standalone when no renderer clock is enabled, the renderer has ended, or it is not ready
        // and is either reading ahead or has read its stream to the end.
        return rendererClockSource == null
                || rendererClockSource.isEnded()
                || (!activePopup.isReady()
                && (isReadingAhead || activePopup.hasReadStreamToEnd()));
    }
}
