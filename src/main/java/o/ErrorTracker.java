/*
 * Collects, for one player, every URL whose load reported an error, along with the latest
 * bandwidth estimate, for a caller to read and then reset with clear. Player callbacks write both
 * values, and readers get copies; the URL list is guarded by the tracker's own lock.
 */
package o;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import common.Logger;

/**
 * Follows a player's loads for its error reports: the URLs whose loads failed and the bitrate the
 * network actually gives (the bandwidth meter's latest estimate). Attached to the player as an
 * analytics listener and to its bandwidth meter.
 */
public final class ErrorTracker implements AnalyticsListener, BandwidthMeter.EventListener {
    /**
     * Held weakly so the tracker does not keep the view from being collected; once the view is
     * gone, the log shows -1 as its id.
     */
    private final WeakReference<FCBaseExoPlayerView> view;
    private final Logger logger;
    private final List<String> failedUrls = new ArrayList<>();
    private long actualBitrate;

    public ErrorTracker(WeakReference<FCBaseExoPlayerView> view, Logger logger) {
        this.view = view;
        this.logger = logger;
    }

    public synchronized List<String> getFailedUrls() {
        // Returns a copy, so the caller can iterate while further failures are added.
        return new ArrayList<>(failedUrls);
    }

    public long getActualBitrate() {
        return actualBitrate;
    }

    public synchronized void clear() {
        failedUrls.clear();
        actualBitrate = 0;
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled) {
        String url = String.valueOf(loadEventInfo.uri);
        synchronized (this) {
            // Every error is added, canceled loads included, so a URL that fails twice appears
            // twice.
            failedUrls.add(url);
        }
        FCBaseExoPlayerView player = view.get();
        logger.log(5, "ErrorTracker", "load failed " + url + " view " + (player != null ? player.getId() : -1)
                + " " + error);
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        // Each sample replaces the last, so the value is the newest estimate rather than an
        // average; it is 0 before the first sample and after clear.
        actualBitrate = bitrateEstimate;
    }
}
