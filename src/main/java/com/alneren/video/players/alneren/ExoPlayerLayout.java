/*
 * Hosts a media3 PlayerView with no controller as child zero and sizes it from the video's aspect
 * ratio through the parent class's measuring. setPlayer detaches any previous player and attaches
 * the new one. The surfaceDetached flag keeps attach and release paired, so the listener is added
 * and removed only once each. When the player reports its first usable video size, the listener
 * sets the ratio and posts a full measure and layout pass; resize mode changes post the same pass.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.alneren.video.base.VideoSource;

import internal.VideoPlayerSdk;

public final class ExoPlayerLayout extends AspectRatioFrameLayout {
    private final Context context;
    private ExoPlayer player;
    private final PlayerListener playerListener;
    private final ViewGroup.LayoutParams playerLayoutParams;
    private PlayerView playerView;
    private VideoSource videoSource;
    /**
     * True while no player is bound to the PlayerView; it starts true so the first attach goes
     * through.
     */
    private boolean surfaceDetached = true;
    private final Runnable measureRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            ExoPlayerLayout.this.measureAndLayout();
        }
    };

    final class PlayerListener implements Player.Listener {
        PlayerListener() {
        }

        @Override // androidx.media3.common.Player.Listener
        public void onCues(CueGroup cueGroup) {
        }

        @Override // androidx.media3.common.Player.Listener
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Read before the ratio is updated, so only the change away from zero posts the extra
            // pass; later changes rely on the requestLayout in setAspectRatio.
            boolean isInitialRatio = ExoPlayerLayout.this.getAspectRatio() == 0.0f;
            if (videoSize.width != 0 && videoSize.height != 0) {
                // Applies the pixel aspect ratio: 1440x1080 with pixelWidthHeightRatio 1.333 gives
                // about 1.777, the same as 1920x1080 with 1.0. A zero dimension keeps the previous
                // ratio.
                ExoPlayerLayout.this.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
            ExoPlayerLayout.this.log(4, "onVideoSizeChanged ", " width:" + videoSize.width + " height:" + videoSize.height + " pixelWidthHeightRatio:" + videoSize.pixelWidthHeightRatio + " aspectRatio:" + ExoPlayerLayout.this.getAspectRatio() + " isInitialRatio:" + isInitialRatio);
            if (isInitialRatio) {
                ExoPlayerLayout.this.post(ExoPlayerLayout.this.measureRunnable);
            }
        }
    }

    public ExoPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.videoSource = null;
        this.context = context;
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), reused for each PlayerView that
        // createPlayerView adds.
        this.playerLayoutParams = new ViewGroup.LayoutParams(-1, -2);
        this.playerListener = new PlayerListener();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // 17 is Gravity.CENTER, which centers this layout inside a FrameLayout parent.
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        createPlayerView();
        setResizeMode(0);
    }

    public ExoPlayerLayout(Context context) {
        this(context, null);
    }

    public void createPlayerView() {
        this.playerView = new PlayerView(this.context);
        PlayerView playerView = this.playerView;
        playerView.setUseController(false);
        playerView.setLayoutParams(this.playerLayoutParams);
        // Replaces any existing child at index 0, so the PlayerView stays the first child.
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        addView(this.playerView, 0, this.playerLayoutParams);
    }

    public void releaseSurface() {
        log(4, "ExoPlayerLayout", " releaseSurface ");
        // Returns early with no player or when already detached, so the listener is removed once
        // per attach.
        if (this.player == null || this.surfaceDetached) {
            return;
        }
        ExoPlayer exoPlayer = this.player;
        exoPlayer.removeListener(this.playerListener);
        exoPlayer.setVideoSurface(null);
        exoPlayer.clearVideoSurface();
        playerView.setPlayer(null);
        this.surfaceDetached = true;
    }

    public void resetSurfaceView() {
        log(4, "ExoPlayerLayout", " resetSurfaceView ");
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        // The PlayerView stays referenced but is out of the hierarchy and empty until
        // createPlayerView builds a new one.
        playerView.removeAllViews();
    }

    public void attachVideoSurface() {
        // Mirrors releaseSurface: it acts only with a player and while detached, which prevents a
        // second listener registration.
        if (this.player == null || !this.surfaceDetached) {
            return;
        }
        log(4, "ExoPlayerLayout", " attachVideoSurface ");
        ExoPlayer exoPlayer = this.player;
        playerView.setPlayer(exoPlayer);
        exoPlayer.addListener(this.playerListener);
        this.surfaceDetached = false;
    }

    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    public void setPlayer(ExoPlayer player) {
        log(4, "ExoPlayerLayout", " setPlayer ");
        // The old player is released before the field is replaced, and then the new one is
        // attached; passing null only detaches.
        releaseSurface();
        this.player = player;
        attachVideoSurface();
    }

    public void setPlayerResizeMode(int resizeMode) {
        log(4, "ExoPlayerLayout", "setPlayerResizeMode " + resizeMode);
        // setResizeMode already requests a layout; the posted pass also remeasures at the current
        // bounds.
        if (getResizeMode() != resizeMode) {
            setResizeMode(resizeMode);
            post(this.measureRunnable);
        }
    }

    public void measureAndLayout() {
        // Uses the current width and height as exact specs and lays out at the same position, so
        // onMeasure applies the ratio without waiting for the parent.
        measure(View.MeasureSpec.makeMeasureSpec(getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(getHeight(), 1073741824));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    public void log(int level, String methodName, String message) {
        VideoSource videoSource = this.videoSource;
        // Prefixes messages with the current source's unique id, or an empty string when no source
        // is set.
        String logPrefix = videoSource != null ? videoSource.getUniqueId() : "";
        VideoPlayerSdk.getInstance().getLogger().log(level, "ExoPlayerLayout ", logPrefix + " " + methodName + message);
    }

    public AdViewProvider getAdViewProvider() {
        // Returns the current PlayerView as the ad view provider; after createPlayerView this is
        // the new instance.
        return this.playerView;
    }
}
