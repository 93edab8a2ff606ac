/*
 * Delegates selection to media3's AdaptiveTrackSelection.Factory, which the constructor builds
 * once from the config and Clock.DEFAULT. Each selection is then reported to the listener before
 * the array is returned untouched.
 */
package o;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.ExoPlayerConfig;

/**
 * Adaptive track selections tuned by the player config (quality increase/decrease durations,
 * bandwidth fraction, live-edge fraction); each selection made is reported to the listener with the
 * format it starts on.
 */
public final class TrackSelectionFactory implements ExoTrackSelection.Factory {
    private final AdaptiveTrackSelection.Factory adaptive;
    private final TrackHandlerHost.Callback listener;

    public TrackSelectionFactory(ExoPlayerConfig config, TrackHandlerHost.Callback listener) {
        this.listener = listener;
        // The five config values go in the Factory constructor's order: min duration for increase,
        // max for decrease, min retained after discard, bandwidth fraction, buffered fraction to
        // live edge. Two of the long durations swapped would still compile.
        this.adaptive = new AdaptiveTrackSelection.Factory(
                config.getMinDurationForQualityIncreaseMs(),
                config.getMaxDurationForQualityDecreaseMs(),
                config.getMinDurationToRetainAfterDiscardMs(),
                config.getBandwidthFraction(),
                config.getBufferedFractionToLiveEdgeForQualityIncrease(),
                Clock.DEFAULT);
    }

    @Override
    public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions,
            BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
        ExoTrackSelection[] selections =
                adaptive.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
        // A null listener is allowed; the selections are then returned with no reports.
        if (listener != null) {
            for (ExoTrackSelection selection : selections) {
                if (selection != null) {
                    // The format is read at creation, so only the starting format is reported;
                    // later adaptive switches are not.
                    listener.onTrackSelected(selection.getSelectedFormat(), selection.getTrackGroup());
                }
            }
        }
        return selections;
    }
}
