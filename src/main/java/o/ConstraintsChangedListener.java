/*
 * Listens to ExoPlayer analytics and bandwidth-meter events, logs network loads, and sends two
 * kinds of report to a player view held through a weak reference. One kind is the per-URL HTTP
 * load error; the other is the bandwidth snapshot. Load errors are deduplicated in errorsByUrl by
 * URL and status code, and that map is emptied whenever any load completes. Format events feed
 * updateBitrate, which adds the audio and video peak bitrates once both are known. reportBandwidth
 * pairs that sum with the current video size and id, and it also runs on every bandwidth sample.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.PlayerView;
import com.alneren.video.players.FCBaseExoPlayerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintsChangedListener implements AnalyticsListener, BandwidthMeter.EventListener {

    private final WeakReference<FCBaseExoPlayerView> exoPlayerView;

    /**
     * Maps a load URL to the responseHeaders and httpStatusCode (kept as a string) of its last
     * reported error, so an identical repeat is not reported twice.
     */
    private HashMap<String, Map<String, String>> errorsByUrl;
    /**
     * Sum of the audio and video peak bitrates, in bits per second. It stays -1 until
     * updateBitrate has both parts.
     */
    private int totalBitrate;
    /**
     * -1 marks a component that has not been seen yet. updateBitrate waits until neither component
     * is negative.
     */
    private int videoBitrate = -1;
    private int audioBitrate = -1;

    private final writeLayout logger;

    public ConstraintsChangedListener(WeakReference<FCBaseExoPlayerView> exoPlayerView, writeLayout logger) {
        Intrinsics.checkNotNullParameter((Object) exoPlayerView, "exoPlayerView");
        Intrinsics.checkNotNullParameter((Object) logger, "logger");
        this.exoPlayerView = exoPlayerView;
        this.logger = logger;
        this.totalBitrate = -1;
        this.errorsByUrl = new HashMap<>();
    }

    public final HashMap<String, Map<String, String>> getErrorsByUrl() {
        return this.errorsByUrl;
    }

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter((Object) eventTime, "eventTime");
        Intrinsics.checkNotNullParameter((Object) loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter((Object) mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        // Any completed load resets deduplication, so a URL that later fails again with the same
        // status is reported again.
        this.errorsByUrl.clear();
        String str = loadEventInfo.uri.toString() + "";
        Intrinsics.checkNotNullExpressionValue(loadEventInfo.responseHeaders, "loadEventInfo.responseHeaders");
        logEvent(2, "FCExoAnalyticsListener", "onLoadCompleted " + str + " Response Headers " + loadEventInfo.responseHeaders);
        // Seeds the bitrate from a completed load's format only while no total exists yet. After
        // that, only onDownstreamFormatChanged changes it.
        if (mediaLoadData.trackFormat != null && -1 == this.totalBitrate) {
            Intrinsics.checkNotNull((Object) mediaLoadData.trackFormat);
            if (mediaLoadData.trackFormat.peakBitrate >= 0) {
                updateBitrate(mediaLoadData);
            }
        }
    }

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter((Object) eventTime, "eventTime");
        Intrinsics.checkNotNullParameter((Object) loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter((Object) mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        logEvent(2, "onLoadStarted", " " + ((Object) (loadEventInfo.uri.toString() + "")) + ' ');
    }

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter((Object) eventTime, "eventTime");
        Intrinsics.checkNotNullParameter((Object) loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter((Object) mediaLoadData, "mediaLoadData");
        AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        logEvent(2, "onLoadCanceled", " " + ((Object) (loadEventInfo.uri.toString() + "")));
    }

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Intrinsics.checkNotNullParameter((Object) eventTime, "eventTime");
        Intrinsics.checkNotNullParameter((Object) loadEventInfo, "loadEventInfo");
        Intrinsics.checkNotNullParameter((Object) mediaLoadData, "mediaLoadData");
        Intrinsics.checkNotNullParameter((Object) error, "error");
        AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        try {
            String str = loadEventInfo.uri.toString() + "";
            writeEnum.InstrumentAction instrumentAction = writeEnum.$values;
            // The returned object supplies the headers text, status code and error type that are
            // stored under the keys below.
            writeEnum.Instrument instrumentValues = writeEnum.InstrumentAction.$values(str);
            Map errorEntry = new HashMap<>();
            errorEntry.put("responseHeaders", instrumentValues.valueOf());
            errorEntry.put("httpStatusCode", String.valueOf(instrumentValues.InstrumentAction()));
            Map map = this.errorsByUrl.containsKey(str) ? this.errorsByUrl.get(str) : null;
            boolean alreadyReported = false;
            // A URL counts as already reported when its stored status string equals the new one.
            // For example, a stored "503" suppresses a second 503, but a 404 for the same URL
            // replaces the entry and is reported.
            if (map != null && map.containsKey("httpStatusCode")) {
                // status codes are stored as strings
                alreadyReported = Intrinsics.areEqual((Object) String.valueOf(instrumentValues.InstrumentAction()), map.get("httpStatusCode"));
            }
            if (!alreadyReported) {
                this.errorsByUrl.put(str, errorEntry);
                Map<String, Object> errorReport = new HashMap<>();
                errorReport.put("url", str);
                errorReport.put("errorMessage", error.getMessage());
                errorReport.put("responseHeaders", instrumentValues.valueOf());
                // The report carries the int status, while errorsByUrl keeps the string form used
                // for the comparison above.
                errorReport.put("httpStatusCode", instrumentValues.InstrumentAction());
                errorReport.put("cdnErrorType", instrumentValues.values());
                errorReport.put("stackTrace", runAnimatedScroll.InstrumentAction((Throwable) error));
                PlayerView playerView = this.exoPlayerView.get();
                // If the view has been cleared or collected, delivery is skipped, but the entry is
                // still recorded and logged.
                if (playerView != null) {
                    playerView.Instrument("httpLoadError", errorReport);
                }
                logEvent(2, "onLoadError", " " + str + ' ' + ((Object) error.getMessage()) + " responseHeaders " + ((Object) instrumentValues.valueOf()) + " httpStatusCode " + instrumentValues.InstrumentAction());
            }
        } catch (Exception e) {
            // A failure while building the report is logged with its stack trace and not thrown
            // out of the player callback.
            logEvent(2, "onLoadError", runAnimatedScroll.InstrumentAction((Throwable) e));
        }
    }

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        Intrinsics.checkNotNullParameter((Object) eventTime, "eventTime");
        Intrinsics.checkNotNullParameter((Object) mediaLoadData, "mediaLoadData");
        // Unlike onLoadCompleted, every downstream format change updates the bitrate, even after a
        // total exists.
        updateBitrate(mediaLoadData);
    }

    private final void updateBitrate(MediaLoadData mediaLoadData) {
        if ((mediaLoadData != null ? mediaLoadData.trackFormat : null) != null) {
            Intrinsics.checkNotNull((Object) mediaLoadData.trackFormat);
            // In Media3, a peak bitrate of -1 (Format.NO_VALUE) means unknown, so such formats
            // change nothing.
            if (mediaLoadData.trackFormat.peakBitrate != -1) {
                // Media3 track type 0 is the default (muxed) type, 1 is audio and 2 is video. For
                // a muxed track, audio is set to 0, so the total equals that single peak.
                if (mediaLoadData.trackType == 0) {
                    Intrinsics.checkNotNull((Object) mediaLoadData.trackFormat);
                    this.videoBitrate = mediaLoadData.trackFormat.peakBitrate;
                    this.audioBitrate = 0;
                } else if (mediaLoadData.trackType == 1) {
                    Intrinsics.checkNotNull((Object) mediaLoadData.trackFormat);
                    this.audioBitrate = mediaLoadData.trackFormat.peakBitrate;
                } else if (mediaLoadData.trackType == 2) {
                    Intrinsics.checkNotNull((Object) mediaLoadData.trackFormat);
                    this.videoBitrate = mediaLoadData.trackFormat.peakBitrate;
                }
                // The total is reported only once both parts are known. For example, video
                // 2,000,000 plus audio 128,000 gives 2,128,000, reported as 2128 kbps.
                if (this.audioBitrate < 0 || this.videoBitrate < 0) {
                    return;
                }
                this.totalBitrate = this.audioBitrate + this.videoBitrate;
                reportBandwidth();
            }
        }
    }

    public final void clearExoPlayerView() {
        // Clears the weak reference, so later callbacks deliver no reports to the view.
        this.exoPlayerView.clear();
    }

    @Override // androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrate) {
        // The sample arguments are ignored; each sample only resends the current snapshot.
        reportBandwidth();
    }

    private final void reportBandwidth() {
        String trackId;
        FCBaseExoPlayerView currentView = this.exoPlayerView.get();
        Format videoFormat = null;
        // The player comes from the view's onRelationshipValidationResult. If there is no view or
        // no player, videoFormat stays null and the size is reported as 0 by 0.
        ExoPlayer player = currentView != null ? currentView.onRelationshipValidationResult() : null;
        if (player != null) {
            videoFormat = player.getVideoFormat();
        }
        Map<String, Object> report = new HashMap<>();
        report.put("width", videoFormat != null ? videoFormat.width : 0);
        report.put("height", videoFormat != null ? videoFormat.height : 0);
        if (videoFormat != null) {
            dispatchApplyWindowInsetsToBehaviors.InstrumentAction action = dispatchApplyWindowInsetsToBehaviors.$values;
            // The format id is used unless Instrument returns true for it. In that case, and when
            // there is no format, trackId is "-1".
            if (!dispatchApplyWindowInsetsToBehaviors.InstrumentAction.Instrument(videoFormat.id)) {
                trackId = videoFormat.id;
                Intrinsics.checkNotNull((Object) trackId);
            } else {
                trackId = "-1";
            }
        } else {
            trackId = "-1";
        }
        report.put("trackId", trackId);
        // Integer division truncates toward zero, so the initial -1 is reported as 0 kbps.
        report.put("actualBitrate", this.totalBitrate / 1000);
        PlayerView playerView = this.exoPlayerView.get();
        if (playerView != null) {
            playerView.Instrument("bandwidthReport", report);
        }
    }

    public final void logEvent(int level, String methodName, String message) {
        Intrinsics.checkNotNullParameter((Object) methodName, "methodName");
        // Every message uses the fixed FCExoAnalyticsListener tag, with the method name put in
        // front of the text.
        this.logger.$values(level, "FCExoAnalyticsListener", methodName + ' ' + message);
    }

    public final int getTotalBitrateKbps() {
        // Uses the same truncating division as the report, so -1 gives 0.
        return this.totalBitrate / 1000;
    }
}
