/*
 * Holds a snapshot of player playback state: the timeline, playing and loading period ids,
 * positions, track selection, error, flags, parameters and metadata. Changes are made through
 * copyWith methods, each returning a new snapshot that copies every field from this one except
 * those the method names. The three position fields alone are volatile and non-final, so they can
 * be updated in place on an existing snapshot and read by other threads without copying.
 * createPlaceholder builds a starting snapshot with an empty timeline, empty tracks and
 * placeholder period ids.
 */
package common;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;
import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;
import com.google.common.collect.ImmutableList;

import java.util.List;

final class PlaybackSnapshot {
    /**
     * Wraps a new Object made once for the class, so every placeholder snapshot shares this same
     * id instance.
     */
    private static final PlaybackSource.PeriodId PLACEHOLDER_PERIOD_ID = new PlaybackSource.PeriodId(new Object());
    public final PlaybackTimeline timeline;
    public final int playbackState;
    public final List<Metadata> staticMetadata;
    /**
     * Volatile and not final, so writers can update it in place and readers on other threads see
     * the latest write.
     */
    public volatile long positionUs;
    public final boolean sleepingForOffload;
    public final ExoPlaybackException playbackError;
    public final TrackSelectionResult trackSelectionResult;
    public final boolean isLoading;
    public final long discontinuityStartPositionUs;
    public final TrackGroupList trackGroups;
    public final PlaybackSource.PeriodId periodId;
    public final PlaybackSource.PeriodId loadingPeriodId;
    /**
     * Like positionUs, this and totalBufferedDurationUs are volatile so that in-place updates are
     * visible across threads.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public final boolean playWhenReady;
    public final PlaybackParameters playbackParams;
    public final long requestedContentPositionUs;
    public final int playWhenReadyChangeReason;

    public static PlaybackSnapshot createPlaceholder(TrackSelectionResult trackSelectionResult) {
        // Argument trace: requested position -9223372036854775807 (one above Long.MIN_VALUE),
        // discontinuity start 0, state 1, no error, not loading, no tracks, empty metadata, the
        // same placeholder id for the playing and loading period, play-when-ready false with
        // reason 0, default parameters, and all three positions 0.
        return new PlaybackSnapshot(PlaybackTimeline.EMPTY, PLACEHOLDER_PERIOD_ID, -9223372036854775807L, 0, 1, null, false, TrackGroupList.EMPTY, trackSelectionResult, ImmutableList.of(), PLACEHOLDER_PERIOD_ID, false, 0, PlaybackParameters.DEFAULT, 0, 0, 0, false);
    }

    /**
     * Parameter order differs from field order and many neighbouring parameters share the long or
     * boolean type, so a swapped argument compiles silently; the last three longs are buffered
     * position, total buffered duration, then position.
     */
    public PlaybackSnapshot(PlaybackTimeline timeline, PlaybackSource.PeriodId periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupList trackGroups, TrackSelectionResult trackSelectionResult, List<Metadata> staticMetadata, PlaybackSource.PeriodId loadingPeriodId, boolean playWhenReady, int playWhenReadyChangeReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectionResult = trackSelectionResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackParams = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.sleepingForOffload = sleepingForOffload;
    }

    public static PlaybackSource.PeriodId getPlaceholderPeriodId() {
        return PLACEHOLDER_PERIOD_ID;
    }

    public final PlaybackSnapshot copyWithNewPosition(PlaybackSource.PeriodId periodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroupList trackGroups, TrackSelectionResult trackSelectionResult, List<Metadata> staticMetadata) {
        // Replaces the position, requested and discontinuity positions, total buffered duration,
        // tracks, selection and metadata, but keeps the old bufferedPositionUs and
        // loadingPeriodId.
        return new PlaybackSnapshot(this.timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectionResult, staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithTimeline(PlaybackTimeline timeline) {
        // Only the timeline changes; the period ids are kept without checking them against the new
        // timeline.
        return new PlaybackSnapshot(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithPlaybackState(int playbackState) {
        // Only the state changes; the error is kept, so moving to another state does not clear a
        // recorded error.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithPlaybackError(ExoPlaybackException playbackError) {
        // Passing null clears the error; no other field, playbackState included, is adjusted.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithIsLoading(boolean isLoading) {
        // Only isLoading changes; loadingPeriodId is not reset when loading stops.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithLoadingPeriodId(PlaybackSource.PeriodId loadingPeriodId) {
        // Changes which period is loading while the playing periodId stays as it is.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithPlayWhenReady(boolean playWhenReady, int playWhenReadyChangeReason) {
        // Sets the flag and its change reason together, so the stored reason belongs to the latest
        // flag.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, playWhenReady, playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        // Swaps only playbackParams; no position is recomputed.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.sleepingForOffload);
    }

    public final PlaybackSnapshot copyWithSleepingForOffload(boolean sleepingForOffload) {
        // Replaces only the sleepingForOffload flag.
        return new PlaybackSnapshot(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectionResult, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackParams, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, sleepingForOffload);
    }
}
