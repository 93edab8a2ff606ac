/*
 * Abstract FrameLayout base for a video player view. Subclasses supply playback control (loading,
 * play, pause, seek, stop, release), track, bitrate, layout and ad settings, state queries and
 * event listener registration. The base class holds one Logger, taken from LogProvider's singleton
 * in every constructor and replaceable through setLogger. Every log line goes through that Logger,
 * tagged with the method name and the view's id. getPlayerState and the capability methods
 * (seekToLive, isSeekable, isInXdkMode, hasPendingLogout) have default bodies built on the
 * abstract queries or fixed values, which subclasses may override.
 */
package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alneren.video.models.PlayerType;

import java.util.ArrayList;
import java.util.Map;

import common.LayoutConfig;
import common.LogProvider;
import common.Logger;
import common.VideoSession;
import o.PlayerEventListener;

public abstract class PlayerView extends FrameLayout {
    /**
     * Shared by every log overload. Each constructor sets it, so it is only null if setLogger is
     * given null, in which case log throws NullPointerException.
     */
    private Logger logger;

    public abstract void applyLayout(LayoutConfig layoutConfig);

    public abstract long getBufferedPosition();

    public abstract long getCurrentTime();

    public abstract VideoSource getCurrentVideoSource();

    public abstract long getDuration();

    public abstract Map<String, Object> getMetadata();

    public abstract Object getPlayer();

    public abstract PlayerType getPlayerType();

    public abstract long getPosition();

    public abstract float getVolume();

    public abstract boolean isBuffering();

    public abstract boolean isMuted();

    public abstract void selectIndex(int index);

    public abstract boolean isLive();

    public abstract boolean isPlaying();

    public abstract void loadVideoSource(VideoSource source);

    public abstract void enableAds();

    public abstract void disableAds();

    public abstract void resume();

    public abstract void release();

    public abstract void onPlaybackComplete();

    public abstract boolean isAdPlaying();

    public abstract void pausePlayback();

    public abstract void play();

    public abstract void prepare();

    public abstract void reset();

    /**
     * Takes an int millisecond offset, while the position getters return long.
     */
    public abstract void seekTo(int msec);

    public abstract void dispatchEvent(String event, Map<String, Object> map);

    public abstract void setBitRateRange(int minBitrate, int maxBitrate);

    public abstract void setPlayBackRate(float factor);

    public abstract void setPositionRange(long startMs, long endMs);

    public abstract void setRepeatMode(int repeatMode);

    public abstract void setResizeMode(int resizeMode);

    public abstract void setScalingMode(int scalingMode);

    public abstract void setSelectedAudioTrack(String tackType, Object settings);

    public abstract void setSelectedTextTrack(String tackType, Object settings);

    public abstract void setSelectedVideoTrack(String tackType, Object settings);

    public abstract void setSource(VideoSource videoSource);

    public abstract void setTextTracks(ArrayList<Map<String, Object>> textTracks);

    public abstract void setVideoSession(VideoSession videoSession);

    public abstract void setVideoSource(VideoSource videoSource);

    public abstract void setVolume(float volume);

    public abstract void stop();

    public abstract void updateLayout(LayoutConfig layoutConfig);

    public abstract void onHostPause();

    // Clears the view's per-playback state (its subclass keeps listeners and the stored source).
    public abstract void clear();

    public abstract void addEventListener(PlayerEventListener eventListener);

    public abstract void removeEventListener(PlayerEventListener eventListener);

    public abstract void updateBitRate(int bitRate);

    // Sessions ask for these; a view that can't seek to a live edge or seek at all keeps the defaults.
    public void seekToLive() {
    }

    public boolean isSeekable() {
        return false;
    }

    // The view plays on this device: no external (cast) mode and no logout waiting on it.
    public boolean isInXdkMode() {
        return false;
    }

    public boolean hasPendingLogout() {
        return false;
    }

    // The state JavaScript gets once the view has its video.
    public Map<String, Object> getPlayerState() {
        // A new map is built on each call, so callers may change it freely. The four values come
        // from the subclass's own queries at the moment of the call.
        Map<String, Object> state = new java.util.HashMap<>();
        state.put("isPlaying", isPlaying());
        state.put("isLive", isLive());
        state.put("duration", getDuration());
        state.put("position", getPosition());
        return state;
    }


    public PlayerView(Context context) {
        super(context);
        // Every constructor repeats this lookup, so a view inflated from XML gets the same logger
        // as one built in code.
        Logger values = LogProvider.getInstance().getLogger();
        this.logger = values;
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger values = LogProvider.getInstance().getLogger();
        this.logger = values;
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes defStyleRes 0 to FrameLayout's four-argument constructor, which Android only has
        // from API 21.
        super(context, attrs, defStyleAttr, 0);
        Logger values = LogProvider.getInstance().getLogger();
        this.logger = values;
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Logger values = LogProvider.getInstance().getLogger();
        this.logger = values;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final void setLogger(Logger logger) {
        this.logger = logger;
    }

    // Applies the default message when bit 4 of the mask is set.
    public static void log$default(PlayerView playerView, int loglevel, String methodName, String message, int defaultsMask, Object superMarker) {
        // Only the null marker is accepted; any other value throws before anything is logged.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
        }
        // Only the value-4 bit matters here. With mask 4 the message becomes "" whatever was
        // passed; with mask 0 the given message is kept; other bits are ignored.
        if ((defaultsMask & 4) != 0) {
            message = "";
        }
        playerView.log(loglevel, methodName, message);
    }

    public final void log(int loglevel, String methodName, String message) {
        // With method "play", view id 7 and message "ok", the logged text is "play Id 7 ok". A
        // view with no id set shows View.NO_ID, -1.
        this.logger.log(loglevel, "AlneRenExoPlayerView", methodName + " Id " + getId() + ' ' + message);
    }

    public final void log(int loglevel, String methodName) {
        // The trailing space of the format stays, giving for example "play Id 7 ".
        log(loglevel, methodName, "");
    }

    // An event of the player, sent to its listeners as dispatchEvent does.
    public final void log(String event, Map<String, Object> params) {
        dispatchEvent(event, params);
    }
}
