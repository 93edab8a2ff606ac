/*
 * Abstract Android view that wraps an ExoPlayer, supplied by subclasses through getPlayer(), and
 * turns player callbacks into named events with map payloads for registered listeners. Errors,
 * timed metadata, the first rendered frame and track changes are packed into maps and sent through
 * dispatchEvent. That method holds the listener lock, lets a "play" event re-arm automatic
 * recovery, and lets an "onError" event be consumed by one retry or restart instead of reaching
 * listeners. Track selections and bitrate go to a track handler that shares a state object with
 * this view. Losing audio focus pauses playback, and regaining it resumes that playback once.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import internal.VideoPlayerSdk;

import o.AudioFocusHelper;
import kotlin.jvm.internal.Intrinsics;
import o.ErrorTracker;
import o.EventBuilder;
import o.ExoTrackHandler;
import o.OverlayHelper;
import o.PlayerEventListener;
import o.RetryPolicy;
import o.SharedState;
import o.TrackHandlerHost;

/**
 * Subclasses own the player and return it from getPlayer(), which may be null; track events are
 * then skipped and playback rate changes do nothing.
 */
public abstract class FCBaseExoPlayerView extends PlayerView implements AudioFocusHelper.Listener, Player.Listener {
    /**
     * Set up in every constructor with sharedState as its callback; after the setter swaps it,
     * selections, bitrate and track info go to the new handler.
     */
    private ExoTrackHandler trackController;
    /**
     * Guarded by synchronizing on the list itself; listeners are called in the order they were
     * added.
     */
    private final List<PlayerEventListener> eventListeners = new ArrayList<>();
    /**
     * Field initializers run after the super constructor returns, so getContext() already holds
     * the view's context here.
     */
    private final AudioFocusHelper lifecycleHelper = new AudioFocusHelper(getContext());
    private final ErrorTracker errorTracker;
    /**
     * Set only when focus is lost during playback, so regaining focus resumes only what that loss
     * paused.
     */
    private boolean resumeOnFocusGain;
    private final OverlayHelper overlayHelper;
    /**
     * Last source given to setVideoSource; an AUTO_RESTART error uses it once and then clears it.
     */
    private VideoSource pendingVideoSource;
    /**
     * A retry or restart sets this false, so a second failure before the next "play" event reaches
     * listeners.
     */
    private boolean autoRetryAllowed = true;
    /**
     * Given to the track handler as its callback and attached back to this view through a weak
     * reference, so both share one state object.
     */
    private SharedState sharedState = new SharedState();

    /**
     * All four constructors run the same setup after the super call: track handler from the
     * SDK-wide player config, error tracker, overlay helper, then attach the shared state.
     */
    public FCBaseExoPlayerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ExoPlayerConfig exoPlayerConfig = VideoPlayerSdk.getInstance().getPlayerConfig();
        Intrinsics.checkNotNullExpressionValue(exoPlayerConfig, "getInstance().exoPlayerConfig");
        // sharedState is already non-null because its initializer runs before the constructor
        // body; the cast throws ClassCastException unless SharedState implements the callback
        // type.
        this.trackController = new ExoTrackHandler(context2,
                (TrackHandlerHost.Callback) this.sharedState,
                exoPlayerConfig, getLogger());

        // Only a weak reference is passed, so the tracker does not hold the view strongly.
        this.errorTracker = new ErrorTracker(new WeakReference(this), getLogger());
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.overlayHelper = new OverlayHelper(context3);

        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        // Attaching last means the shared state gets a view whose helpers all exist.
        this.sharedState.attach(new WeakReference(this));

    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ExoPlayerConfig exoPlayerConfig = VideoPlayerSdk.getInstance().getPlayerConfig();
        Intrinsics.checkNotNullExpressionValue(exoPlayerConfig, "getInstance().exoPlayerConfig");
        this.trackController = new ExoTrackHandler(context2,
                (TrackHandlerHost.Callback) this.sharedState,
                exoPlayerConfig, getLogger());

        this.errorTracker = new ErrorTracker(new WeakReference(this), getLogger());
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.overlayHelper = new OverlayHelper(context3);

        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        this.sharedState.attach(new WeakReference(this));

    }

    /**
     * Passes 0 as the default style resource.
     */
    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ExoPlayerConfig exoPlayerConfig = VideoPlayerSdk.getInstance().getPlayerConfig();
        Intrinsics.checkNotNullExpressionValue(exoPlayerConfig, "getInstance().exoPlayerConfig");
        this.trackController = new ExoTrackHandler(context2,
                (TrackHandlerHost.Callback) this.sharedState,
                exoPlayerConfig, getLogger());

        this.errorTracker = new ErrorTracker(new WeakReference(this), getLogger());
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.overlayHelper = new OverlayHelper(context3);

        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        this.sharedState.attach(new WeakReference(this));

    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ExoPlayerConfig exoPlayerConfig = VideoPlayerSdk.getInstance().getPlayerConfig();
        Intrinsics.checkNotNullExpressionValue(exoPlayerConfig, "getInstance().exoPlayerConfig");
        this.trackController = new ExoTrackHandler(context2,
                (TrackHandlerHost.Callback) this.sharedState,
                exoPlayerConfig, getLogger());

        this.errorTracker = new ErrorTracker(new WeakReference(this), getLogger());
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.overlayHelper = new OverlayHelper(context3);

        PlayerView.log$default(this, 2, "init FCBaseExoPlayerView", null, 4, null);
        this.sharedState.attach(new WeakReference(this));

    }

    protected final AudioFocusHelper getLifecycleHelper() {
        return this.lifecycleHelper;
    }

    public final ExoTrackHandler getTrackController() {
        return this.trackController;
    }

    /**
     * Only swaps the reference; nothing is copied from the old handler.
     */
    public final void setExoTrackHandler(ExoTrackHandler trackController) {
        Intrinsics.checkNotNullParameter(trackController, "<set-?>");
        this.trackController = trackController;
    }

    protected final ErrorTracker getErrorTracker() {
        return this.errorTracker;
    }

    protected final OverlayHelper getOverlayHelper() {
        return this.overlayHelper;
    }

    /**
     * Loss while playing pauses and sets the flag; gain with the flag set clears it before
     * resume(), so each loss gives at most one resume. A loss while already paused sets nothing,
     * so the later gain leaves playback paused.
     */
    @Override
    public void onAudioFocusChanged(boolean hasFocus) {
        PlayerView.log$default(this, 2, "audioFocusChanged", null, 4, null);
        if (!hasFocus && isPlaying()) {
            pausePlayback();
            this.resumeOnFocusGain = true;
        }
        if (hasFocus && this.resumeOnFocusGain) {
            this.resumeOnFocusGain = false;
            resume();
        }
    }

    @Override
    public boolean isExternalPlayback() {
        return false;
    }

    @Override
    public void onAudioBecomingNoisy() {
        // This pause does not set resumeOnFocusGain, so a later focus gain will not undo it.
        PlayerView.log$default(this, 2, "onAudioBecomingNoisy", null, 4, null);
        pausePlayback();
    }

    @Override
    public void enableAds() {
        PlayerView.log$default(this, 2, "onHostResume", null, 4, null);
        // Passes this view as the focus listener, so focus changes come back through
        // onAudioFocusChanged.
        this.lifecycleHelper.requestFocus(this);
    }

    @Override
    public void onHostPause() {
        PlayerView.log$default(this, 2, "onHostPause", null, 4, null);
        this.lifecycleHelper.abandonFocus();
    }

    @Override
    public void clear() {
        PlayerView.log$default(this, 2, "clear", null, 4, null);
        // Listeners, the pending source and the retry flag are left as they are.
        this.sharedState.clear();
        this.errorTracker.clear();
    }

    protected final void onVideoSet() {
        PlayerView.log$default(this, 2, "onVideoSet", null, 4, null);
    }

    protected final void notifyVideoLoaded(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        // Stored track settings are applied before listeners are told that the video loaded.
        this.trackController.applyAll();
        HashMap payload = new HashMap();
        payload.put("videoSource", videoSource);
        dispatchEvent("video_loaded", payload);
    }

    public void release() {
        // Releases only the audio focus helper; the player itself belongs to the subclass.
        this.lifecycleHelper.release();
    }

    @Override
    public void dispatchEvent(String eventName, Map<String, Object> eventData) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        // The whole dispatch runs under the listener lock, including the retry-flag updates, so
        // events from different threads are delivered one at a time.
        synchronized (this.eventListeners) {
            if (Intrinsics.areEqual("play", (Object) eventName)) {
                this.autoRetryAllowed = true;
            } else if (Intrinsics.areEqual("onError", (Object) eventName) && handleError(eventData)) {
                return;
            }
            // Iterates over a copy, so a listener may add or remove listeners from inside onEvent
            // on the same thread without a ConcurrentModificationException. Such changes take
            // effect from the next event.
            for (PlayerEventListener eventListener : new ArrayList<>(this.eventListeners)) {
                // A new EventBuilder is made for each listener, each built from the same eventData
                // map.
                eventListener.onEvent(new EventBuilder(eventName).build(eventData));
            }
        }
    }

    // Retries or restarts at most once until the next "play" event; true means the error was handled.
    private final boolean handleError(Map<String, Object> map) {
        // Example: the first AUTO_RETRY after play sets the flag false, calls reset() and returns
        // true. A second AUTO_RETRY before the next play returns false and is dispatched.
        Object obj = map.get("retryType");
        if (Intrinsics.areEqual(obj, (Object) "AUTO_RETRY") && this.autoRetryAllowed) {
            this.autoRetryAllowed = false;
            reset();
            return true;
        } else if (!Intrinsics.areEqual(obj, (Object) "AUTO_RESTART") || !this.autoRetryAllowed) {
            return false;
        } else {
            Object obj2 = this.pendingVideoSource;
            // With no pending source the restart is skipped and the flag stays true, so a later
            // AUTO_RETRY can still use it.
            if (obj2 == null) {
                return false;
            }
            this.autoRetryAllowed = false;
            Intrinsics.checkNotNull(obj2);
            loadVideoSource((VideoSource) obj2);
            // Cleared after loading, so a further restart needs a new setVideoSource call.
            this.pendingVideoSource = null;
            return true;
        }
    }

    @Override
    public void addEventListener(PlayerEventListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        synchronized (this.eventListeners) {
            // contains uses equals, so a listener equal to one already present is not added again
            // and is only logged.
            if (!this.eventListeners.contains(eventListener)) {
                this.eventListeners.add(eventListener);
            } else {
                log(4, "addEventListener", "id :" + eventListener);
            }
        }
    }

    @Override
    public void removeEventListener(PlayerEventListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        PlayerView.log$default(this, 2, "removeEventListener", null, 4, null);
        synchronized (this.eventListeners) {
            // Removing a listener that is not in the list does nothing.
            this.eventListeners.remove(eventListener);
        }
    }

    @Override
    public void updateBitRate(int bitRate) {
        PlayerView.log$default(this, 2, "updateBitRate", null, 4, null);
        // Passed to the track handler unchanged; no range check is made here.
        this.trackController.setBitRate(bitRate);
    }

    @Override
    public void setSelectedVideoTrack(String trackType, Object trackValue) {
        Intrinsics.checkNotNullParameter(trackType, "type");
        Intrinsics.checkNotNullParameter(trackValue, "value");
        PlayerView.log$default(this, 2, "setSelectedVideoTrack", null, 4, null);
        // Type and value are checked only for null; what they mean is up to the track handler, as
        // in the audio and text setters below.
        this.trackController.setVideoSelection(trackType, trackValue);
    }

    @Override
    public void setSelectedAudioTrack(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(obj, "value");
        PlayerView.log$default(this, 2, "setSelectedAudioTrack", null, 4, null);
        this.trackController.setAudioSelection(str, obj);
    }

    @Override
    public void setSelectedTextTrack(String trackType, Object trackValue) {
        Intrinsics.checkNotNullParameter(trackType, "type");
        Intrinsics.checkNotNullParameter(trackValue, "value");
        PlayerView.log$default(this, 2, "setSelectedTextTrack", null, 4, null);
        this.trackController.setTextSelection(trackType, trackValue);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Only logged; no event is dispatched for discontinuities or timeline changes.
        log(4, "onPositionDiscontinuity", "oldPosition:" + oldPosition + " newPosition: " + newPosition + " reason " + reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        log(4, "onTimelineChanged", "oldPosition:" + timeline + " reason " + reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerView.log$default(this, 4, "onRenderedFirstFrame", null, 4, null);
        // Sent with an empty payload.
        dispatchEvent("onFirstFrameRendered", new HashMap());
    }

    @Override
    public void setVideoSource(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        // Only stores the source; handleError reloads it on AUTO_RESTART.
        this.pendingVideoSource = videoSource;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        HashMap errMap = new HashMap();
        errMap.put("errorCode", error.getErrorCodeName());
        errMap.put("errorMessage", error.getLocalizedMessage());
        errMap.put("stackTrace", android.util.Log.getStackTraceString(error));
        errMap.put("failedUrls", this.errorTracker.getFailedUrls());
        // The error's numeric code picks the retryType, which decides in dispatchEvent whether the
        // error is retried, restarted or passed to listeners.
        errMap.put("retryType", RetryPolicy.Companion.retryTypeFor(error.errorCode));
        dispatchEvent("onError", errMap);
        // Logged after dispatch, so the error is logged whether or not it was handled.
        log(6, "ExoPlayer:onPlayerError", "errorCode " + error.getErrorCodeName() + " message" + error.getMessage());
    }

    @Override
    public void onMetadata(Metadata metadata) {
        String str;
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        ArrayList timedMdList = new ArrayList();
        int length = metadata.length();
        for (int i = 0; i < length; i++) {
            Metadata.Entry entry = metadata.get(i);
            Intrinsics.checkNotNullExpressionValue(entry, "metadata[i]");
            // ID3 frames report their id; only text-information frames carry a value, and any
            // other ID3 frame gets an empty string.
            if (entry instanceof Id3Frame) {
                if (entry instanceof TextInformationFrame) {
                    str = ((TextInformationFrame) entry).value;
                    Intrinsics.checkNotNullExpressionValue(str, "entry.value");
                } else {
                    str = "";
                }
                String id = ((Id3Frame) entry).id;
                Intrinsics.checkNotNullExpressionValue(id, "entry.id");
                Map timedMd = (Map<String, Object>) new HashMap();
                timedMd.put("identifier", id);
                timedMd.put("value", str);
                timedMdList.add(timedMd);
            } else if (entry instanceof EventMessage) {
                Map timedMd2 = (Map<String, Object>) new HashMap();
                String schemeIdUri = ((EventMessage) entry).schemeIdUri;
                Intrinsics.checkNotNullExpressionValue(schemeIdUri, "entry.schemeIdUri");
                timedMd2.put("identifier", schemeIdUri);
                String value = ((EventMessage) entry).value;
                Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                timedMd2.put("value", value);
                timedMdList.add(timedMd2);
            }
        }
        // Sent even when nothing matched, with an empty list. Example: a text frame, a non-text
        // ID3 frame and one other entry give two maps, the second with an empty value.
        Map payload = (Map<String, Object>) new HashMap();
        payload.put("timedMetadataList", timedMdList);
        dispatchEvent("timedMetadata", payload);
    }

    @Override
    public void setTextTracks(ArrayList<Map<String, Object>> tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        log(4, "onTrackSelected  ", "setTextTracks");
        // Only checks the tracks through the handler's companion; nothing is stored on this view.
        ExoTrackHandler.Companion.checkTracks(tracks);
    }

    @Override
    public void setPlayBackRate(float playBackRate) {
        // A rate of exactly 0 is ignored, as is a call with no player. Example: 1.5 sets speed 1.5
        // with pitch kept at 1.0.
        boolean z = true;

        if (playBackRate != 0.0f) {
            z = false;
        }
        if (z) {
            return;
        }
        ExoPlayer player = getPlayer();
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(playBackRate, 1.0f));
        }
    }

    /**
     * May return null before the player exists; the track callbacks and setPlayBackRate check for
     * that.
     */
    public abstract ExoPlayer getPlayer();

    /**
     * The payload carries the actual bitrate from the error tracker and the handler's max bitrate.
     * The handler then adds the selected track's fields to the same map.
     */
    public final void onTrackSelected(Format trackFormat, TrackGroup trackGroup) {
        Intrinsics.checkNotNullParameter(trackFormat, "trackFormat");
        Intrinsics.checkNotNullParameter(trackGroup, "trackGroup");
        if (getPlayer() != null) {
            HashMap payload = new HashMap();
            payload.put("actualBitrate", this.errorTracker.getActualBitrate());
            payload.put("maxBitrate", this.trackController.getMaxBitrate());
            ExoTrackHandler.Companion.putSelectedTrack(trackGroup, trackFormat, payload);
            dispatchEvent("onTrackSelected", payload);
            log(4, "onTrackSelected  ", trackFormat.toString());
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // Runs the interface default first, then reports the handler's audio, video and text track
        // lists plus both bitrates as videoInfoKnown.
        Player.Listener.super.onTracksChanged(tracks);
        if (getPlayer() != null) {
            HashMap payload = new HashMap();
            payload.put("audioTrackInfo", this.trackController.getAudioTracks());
            payload.put("videoTrackInfo", this.trackController.getVideoTracks());
            payload.put("textTrackInfo", this.trackController.getTextTracks());
            payload.put("actualBitrate", this.errorTracker.getActualBitrate());
            payload.put("maxBitrate", this.trackController.getMaxBitrate());
            dispatchEvent("videoInfoKnown", payload);
            log(4, "onTracksChanged  ", tracks.toString());
        }
    }
}
