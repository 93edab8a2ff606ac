/*
 * Shows a video in-app message as an ExoPlayer overlay on an activity's decor view. The overlay
 * switches between a full-screen layout and a draggable picture-in-picture box that snaps to
 * screen edges. show() builds the player and views from a VideoInAppConfig, attaches them and
 * wires the buttons through bindControls(). setMinimised() animates between the two layouts with
 * createResizeAnimator(), and onTouch() drags the minimised box and can close it over a drop
 * target. onActivityPaused() and onActivityResumed() detach the views and move them to the next
 * activity, while every close goes through dismiss(), which logs the counters, releases the player
 * and calls resetState().
 */
package com.ixtelin.androidsdk.plugins.realtimeui.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinDynamicConfig;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.VideoInAppConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.model.ButtonConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.model.IconPositionConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.model.RedirectionConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.AnimatorEndListener;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.InAppUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;

import guard.PlaybackErrorHook;
import o.RoundedBitmapDrawableFactory;

/**
 * All state lives in instance fields that show() fills again after resetState(), so one instance
 * drives one in-app at a time; the instance is also the touch listener of the minimised box.
 */
public class VideoInAppView implements View.OnTouchListener {

    /**
     * Tag passed to Logger in this class's catch blocks.
     */
    public static final String TAG = "b";

    // source data for the encoded strings read through decode()
    private static final byte[] ENCODED_BYTES = new byte[]{112, 66, 86, 117, 5, -5, 19, -11, 26, -19, -11, 4, 11, -24, 54,
            -44, -6, 7, -6, -3, -3, 7, 23, -33, -5, 51, -53, 21, -8, -3, 11, -1, -10, 7};

    /**
     * Root of the overlay, created by createDragCloseLayout(); it is null before show() and after
     * resetState(), and the animator callbacks and the auto-close check rely on that.
     */
    private LinearLayout pipContainer;
    /**
     * Despite the names, these hold the width and height in px of the minimised box, set by
     * setMinimised() from the video aspect ratio; snapX() and snapY() use them as the box size.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Usable content size and system bar heights in px, refreshed by captureWindowState();
     * setMinimised() refreshes the size again.
     */
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    private int navigationBarHeight;
    /**
     * Absolute screen rect of the activity content, filled by measureContentRect(); setMinimised()
     * trims it in place to size the full-screen layout.
     */
    private final Rect contentRect = new Rect();
    /**
     * Only right and bottom are ever written, with the real display size, so left and top stay 0.
     */
    private final Rect displayRect = new Rect();
    /**
     * Scratch rects reused on every touch event for bounds and overlap checks.
     */
    private final Rect dragRect = new Rect();
    private final Rect hitRect = new Rect();
    /**
     * Reused by computeScreenRect() so move events do not allocate a new array.
     */
    private final int[] locationBuffer = new int[2];
    /**
     * True while a resize animation runs; onTouch() ignores touches while it is set.
     */
    private boolean isAnimating;
    /**
     * In px: the start point is where the first PiP animation begins, and the end point is where
     * the closing animation in onPipClose() shrinks to.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Finger position inside the box at ACTION_DOWN; it is subtracted from raw coordinates so the
     * box keeps its grab point while dragged.
     */
    private int touchStartX;
    private int touchStartY;
    /**
     * -1 means the box has not been placed by a drag yet; setMinimised() picks its animation path
     * from this.
     */
    private int pinnedX = -1;
    private int pinnedY = -1;
    /**
     * Edge margins in px, converted from config dp, used for snapping.
     */
    private int marginX;
    private int marginY;
    /**
     * resetState() does not clear this, so with retainMuteState the previous in-app's mute choice
     * carries over.
     */
    private boolean isMuted = false;
    /**
     * Analytics counters, cleared by resetState(); replayCount grows on each auto-replay and
     * volumeClickCount only through the full-screen audio button.
     */
    private int replayCount;
    private int volumeClickCount;
    /**
     * Source size of the video, used only as an aspect ratio.
     */
    private int videoWidth;
    private int videoHeight;
    private boolean hasVolumeButton;
    private boolean hasPlayButton;
    private String templateId;
    private String campaignId;
    private View controlView;
    private LinearLayout dragCloseView;
    /**
     * Sent as closeButtonName and dismissType; every close path sets it before calling
     * sendCloseEvent() or dismiss().
     */
    private String closeReason;
    /**
     * True while a hide of the PiP control overlay is pending, so scheduleHideControls() posts
     * only one.
     */
    private boolean isHintShown = false;
    /**
     * One of TL, TR, BL or BR; any other value falls to the bottom-right default in
     * setMinimised().
     */
    private String pipCorner = VideoInAppView.BR;
    /**
     * Radius in dp for the minimised box corners.
     */
    private float cornerRadius;
    /**
     * Position codes read from the config: four corners, centre, bottom bar and two top-right
     * slots.
     */
    private static final String TL = "tl";
    private static final String TR = "tr";
    private static final String BL = "bl";
    private static final String BR = "br";
    private static final String CT = "c";
    private static final String BT = "b";
    private static final String TR1 = "tr1";
    private static final String TR2 = "tr2";
    private IconPositionConfig controlIconConfig;
    private IconPositionConfig pipIconConfig;
    /**
     * isShown gates onActivityResumed(); isMinimised is the state setMinimised() compares each
     * request against.
     */
    private boolean isShown;
    private boolean isMinimised;
    /**
     * Seconds spent in each mode, each derived from the other in setMinimised().
     */
    private int maximiseCount;
    private int minimiseCount;
    private int durationMinimised;
    private int durationMaximised;
    /**
     * Lets showDragClose() ignore repeated ACTION_DOWN events while the drop target is already
     * coming in.
     */
    private boolean isDragCloseShown;
    /**
     * Whether playback was left running by the user or the config; pause, resume and scrubbing
     * restart play only when true.
     */
    private boolean wasPlaying;
    private long lastPlaybackPosition;
    /**
     * Duration in ms for every resize animator.
     */
    private long animationDuration;
    /**
     * When false, drags move the box but never show the drop target or close by drop.
     */
    private boolean isDraggable;
    /**
     * Captured at show and resume; setMinimised() reads them to size the full-screen layout, and
     * addFullscreenFlag() restores FLAG_FULLSCREEN from them.
     */
    private int savedWindowFlags;
    private int savedSystemUiVisibility;
    /**
     * Weak, so holding it does not keep a finished activity's window reachable.
     */
    private WeakReference<Window> windowRef;

    /**
     * Set by show(); resetState() nulls it, which also stops the progress thread.
     */
    private SimpleExoPlayer player;
    private Button redirectButton;
    private ImageView closeButton;
    private ImageView audioButton;
    private ImageView minimizeButton;
    private ImageView muteButton;
    private ImageView playPausePipButton;
    private ImageView playPauseButton;
    private ImageView thumbnailView;
    private DefaultTimeBar progressBar;
    private TextView timerView;

    /**
     * For Internal Controller and Progress
     */
    public long positionMs;
    /**
     * durationMs stays 0 until the progress thread's first duration read, which makes that thread
     * read the duration before tracking position.
     */
    public long durationMs;

    /**
     * Width:height pair of the video reduced to lowest terms, used to size the minimised box.
     */
    static class AspectRatio {

        private final float ratioWidth;
        private final float ratioHeight;

        /**
         * A negative height flips both signs, so the height is never negative. For example,
         * 1920x1080 reduces by gcd 120 to 16:9, and a zero side keeps only the sign of the other
         * side.
         */
        AspectRatio(int width, int height) {
            if (height < 0) {
                width = -width;
                height = -height;
            }

            if (height == 0) {
                ratioWidth = width > 0 ? 1.0f : width < 0 ? -1.0f : 0.0f;
                ratioHeight = 0.0f;
            } else if (width == 0) {
                ratioWidth = 0.0f;
                ratioHeight = 1.0f;
            } else {
                float commonFactor = gcd(width, height);
                ratioWidth = width / commonFactor;
                ratioHeight = height / commonFactor;
            }
        }

        /**
         * Euclid's algorithm; abs keeps the divisor positive when width is negative. gcd(1920,
         * 1080) steps through 840, 240 and 120.
         */
        private static int gcd(int a, int b) {
            while (b != 0) {
                int tmp = a % b;
                a = b;
                b = tmp;
            }
            return Math.abs(a);
        }

        /**
         * Width divided by height; 16:9 gives about 1.7778.
         */
        public float getAspectRatio() {
            return ratioWidth / ratioHeight;
        }

        /**
         * Sizes by diagonal, not by edge. A 16:9 box whose height is 23% of the smaller edge (at
         * least 100 px) gives a diagonal, which grows by 23%. The video ratio is then fitted to
         * that diagonal. For a 1080 px edge and a 16:9 video: height 248, diagonal 505.8, allowed
         * 622.2, result 542x305.
         */
        public int[] computeFitSize(int maxWidth, int maxHeight) {
            int smallerEdge = Math.min(maxWidth, maxHeight);
            float aspectRatio = getAspectRatio();

            float thumbOffset = (int) Math.max(100.0f, smallerEdge * 0.23f);
            float maxDiagonal = PointF.length(1.777778f * thumbOffset, thumbOffset);

            float allowedDiagonal = maxDiagonal + 0.23f * maxDiagonal;

            // A box with ratio r and diagonal d has height d/sqrt(r²+1) and width height*r, so a
            // 4:3 video with the same 622.2 diagonal gets 497x373.
            int safeHeight = (int) Math.round(Math.sqrt(allowedDiagonal * allowedDiagonal / (aspectRatio * aspectRatio + 1.0f)));
            int safeW = Math.round(safeHeight * aspectRatio);

            return new int[]{safeW, safeHeight};

        }

    }

    /**
     * Shared by showDragClose() and hideDragClose(). When a slide ends, it applies the visibility
     * last requested through setVisible(), so the bar turns invisible only after its hide
     * animation finishes.
     */
    private final AnimatorEndListener animationEndListener = new AnimatorEndListener() {

        @Override
        public void onAnimationEnd(Animator animator) {
            if (dragCloseView != null) {
                dragCloseView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };

    /**
     * Handles touches only while minimised and not animating, and returns true for every event, so
     * the container consumes the whole gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isMinimised || isAnimating) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to the container, so this is the grab point inside
                // the box.
                touchStartX = (int) event.getX();
                touchStartY = (int) event.getY();
                if (isDraggable) {
                    // The drop target fades in on the first touch of a gesture; later calls return
                    // early.
                    showDragClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen position minus the grab point gives the new left and top. That value
                // becomes both the translation and the remembered pinned position.
                int newX = (int) (event.getRawX() - touchStartX);
                int newY = (int) (event.getRawY() - touchStartY);
                pipContainer.getHitRect(hitRect);
                // Left and top clamp to 0. If the box would cross the content width or the display
                // bottom, it keeps its current left or top instead of moving.
                if (newX < 0) {
                    newX = 0;
                } else if (hitRect.width() + newX >= screenWidth) {
                    newX = hitRect.left;
                }
                if (newY < 0) {
                    newY = 0;
                } else if (hitRect.height() + newY >= displayRect.bottom) {
                    newY = hitRect.top;
                }

                if(isDraggable) {
                    // During a move this only measures overlap; nothing closes because
                    // isDragFinished is false.
                    checkDragDropClose(false);
                }
                pinnedX = newX;
                pinnedY = newY;

                pipContainer.setTranslationX(newX);
                pipContainer.setTranslationY(newY);
                break;
            case MotionEvent.ACTION_UP:

                if(isDraggable) {
                    // The hide animation takes 400 ms and visibility changes only at its end, so
                    // the target is still VISIBLE for the check that follows and a drop on it
                    // closes the in-app.
                    hideDragClose();
                    checkDragDropClose(true);
                }
                // After a drop-close, dismiss() has reset state and pipContainer is null, so the
                // snapping below is skipped.
                View view = pipContainer;
                if(view != null) {

                    view.getHitRect(hitRect);
                    // Snaps to the side holding the box centre. With screenWidth 1080, box width
                    // 542 and marginX 40, a centre at 700 gives 1080-542-40 = 498 and a centre at
                    // 400 gives 40. Vertically, the box is only pulled back inside marginY.
                    if (hitRect.centerX() > screenWidth / 2) {
                        pinnedX = screenWidth - hitRect.width() - marginX;
                    }else {
                        pinnedX = (marginX);
                    }
                    if (hitRect.top < marginY) {
                        pinnedY = marginY;
                    } else if (hitRect.bottom > screenHeight - marginY) {
                        pinnedY = screenHeight - hitRect.height() - marginY;
                    }

                    // Glides there in 200 ms only when both coordinates are known. A tap with no
                    // prior move leaves pinnedY at -1 unless the box sits outside the vertical
                    // margins.
                    if (pinnedX != -1 && pinnedY != -1) {
                        pipContainer.animate()
                                .translationX(pinnedX)
                                .translationY(pinnedY)
                                .setDuration(200)
                                .start();
                    }
                    // Every release also shows the PiP control overlay and arranges its hiding.
                    scheduleHideControls();
                }
                break;
        }
        return true;
    }

    /**
     * Order matters here. Window metrics are captured before the start offsets use screenWidth and
     * screenHeight. createDragCloseLayout() must create both views before the auto-close capture
     * and raiseZ(). The shown event and the IN_APP showing state are set only after the player is
     * prepared, and any exception in the main try undoes the attachment and frees the slot.
     */
    public void show(final Activity activity, final VideoInAppConfig cfg) {

        // Without a config the showing slot is released, so another in-app can be shown.
        if (cfg == null) {
            Logger.e("", "Config is null. Can't proceed further", null);
            UIManager.getInstance().setShowingState("IN_APP", false);
            return;
        }
        // Drops the previous in-app's views and counters before the new config is read.
        resetState();
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        captureWindowState(activity);
        UIManager uiManager = UIManager.getInstance();
        SDKController sdkController = SDKController.getInstance();

        campaignId = cfg.getCampaignId();
        templateId = cfg.getTemplateId();
        videoWidth = cfg.getVideoWidth();
        videoHeight = cfg.getVideoHeight();
        pipCorner = cfg.getPipPosition();
        String thumbnailBackgroundColor = "";

        final String closeColor = cfg.getCloseButtonColor();
        final String audioColor = cfg.getAudioButtonColor();
        final String playPauseColor = cfg.getPlayPauseButtonColor();
        final boolean minimizeEnabled = cfg.isMinimizeEnabled();

        final ButtonConfig pipInApp = cfg.getButtonConfig();
        hasVolumeButton = cfg.isPipVolumeButtonEnabled();
        hasPlayButton = cfg.isPipPlayButtonEnabled();

        final boolean startPaused = cfg.isStartPaused();
        final boolean retainMuteState = cfg.isRetainMuteState();
        pipIconConfig = cfg.getPipIconConfig();
        controlIconConfig = cfg.getControlIconConfig();
        // Default start point, measured in from the right and bottom: an offset of 100 dp starts
        // 100 dp inside those edges of the content area.
        startX = screenWidth - dp(cfg.getStartXOffset());
        startY = screenHeight - dp(cfg.getStartYOffset());
        endX = startX;
        endY = startY;
        marginX = dp(cfg.getMarginX());
        marginY = dp(cfg.getMarginY());
        animationDuration = cfg.getAnimationDuration();
        long autoClose = cfg.getAutoCloseDelay();
        isDraggable = cfg.isDragToCloseEnabled();

        String thumbnailUrl = cfg.getThumbnailAsset();
        thumbnailBackgroundColor = cfg.getThumbnailBackgroundColor();

        // Dynamic overrides are percentages of the content size; "25" on a 1080 px width gives 270
        // px. An unparsable value skips the ones after it, but overrides parsed before it stay
        // applied.
        String xStart = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_start");
        String yStart = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_start");
        String xEnd = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_end");
        String yEnd = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_end");

        try {
            if (xStart != null) {
                float percent = Float.parseFloat(xStart);
                startX = screenWidth * percent / 100f;
            }
            if (yStart != null) {
                float percent = Float.parseFloat(yStart);
                startY = screenHeight * percent / 100f;
            }
            if (xEnd != null) {
                float percent = Float.parseFloat(xEnd);
                endX = screenWidth * percent / 100f;
            }
            if (yEnd != null) {
                float percent = Float.parseFloat(yEnd);
                endY = screenHeight * percent / 100f;
            }

        } catch (NumberFormatException e) {
            Logger.e(TAG, e.getMessage(), null);
        }

        // wasPlaying follows the configured start state on every show. resetState() does not
        // clear it.
        wasPlaying = !startPaused;

        // With retainMuteState, isMuted keeps the value left by the previous in-app, since
        // resetState() does not touch it.
        if (!retainMuteState) {
            isMuted = cfg.isMutedByDefault();
        }

        // Inflated without a parent; it is added to pipContainer below.
        RelativeLayout pipLayout = (RelativeLayout) LayoutInflater.from(activity)
                .inflate(R.layout.apx_video_player, null, false);

        // Creates pipContainer and dragCloseView; everything below that touches either view
        // depends on this call.
        createDragCloseLayout(activity);

        // The auto-close dismisses this in-app after autoClose ms, unless it has already been
        // closed or replaced by another in-app.
        if (autoClose > 0) {
            final LinearLayout shownContainer = pipContainer;
            sdkController.dispatchToMainThread(() -> {
                if (pipContainer == shownContainer) {
                    dismiss(true);
                }
            }, autoClose);
        }

        // Set the TranslationZ to a large value to ensure it appears on top
        raiseZ();
        // The box starts untranslated; later placement comes from the resize animators and drag
        // translations.
        pipContainer.addView(pipLayout);
        pipContainer.setTranslationX(0);
        pipContainer.setTranslationY(0);

        PlayerView playerView = pipLayout.findViewById(R.id.player_view);
        closeButton = pipLayout.findViewById(R.id.apx_close);
        redirectButton = pipLayout.findViewById(R.id.apx_redirect_button);
        audioButton = pipLayout.findViewById(R.id.apx_audio_button);
        minimizeButton = pipLayout.findViewById(R.id.apx_minimize);
        playPauseButton = pipLayout.findViewById(R.id.apx_play_pause);
        progressBar = pipLayout.findViewById(R.id.apx_progress_bar);
        timerView = pipLayout.findViewById(R.id.apx_timer);
        thumbnailView = pipLayout.findViewById(R.id.apx_thumb_nail);
        // The thumbnail covers the player until the first STATE_READY fades it out.
        thumbnailView.setBackgroundColor(Color.parseColor(thumbnailBackgroundColor));
        thumbnailView.setVisibility(View.VISIBLE);

        try {
            // An empty asset name leaves only the background colour. Failures opening or decoding
            // the asset are logged, and the in-app carries on without the image.
            if (!Objects.equals(thumbnailUrl, "")) {
                AssetManager assetManager = sdkController.getContext().getAssets();
                InputStream inputStream;
                try {
                    // the stream is opened through a class resolved at runtime
                    inputStream = (InputStream) ((Class<?>) RoundedBitmapDrawableFactory.values((char) 29181, 59, 0))
                            .getMethod("Instrument", AssetManager.class, String.class)
                            .invoke(null, assetManager, thumbnailUrl);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective call's cause, so the outer catch logs the real error
                    // message.
                    Throwable cause = e.getCause();
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    if (cause instanceof Exception) {
                        throw (Exception) cause;
                    }
                    throw e;
                }
                // BitmapFactory returns null for data it cannot decode, which leaves the view
                // without an image.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                thumbnailView.setImageBitmap(bitmap);
            }

        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), null);
        }

        if (minimizeEnabled) {
            String value = cfg.getMinimizeButtonColor();
            // Colour strings shorter than seven characters, empty ones included, keep the icon's
            // default tint and never reach parseColor.
            if (value.length() >= 7) {
                minimizeButton.setColorFilter(Color.parseColor(value));
            }
        }

        if (closeColor.length() >= 7) {
            closeButton.setColorFilter(Color.parseColor(closeColor));
        }
        if (audioColor.length() >= 7) {
            audioButton.setColorFilter(Color.parseColor(audioColor));
        }
        if (playPauseColor.length() >= 7) {
            playPauseButton.setColorFilter(Color.parseColor(playPauseColor));
        }
        // The redirect button is styled only when its config is enabled;
        // refreshControlVisibility() hides it otherwise.
        if (pipInApp.isEnabled()) {
            applyStyle(pipInApp, activity);
        }
        // Full-screen icon corners come from config only when enabled; otherwise the positions
        // from the layout XML stay.
        if (controlIconConfig.isEnabled()) {
            setCornerGravity(minimizeButton, controlIconConfig.getResizePosition());
            setCornerGravity(closeButton, controlIconConfig.getClosePosition());
            setCornerGravity(audioButton, controlIconConfig.getAudioPosition());
            setCornerGravity(playPauseButton, controlIconConfig.getPlayPausePosition());
        }

        try {
            ProgressiveMediaSource mediaSource;

            // A new player for each show; releasePlayer() posts its release on every close and
            // failure path.
            player = new SimpleExoPlayer.Builder(activity).build();
            Uri videoUri;
            if (cfg.isDownloadAndPlay()) {
                // Download-and-play expects the file at apx_via_<campaignId>.mp4 in the files
                // directory. A missing or zero-length file ends this show attempt.
                File downloadedFile = new File(sdkController.getFilesDirPath() + "apx_via_" + campaignId + ".mp4");
                if (!downloadedFile.exists() || downloadedFile.length() <= 0) {
                    Attributes reason = new Attributes();
                    // The failure reason text is rebuilt by decode() from bytes of ENCODED_BYTES.
                    byte first = (byte) -ENCODED_BYTES[31];
                    byte second = (byte) (first - 1);
                    reason.putAttribute("failureReason", decode(first, second, second));
                    UIManager.getInstance().logInAppEvent("apx_video_inapp_failed", campaignId, templateId, reason);
                    // The new player is released and the showing slot freed before returning.
                    releasePlayer();
                    resetState();
                    uiManager.setShowingState("IN_APP", false);
                    return;
                }
                videoUri = Uri.fromFile(downloadedFile);
            } else {
                videoUri = Uri.parse(cfg.getVideoUrl());
            }

            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(activity, "ixtelin-video-inapp");
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(videoUri));

            playerView.setPlayer(player);
            AnalyticsListener analyticsListener = null;
            try {
                // The error listener is created only when ExoPlaybackException can be loaded;
                // otherwise the player runs without it.
                Class.forName("com.google.android.exoplayer2.ExoPlaybackException");
                analyticsListener = new AnalyticsListener() {
                    // A playback error closes the in-app, with the error message as the close
                    // reason.
                    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
                        PlaybackErrorHook.trigger();
                        Logger.e("", "Playback error detected. Hence closing the InApp "
                                + error.getMessage(), null);
                        closeReason = "Playback Error " + error.getMessage();
                        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
                        dismiss(true);
                    }
                };
            } catch (Exception ignored) {
            }
            if (analyticsListener != null) {
                player.addAnalyticsListener(analyticsListener);
            }

            // Fill mode stretches the video to the view. Otherwise the letterbox areas take the
            // configured background colour when it has at least seven characters.
            if (cfg.isFillMode()) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            } else {
                String bgColor = cfg.getPlayerBackgroundColor();
                if (!bgColor.isEmpty()) {
                    if (bgColor.length() >= 7) {
                        playerView.setBackgroundColor(Color.parseColor(bgColor));
                    }
                }
            }
            // The built-in controller is off; this class supplies its own buttons, progress bar
            // and timer.
            playerView.setUseController(false);
            playerView.setControllerShowTimeoutMs(-1);
            player.setMediaSource(mediaSource);
            player.prepare();
            // Playback is requested first and paused right after when the config starts paused, so
            // the player still prepares and buffers.
            player.setPlayWhenReady(true);
            IxtelinSDK.logAppEvent("apx_video_inapp_on_start");
            // The audio icon mirrors isMuted from the start.
            if (isMuted) {
                player.setVolume(0f);
                audioButton.setImageResource(R.drawable.apx_mute_button);
            } else {
                player.setVolume(player.getDeviceVolume());
                audioButton.setImageResource(R.drawable.apx_unmute_button);
            }
            if (wasPlaying) {
                playPauseButton.setImageResource(R.drawable.apx_pause_button);
            } else {
                player.pause();
                playPauseButton.setImageResource(R.drawable.apx_play_button);
            }

            // Attributes of the shown event; videoResolution is written as height X width.
            Attributes props = new Attributes();
            props.putAttribute("visibleScreen", activity.getClass().getSimpleName());
            props.putAttribute("inappType", "PIPInapp");
            props.putAttribute("autoReplay", cfg.isAutoReplay());
            props.putAttribute("defaultSound", (isMuted ? "Mute" : "UnMute"));
            props.putAttribute("videoResolution", this.videoHeight + " X " + this.videoWidth);
            if (cfg.isDownloadAndPlay()) {
                props.putAttribute("videoSize", cfg.getVideoSize() + "MB");
            }
            props.putAttribute("videoConfiguration", cfg.isDownloadAndPlay() ? "DownloadAndPlay" : "Streaming");

            uiManager.logInAppEvent("inapp_shown", campaignId, templateId, props);
            ContextEvaluator.getInstance().updateShowCount(campaignId);
            // The slot is marked taken only once setup has succeeded up to here.
            uiManager.setShowingState("IN_APP", true);

            // The drop target is added after the container, so it is the later child of the decor
            // view.
            rootView.addView(pipContainer);
            // Add the dragCloseView to the rootView
            rootView.addView(dragCloseView);

            progressBar.setPlayedColor(Color.parseColor(cfg.getPlayedColor()));
            progressBar.setUnplayedColor(Color.parseColor(cfg.getUnplayedColor()));
            timerView.setTextColor(Color.parseColor(cfg.getTimerTextColor()));

            // Starts the polling thread, which ends once player becomes null.
            startProgressUpdates();

            // resetState() left isMinimised false, so true animates into PiP and false keeps full
            // screen, changing no layout and only logging a maximised event.
            setMinimised(cfg.isPipEnabled());
            uiManager.onInAppShown(campaignId);
            isShown = true;
        } catch (Exception e) {
            // Undoes the try whichever step failed: releases the player, detaches the views,
            // clears state and frees the slot.
            releasePlayer();
            rootView.removeView(pipContainer);
            rootView.removeView(dragCloseView);
            resetState();
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            uiManager.setShowingState("IN_APP", false);
            Logger.e(TAG, e.getMessage(), null);
            return;
        }

        // Controls are wired only after a successful setup; the early returns above leave them
        // unbound.
        bindControls(activity, cfg, pipInApp);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // At the end, auto-replay seeks back to the start and counts a replay, which
                // getWatchedSeconds() adds as a full duration.
                if (state == Player.STATE_ENDED) {
                    if (cfg.isAutoReplay() && player != null) {
                        player.seekTo(0);
                        replayCount++;
                    }
                } else if (state == Player.STATE_READY) {
                    if (pipContainer != null) {
                        View thumb = pipContainer.findViewById(R.id.apx_thumb_nail);
                        thumb.animate().alpha(0f).setDuration(500).start();
                        progressBar.setVisibility(View.VISIBLE);
                        timerView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onMetadata(Metadata metadata) {

            }

            @Override
            public void onCues(List<Cue> cues) {

            }
        });

        // Drag handling is attached only after the container is in the window.
        pipContainer.setOnTouchListener(this);
        cornerRadius = cfg.getCornerRadius();
        // Rounds the corners even in full screen here; setMinimised() sets 0 after maximising and
        // cornerRadius after minimising.
        applyRoundedOutline(cornerRadius);
    }

    /**
     * Moves the overlay into the newly resumed activity. It re-reads window state, resumes
     * playback if wasPlaying, and moves both views from any old parent to the new decor view.
     * setMinimised() with the current state resizes a minimised box in place and, as on every
     * call, logs a minimised or maximised event.
     */
    public void onActivityResumed(Activity activity) {
        if (!isShown) {
            return;
        }

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();

        captureWindowState(activity);
        if (wasPlaying) {
            player.play();
        }
        if (pipContainer != null && dragCloseView != null) {
            ViewGroup parent = (ViewGroup) pipContainer.getParent();
            if (parent != null) {
                parent.removeView(pipContainer);
            }
            parent = (ViewGroup) dragCloseView.getParent();
            if (parent != null) {
                parent.removeView(dragCloseView);
            }

            rootView.addView(pipContainer);
            rootView.addView(dragCloseView);

            // Raise Z again for topmost position
            raiseZ();

            setMinimised(isMinimised);

        } else {
            Logger.e("", "Invalid or corrupted Video InApp state Layout is null", null);
        }

    }

    /**
     * Pauses, remembers the position, then detaches the views through dismiss(false). That logs
     * nothing and keeps the state and player, so onActivityResumed() can reattach them.
     */
    public void onActivityPaused() {
        if (wasPlaying) {
            player.pause();
        }
        lastPlaybackPosition = player.getCurrentPosition();
        dismiss(false);
    }

    /**
     * true closes at once. false first hides the controls, then animates the box from its pinned
     * spot to endX/endY while it shrinks to 0x0, and logs and closes when the animation ends;
     * isAnimating blocks drags meanwhile.
     */
    public void onPipClose(Boolean cancel) {
        if (cancel) {
            closeReason = "pip_x_icon_clicked";
            sendCloseEvent("apx_video_inapp_pip_close_button_clicked");
            dismiss(true);
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        hideControls();
        controlView.setVisibility(View.GONE);

        float startXValue = this.pinnedX;
        // Without a drag, the Y start is the snapped startY.
        float startYValue = this.pinnedY == -1 ? snapY(this.startY) : this.pinnedY;

        AnimatorSet animatorSet = createResizeAnimator(
                startXValue, endX, startYValue, endY, layoutParams.width, layoutParams.height, 0, 0);

        timerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        isAnimating = true;
        animatorSet.addListener(new AnimatorEndListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                closeReason = "pip_x_icon_clicked";
                sendCloseEvent("apx_video_inapp_pip_close_button_clicked");
                dismiss(true);

                isAnimating = false;
            }
        });
        animatorSet.start();
    }

    /**
     * Closes only when the closed campaign is the one on screen; Objects.equals also handles null
     * ids.
     */
    public void onCampaignClosed(String campaignId, Boolean success) {
        if (Objects.equals(this.campaignId, campaignId)) {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closePip();
        }
    }

    /**
     * Immediate close with the same reason and event as the PiP X button.
     */
    public void closePip() {
        closeReason = "pip_x_icon_clicked";
        sendCloseEvent("apx_video_inapp_pip_close_button_clicked");
        dismiss(true);
    }

    /**
     * True from a successful show() until resetState().
     */
    public boolean isInAppShown() {
        return isShown;
    }

    /**
     * Binds the PiP overlay icons and the full-screen buttons. Both audio buttons share isMuted
     * and both play/pause buttons share wasPlaying, so each handler also updates its twin's icon.
     */
    private void bindControls(Activity activity, VideoInAppConfig config, ButtonConfig pipInApp) {
        this.controlView = pipContainer.findViewById(R.id.apx_transparent_control_view);
        ImageView closeVideoPip = controlView.findViewById(R.id.apx_tcv_close);
        closeVideoPip.setColorFilter(Color.WHITE);
        View videoPipFullScreen = controlView.findViewById(R.id.apx_tcv_full_screen);
        muteButton = controlView.findViewById(R.id.apx_tcv_mute_unmute);
        muteButton.setColorFilter(Color.WHITE);
        playPausePipButton = controlView.findViewById(R.id.apx_tcv_play_pause);
        playPausePipButton.setColorFilter(Color.WHITE);

        if (pipIconConfig.isEnabled()) {
            setCornerOrCenterGravity(playPausePipButton, pipIconConfig.getPlayPausePosition());
            setCornerOrCenterGravity(closeVideoPip, pipIconConfig.getClosePosition());
            setCornerOrCenterGravity(videoPipFullScreen, pipIconConfig.getResizePosition());
            setCornerOrCenterGravity(muteButton, pipIconConfig.getAudioPosition());
            setCornerOrCenterGravity(playPausePipButton, pipIconConfig.getPlayPausePosition());
        }

        // The full-screen icon on the PiP overlay maximises the box.
        videoPipFullScreen.setOnClickListener(v -> setMinimised(false));

        closeVideoPip.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            onPipClose(false);
        });

        closeButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "full_screen_x_icon_clicked";
            sendCloseEvent("apx_video_inapp_close_button_clicked");
            dismiss(true);
        });

        // Logs the click with watch statistics, then dismisses before redirecting. The button text
        // is read before dismiss() nulls redirectButton. campaignId and templateId survive
        // resetState(), so the redirection still receives them.
        redirectButton.setOnClickListener(v -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            RedirectionConfig redirect = pipInApp.getRedirection();
            Attributes props = new Attributes();
            props.putAttribute("buttonName", redirectButton.getText().toString());
            props.putAttribute("redirection", redirect.isDeepLink() ? "deepLink" : "activity");
            props.putAttribute("replayCount", replayCount);
            props.putAttribute("totalDurationWatched", getWatchedSeconds());
            props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
            UIManager.getInstance().logInAppEvent("apx_video_inapp_button_clicked", campaignId,
                    templateId
                    , props);
            if (v != null) {
                closeReason = "buttonRedirection";
                dismiss(true);
                InAppUtils.handleRedirection(false, campaignId,
                        templateId,
                        pipInApp.getTextConfig().getText(), activity.getApplicationContext(), redirect, null);
            }
        });

        audioButton.setOnClickListener(v -> {
            // Only this button counts volume clicks; the PiP mute button does not.
            volumeClickCount++;
            String volumeAction;
            if (isMuted) {
                isMuted = false;
                audioButton.setImageResource(R.drawable.apx_unmute_button);
                player.setVolume(player.getDeviceVolume());
                volumeAction = "unmute";
            } else {
                isMuted = true;
                audioButton.setImageResource(R.drawable.apx_mute_button);
                player.setVolume(0f);
                volumeAction = "mute";
            }

            // Keeps the PiP mute icon in step when that button is configured.
            if (hasVolumeButton) {
                if (isMuted) {
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0f);

                } else {
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());

                }
            }
            Attributes props = new Attributes();
            props.putAttribute("actionPerformed", volumeAction);
            props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
            props.putAttribute("totalDurationWatched", getWatchedSeconds());
            UIManager.getInstance().logInAppEvent("apx_video_inapp_volume_button_clicked",
                    campaignId, templateId
                    , props);
        });

        // isPlaying ends true when playback was just started. wasPlaying takes that value, and the
        // logged event name follows it.
        playPauseButton.setOnClickListener(v -> {
            if (player != null) {
                boolean isPlaying = true;
                if (player.isPlaying()) {
                    player.pause();
                    isPlaying = false;
                    lastPlaybackPosition = player.getCurrentPosition();
                    playPauseButton.setImageResource(R.drawable.apx_play_button);
                    playPausePipButton.setImageResource(R.drawable.apx_play_button_pip);
                } else {
                    player.play();
                    playPauseButton.setImageResource(R.drawable.apx_pause_button);
                    playPausePipButton.setImageResource(R.drawable.apx_pause_button_pip);
                }
                wasPlaying = isPlaying;
                Attributes props = new Attributes();
                props.putAttribute("actionPerformed", wasPlaying ? "pause" : "play");
                props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
                props.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logInAppEvent(wasPlaying ? "apx_video_inapp_play_button_clicked" :
                                "apx_video_inapp_pause_button_clicked",
                        campaignId, templateId, props);

            }
        });

        // Minimising is available only when PiP is enabled in the config given to show().
        minimizeButton.setOnClickListener(v -> {
            if (config.isPipEnabled()) {
                setMinimised(true);
            }
        });

        // Scrubbing works only in full screen, where setMinimised() enables the bar. Playback
        // pauses at scrub start if it was running, follows the thumb on each move and resumes on
        // stop only if wasPlaying.
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                if (!isMinimised) {
                    if (player != null && wasPlaying) {
                        player.pause();
                    }
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (!isMinimised) {
                    if (player != null) {
                        player.seekTo(position);
                    }
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (player != null && !isMinimised) {
                    player.seekTo(position);
                    if (wasPlaying) {
                        player.play();
                    }
                }
            }
        });

        // The PiP mute icon is shown only when configured, and its first icon reflects isMuted.
        if (hasVolumeButton) {
            muteButton.setVisibility(View.VISIBLE);

            if (isMuted) {
                muteButton.setImageResource(R.drawable.apx_mute_button);
            } else {
                muteButton.setImageResource(R.drawable.apx_unmute_button);

            }

            muteButton.setOnClickListener(v -> {
                if (player == null) {
                    return;
                }
                if (isMuted) {
                    isMuted = false;
                    audioButton.setImageResource(R.drawable.apx_unmute_button);
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());

                } else {
                    isMuted = true;
                    audioButton.setImageResource(R.drawable.apx_mute_button);
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0f);
                }
                Attributes props = new Attributes();
                props.putAttribute("actionPerformed", (isMuted ? "mute" : "unmute"));
                props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
                props.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logInAppEvent("apx_video_inapp_volume_button_clicked", campaignId, templateId, props);
            });
        }

        // The PiP play/pause icon is shown only when configured, and its first icon reflects
        // wasPlaying.
        if (hasPlayButton) {
            playPausePipButton.setVisibility(View.VISIBLE);

            if (!wasPlaying) {
                playPausePipButton.setImageResource(R.drawable.apx_play_button_pip);
            } else {
                playPausePipButton.setImageResource(R.drawable.apx_pause_button_pip);

            }
            playPausePipButton.setOnClickListener(v -> {
                if (player == null) {
                    return;
                }
                boolean check = true;
                if (player.isPlaying()) {
                    check = false;
                    player.pause();
                    lastPlaybackPosition = player.getCurrentPosition();
                    playPausePipButton.setImageResource(R.drawable.apx_play_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_play_button);

                } else {

                    player.play();
                    playPausePipButton.setImageResource(R.drawable.apx_pause_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_pause_button);

                }
                wasPlaying = check;
                Attributes props = new Attributes();
                props.putAttribute("actionPerformed", wasPlaying ? "pause" : "play");
                props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
                props.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logInAppEvent(wasPlaying ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked",
                        campaignId, templateId, props);
            });
        }
    }

    /**
     * Hides the five full-screen buttons; the PiP overlay has its own visibility.
     */
    private void hideControls() {
        redirectButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        minimizeButton.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
    }

    /**
     * Restores full-screen button visibility from the campaign config that UIManager holds. If
     * none is found, the buttons stay as they are, which after minimising means hidden.
     */
    private void refreshControlVisibility() {
        UIManager uiManager = UIManager.getInstance();
        VideoInAppConfig config = uiManager.getVideoInAppConfig(this.campaignId);
        if (config == null) {
            return;
        }
        closeButton.setVisibility(config.isCloseButtonEnabled() ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(config.isAudioButtonEnabled() ? View.VISIBLE : View.GONE);
        redirectButton.setVisibility(config.getButtonConfig().isEnabled() ? View.VISIBLE : View.GONE);
        minimizeButton.setVisibility(config.isMinimizeEnabled() ? View.VISIBLE : View.GONE);
        playPauseButton.setVisibility(config.isPlayPauseButtonEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the bar visible at once so its fade and slide can be seen, and records the request in
     * the shared end listener.
     */
    private void showDragClose() {

        if (isDragCloseShown) {
            return;
        }
        isDragCloseShown = true;
        dragCloseView.setVisibility(View.VISIBLE);
        animationEndListener.setVisible(true);
        dragCloseView.animate().alpha(1).setDuration(400).start();
        dragCloseView.findViewById(R.id.apx_drag_tcv_close).animate()
                .translationYBy(dragCloseView.getHeight()).translationY(0).setDuration(400)
                .setListener(animationEndListener).start();
    }

    /**
     * No guard here, so each call restarts the fade-out and the slide down by the bar's height.
     */
    private void hideDragClose() {

        isDragCloseShown = false;
        animationEndListener.setVisible(false);
        dragCloseView.animate().alpha(0).setDuration(400).start();
        dragCloseView.findViewById(R.id.apx_drag_tcv_close).animate()
                .translationYBy(0).translationY(dragCloseView.getHeight()).setDuration(400)
                .setListener(animationEndListener).start();
    }

    /**
     * Shows the PiP overlay at 0.9 alpha at once and, if no hide is pending, posts one for 5 s
     * later. A call within those 5 s shows the overlay again but does not push the hide back. The
     * hide runs an empty animation whose end listener sets alpha 0 and GONE.
     */
    private void scheduleHideControls() {
        Handler handler = new Handler();
        Runnable hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                isHintShown = false;
                controlView.animate().setListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controlView.setAlpha(0f);
                        controlView.setVisibility(View.GONE);
                    }
                }).start();
            }
        };
        handler.removeCallbacks(hideControlsRunnable);
        controlView.clearAnimation();
        controlView.animate().setListener(null);
        controlView.setAlpha(0.9f);
        controlView.setVisibility(View.VISIBLE);
        if (!isHintShown) {
            handler.postDelayed(hideControlsRunnable, 5000);
            isHintShown = true;
        }
    }

    /**
     * getHitRect gives the content view's rect within its parent, and the screen location shifts
     * it to absolute coordinates. A hit rect of 0,0,1080,2200 at location 0,63 becomes
     * 0,63,1080,2263. A view not yet laid out measures empty, so the visible display frame is used
     * instead.
     */
    private void measureContentRect(View decorView) {
        View contentView = decorView.findViewById(android.R.id.content);

        int[] location = new int[2];
        contentView.getHitRect(contentRect); // relative to parent
        contentView.getLocationOnScreen(location); // get real screen offset
        contentRect.offset(location[0], location[1]); // make it absolute

        // Fall back to the visible display frame when the content area is empty
        if (contentRect.width() == 0 || contentRect.height() == 0) {
            decorView.getWindowVisibleDisplayFrame(contentRect);
        }
    }

    /**
     * Records what later layout needs from the window: flags and system UI visibility, a weak
     * window reference, and status and navigation bar heights from platform dimens (0 when a dimen
     * is absent). It also records the real display size and the content size.
     */
    private void captureWindowState(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        savedWindowFlags = attrs.flags;
        savedSystemUiVisibility = decorView.getSystemUiVisibility();
        Resources resources = activity.getResources();
        windowRef = new WeakReference<>(activity.getWindow());

        statusBarHeight = 0;
        int statusResId = resources.getIdentifier("status_bar_height", "dimen", "android");

        if (statusResId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusResId);
        }

        // Get navigation bar height (bottom only)
        navigationBarHeight = 0;
        int navBarResId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navBarResId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(navBarResId);
        }

        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bar areas, so displayRect.bottom is the full physical
        // height.
        display.getRealMetrics(dm);

        displayRect.right = dm.widthPixels;
        displayRect.bottom = dm.heightPixels;

        // Measure the content area properly
        measureContentRect(decorView);
        screenWidth = contentRect.width();
        screenHeight = contentRect.height();
    }

    /**
     * Re-measures the content, sizes the box from the video ratio and chooses by comparing the
     * request with isMinimised. Entering PiP animates in, leaving it animates to full screen,
     * staying in PiP resizes in place, and staying full screen changes no layout. The field
     * updates after the branches, and an event is logged on every call.
     */
    private void setMinimised(boolean isMinimised) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The params are set back, or created, so the animators can change the container's width
        // and height through them.
        pipContainer.setLayoutParams(layoutParams);

        measureContentRect(pipContainer.getRootView());
        screenWidth = contentRect.width();
        screenHeight = contentRect.height();

        AspectRatio aspectRatio = new AspectRatio(videoWidth, videoHeight);
        int[] minimisedSize = aspectRatio.computeFitSize(screenWidth, screenHeight);

        this.dragOffsetX = (float) minimisedSize[0];
        this.dragOffsetY = (float) minimisedSize[1];

        // default PiP position for the configured corner
        float edgeMargin = screenWidth * 0.09f;
        // The corner spot is inset by 9% of the content width. For 1080x2200 and a 542x305 box,
        // edgeMargin is 97.2, so bottom-right is at 440.8, 1797.8 and top-left at 97.2, 97.2.
        float bottomY = screenHeight - this.dragOffsetY - edgeMargin;
        float cornerX;
        float cornerY;
        switch (pipCorner) {
            case BL:
                cornerX = edgeMargin;
                cornerY = bottomY;
                break;
            case TL:
                cornerX = edgeMargin;
                cornerY = edgeMargin;
                break;
            case TR:
                cornerX = screenWidth - this.dragOffsetX - edgeMargin;
                cornerY = edgeMargin;
                break;
            default:
                cornerX = screenWidth - this.dragOffsetX - edgeMargin;
                cornerY = bottomY;
                break;
        }

        if (isMinimised && !this.isMinimised) {
            layoutParams.width = (int) this.dragOffsetX;
            layoutParams.height = (int) this.dragOffsetY;

            progressBar.hideScrubber(true);
            progressBar.setEnabled(false);

            // The scrubber follows the PiP icon config, or sits at the bottom when that config is
            // disabled.
            String pipPosition = pipIconConfig.isEnabled() ? pipIconConfig.getProgressBarPosition() : BT;
            applyScrubberLayout(pipPosition);

            // First minimise without a drag: the box grows from 0x0 at the start point to full PiP
            // size at the snapped start point, with the timer and bar hidden during the flight.
            if (pinnedX == -1 && pinnedY == -1) {
                float startVal = this.startX;
                float endVal = snapX(startVal);

                float yStartVal = this.startY;
                float yEndVal = snapY(yStartVal);

                AnimatorSet animatorSet = createResizeAnimator(startVal, endVal, yStartVal, yEndVal, 0, 0, layoutParams.width, layoutParams.height);
                timerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                animatorSet.start();
                isAnimating = true;

                animatorSet.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                    }
                });

            } else {
                // Use pinned X if valid, otherwise the corner position
                float endX = this.pinnedX != -1 ? this.pinnedX : cornerX;

                // Use pinned Y if valid, otherwise the corner position
                float endY = this.pinnedY != -1 ? this.pinnedY : cornerY;

                // After a drag, the box shrinks from the content rect to the pinned spot, with
                // right and bottom used as start width and height. A coordinate still at -1 uses
                // the corner spot instead.
                AnimatorSet animatorSet = createResizeAnimator(contentRect.left, endX, contentRect.top, endY, contentRect.right, contentRect.bottom, layoutParams.width, layoutParams.height);

                isAnimating = true;
                animatorSet.start();
                animatorSet.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                    }
                });
            }

            hideControls();
            applyRoundedOutline(cornerRadius);
            // Puts FLAG_FULLSCREEN back when it was set at capture time.
            addFullscreenFlag();
        } else if (!isMinimised && this.isMinimised) {
            // Reads the root view's current visibility to decide how much of the screen the
            // full-screen layout may use.
            savedSystemUiVisibility = pipContainer.getRootView().getSystemUiVisibility();

            progressBar.setEnabled(true);
            progressBar.showScrubber();
            String controlPosition = controlIconConfig.isEnabled() ? controlIconConfig.getProgressBarPosition() : BT;
            applyScrubberLayout(controlPosition);

            int currentFlags = this.savedSystemUiVisibility;
            boolean isLowProfile = (currentFlags & 0x00000200) == 0x00000200;
            int savedFlags = this.savedWindowFlags;
            boolean hasTransparentStatusBar = (savedFlags & 0x04000000) == 0x04000000; // FLAG_TRANSLUCENT_STATUS
            boolean hasTransparentNavBar = (savedFlags & 0x08000000) == 0x08000000;    // FLAG_TRANSLUCENT_NAVIGATION

            boolean isFullscreenFlag = (savedFlags & 0x00000400) == 0x00000400; // FLAG_FULLSCREEN
            boolean isFullscreenVis = (currentFlags & 0x00000400) == 0x00000400; // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // The bottom is limited to the display. It is raised by the navigation bar when the
            // isLowProfile bit or a translucent bar flag is set, and in fullscreen modes the top
            // moves up by the status bar.
            contentRect.bottom = Math.min(contentRect.bottom, displayRect.bottom);

            if (isLowProfile || hasTransparentStatusBar || hasTransparentNavBar) {
                contentRect.bottom -= navigationBarHeight;
            }

            if (isFullscreenFlag || isFullscreenVis) {
                contentRect.top -= statusBarHeight;
            }

            // The full-screen box starts below the status bar when content begins at 0 in a
            // non-fullscreen window, and never lower than the status bar height. With
            // statusBarHeight 63, a top of 0 becomes 63 and a top of 126 is capped at 63.
            int destStartY = contentRect.top;
            if (destStartY == 0 && statusBarHeight != 0 && !isFullscreenFlag && !isFullscreenVis) {
                destStartY = statusBarHeight;
            }

            if (statusBarHeight != 0 && destStartY > statusBarHeight) {
                destStartY = statusBarHeight;
            }

            // The current size is captured before MATCH_PARENT, so the animation starts from the
            // box's real size. The target height is display height minus navigation bar minus top,
            // e.g. 2400-126-63 = 2211.
            int currentVideoWidth = layoutParams.width;
            int currentVideoHeight = layoutParams.height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            AnimatorSet animatorSet = createResizeAnimator(pipContainer.getX(),
                    contentRect.left,
                    pipContainer.getY(),
                    destStartY,
                    currentVideoWidth,
                    currentVideoHeight,
                    contentRect.right,
                    displayRect.bottom - navigationBarHeight - destStartY);

            animatorSet.start();
            isAnimating = true;

            // The PiP overlay is hidden for the whole full-screen phase.
            pipContainer.findViewById(R.id.apx_transparent_control_view).setVisibility(View.GONE);

            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Buttons return and the corners square off only once the box fills the
                    // screen.
                    refreshControlVisibility();
                    applyRoundedOutline(0);
                    isAnimating = false;
                }
            });

        } else if (isMinimised) {
            // Already minimised, for example after a resume: the box takes its new size at once,
            // without animation.
            layoutParams.width = (int) this.dragOffsetX;
            layoutParams.height = (int) this.dragOffsetY;
            pipContainer.getLayoutParams().width = (int) this.dragOffsetX;
            pipContainer.getLayoutParams().height = (int) this.dragOffsetY;
            pipContainer.requestLayout();
            hideControls();
            applyRoundedOutline(cornerRadius);
            addFullscreenFlag();
        }

        this.isMinimised = isMinimised;

        Attributes props = new Attributes();
        if (!isMinimised) {
            maximiseCount++;
            // On maximising, the minimised span is total watched time minus the stored maximised
            // span; 40 s watched with 15 s maximised gives durationMinimised 25.
            durationMinimised = getWatchedSeconds() - durationMaximised;
            props.putAttribute("durationMinimised", durationMinimised);
            props.putAttribute("durationMinimisedSlot", formatDurationRange(durationMinimised));
            props.putAttribute("maximiseCount", maximiseCount);
            props.putAttribute("replayMaximised", replayCount);
            props.putAttribute("totalDurationWatched", getWatchedSeconds());
            props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
            UIManager.getInstance().logInAppEvent("apx_video_inapp_maximised",
                    campaignId, templateId, props);
        } else {
            minimiseCount++;
            durationMaximised = getWatchedSeconds() - durationMinimised;
            props.putAttribute("durationMaximised", durationMaximised);
            props.putAttribute("durationMaximisedSlot", formatDurationRange(durationMaximised));
            props.putAttribute("minimisedCount", minimiseCount);
            props.putAttribute("replayMinimised", replayCount);
            props.putAttribute("totalDurationWatched", getWatchedSeconds());
            props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
            UIManager.getInstance().logInAppEvent("apx_video_inapp_minimised",
                    campaignId, templateId, props);
        }
    }

    /**
     * Buckets seconds for analytics. Up to 10 returns the number itself, 11-99 fall into tens, 100
     * gives 91-100, 101-999 fall into hundreds, 1000 gives 901-1000, and anything above gives
     * 1000+. Exact multiples close their bucket, so 37 and 40 both give 31-40 and 250 and 300 both
     * give 201-300.
     */
    private String formatDurationRange(int durationSeconds) {
        if (durationSeconds > 10) {
            if (durationSeconds != 1000 && (durationSeconds / 1000) >= 1) {
                return "1000+";
            } else if (durationSeconds == 100 || durationSeconds / 100 < 1) {
                if (durationSeconds == 100) {
                    return "91-100";
                } else {
                    // i stays 1 only for an exact multiple of ten; a remainder moves both ends of
                    // the bucket up one group.
                    int i = 1;
                    int groupBase = durationSeconds / 10;
                    if ((durationSeconds % 10) != 0) {
                        i = 0;
                    }
                    int endGroup = i == 0 ? groupBase + 1 : groupBase;
                    int startGroup = i == 0 ? groupBase : groupBase - 1;
                    return (startGroup * 10 + 1) + "-" + (endGroup * 10);
                }
            } else {
                int i = 1;
                if (durationSeconds == 1000) {
                    return "901-1000";
                } else {
                    int groupBase = durationSeconds / 100;
                    if ((durationSeconds % 100) != 0) {
                        i = 0;
                    }
                    int endGroup = i == 0 ? groupBase + 1 : groupBase;
                    int startGroup = i == 0 ? groupBase : groupBase - 1;
                    return (startGroup * 100 + 1) + "-" + (endGroup * 100);
                }
            }
        } else {
            return durationSeconds + "";
        }
    }

    /**
     * Only the bottom position changes the layout; other values keep the current params. It reads
     * isMinimised, which setMinimised() updates only after this call, so entering PiP takes the
     * first branch (8 dp sides, 10 sp timer) and going full screen takes the second (16 dp sides,
     * 16 sp timer).
     */
    public void applyScrubberLayout(String pipPosition) {
        // position of the scrubber and timer
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) timerView.getLayoutParams();
        if (BT.equals(pipPosition)) {
            params.gravity = Gravity.BOTTOM;
            frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            if (!isMinimised) {
                params.setMargins(dp(8), 0, dp(8), 0);
                frameLayoutParams.bottomMargin = dp(22);
                timerView.setTextSize(10);
            } else {
                params.bottomMargin = dp(24);
                params.setMargins(dp(16), 0, dp(16), dp(20));
                frameLayoutParams.setMargins(0, 0, dp(24), dp(42));
                timerView.setTextSize(16);
            }
        }
        progressBar.setLayoutParams(params);

    }

    /**
     * Counts completed replays as whole durations plus the current position; a 30 s video replayed
     * twice and now at 12 s gives 72. Without a player the result is 0.
     */
    private int getWatchedSeconds() {
        if (player == null) {
            return 0;
        }
        int durationSeconds = (int) player.getDuration() / 1000;
        int positionSeconds = (int) player.getCurrentPosition() / 1000;
        return (durationSeconds * replayCount) + positionSeconds;
    }

    /**
     * Reads closeReason, so every caller sets it first.
     */
    private void sendCloseEvent(String event) {
        Attributes props = new Attributes();
        props.putAttribute("totalDurationWatched", getWatchedSeconds());
        props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
        props.putAttribute("closeButtonName", closeReason);
        UIManager.getInstance().logInAppEvent(event, campaignId, templateId, props);

    }

    /**
     * Compares both views in screen coordinates. It closes only on release, with the target still
     * visible and overlapping the box, then starts a 400 ms fade and calls dismiss().
     */
    private void checkDragDropClose(boolean isDragFinished) {
        computeScreenRect(pipContainer, dragRect);
        LinearLayout ll = (LinearLayout) dragCloseView.getChildAt(0);
        ImageView dragCloseButton = (ImageView) ll.getChildAt(0);
        computeScreenRect(dragCloseButton, hitRect);
        // intersect() also shrinks dragRect to the overlap; dragRect is recomputed before each
        // use.
        if (dragRect.intersect(hitRect) && dragCloseView.getVisibility() == View.VISIBLE && isDragFinished) {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "pip_drag_drop_removed";
            sendCloseEvent("apx_video_inapp_pip_drag_drop_removed");
            pipContainer.animate().alpha(0).setDuration(400).start();
            dismiss(true);
        }
    }

    /**
     * The hit rect supplies the size, and offsetTo moves it to the on-screen position from the
     * shared buffer.
     */
    private void computeScreenRect(View view, Rect rect) {
        view.getHitRect(rect);
        view.getLocationOnScreen(locationBuffer);
        rect.offsetTo(locationBuffer[0], locationBuffer[1]);
    }

    /**
     * Runs a thread that wakes every 150 ms and posts UI updates to the main thread. Each pass
     * starts with a duration read, because a position of 0 is not below a durationMs of 0. It then
     * posts position reads while the last seen position is below durationMs, and starts over from
     * 0 once the position reaches the duration. The thread returns when player is null or sleeping
     * throws.
     */
    private void startProgressUpdates() {
        SDKController sdkController = SDKController.getInstance();
        progressBar.hideScrubber(true);
        new Thread(new Runnable() {

            // Runs on the main thread; the null check covers a release between posting and
            // running.
            private void updatePosition() {
                if (player != null) {
                    positionMs = player.getCurrentPosition();
                    progressBar.setPosition(positionMs);
                    timerView.setText(formatTime(positionMs));
                }
            }

            private void updateDuration() {
                if (player != null) {
                    durationMs = player.getDuration();
                    progressBar.setDuration(durationMs);
                }
            }

            @Override
            public void run() {
                // keeps polling until the player is released; tracking restarts after each pass
                while (true) {
                    long t = 0;
                    while (true) {
                        if (player == null) {
                            return;
                        }
                        try {
                            Thread.sleep(150);
                            if (t < durationMs) {
                                sdkController.dispatchToMainThread(this::updatePosition, 0);
                                // t can lag one tick, since positionMs is written by the update
                                // just posted, which may not have run yet.
                                t = positionMs;
                                continue;
                            }
                            sdkController.dispatchToMainThread(this::updateDuration, 0);
                            break;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Whole seconds as mm:ss, with minutes not capped: 75000 ms gives 01:15 and 3725000 ms gives
     * 62:05.
     */
    private String formatTime(long millis) {
        int totalSeconds = (int) (millis / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Returns the nearer horizontal slot: the left margin, or the right margin minus the box
     * width. With width 1080, marginX 40 and a 542 box, x 700 is 340 from the right edge and 660
     * from the left, so it gives 498. Ties go left.
     */
    private float snapX(float x) {
        float rightEdge = screenWidth - marginX;
        if (Math.abs(rightEdge - x) >= Math.abs(x - marginX)) {
            return marginX;
        }
        return rightEdge - dragOffsetX;
    }

    /**
     * Keeps y when the box fits strictly between marginY and the bottom limit; otherwise returns
     * the nearer of the two. With height 2200, marginY 40 and a 305 box the limit is 1855, so 1000
     * stays and 2000 becomes 1855.
     */
    private float snapY(float y) {
        float bottomEdge = screenHeight - marginY;
        float bottomThreshold = bottomEdge - dragOffsetY;

        float topThreshold = marginY;

        if (y < bottomThreshold && y > topThreshold) {
            return y;
        }

        return Math.abs(bottomEdge - y) >= Math.abs(y - topThreshold)
                ? marginY
                : bottomThreshold;
    }

    /**
     * Converts config dp to px through InAppUtils.
     */
    private int dp(int value) {
        value = InAppUtils.dpToPx(value);
        return value;
    }

    /**
     * Four animators run together over animationDuration: width and height through the container's
     * layout params, position through setX and setY. Each update checks pipContainer, so an
     * animation still running after dismiss() has cleared it does nothing. The caller starts the
     * set and adds any end listener.
     */
    private AnimatorSet createResizeAnimator(float startX, float endX, float startY, float endY, int startW, int startH, int endW, int endH) {
        ValueAnimator widthAnimator = ValueAnimator.ofInt(startW, endW);
        widthAnimator.setDuration(animationDuration);
        widthAnimator.addUpdateListener(animation -> {
            if (pipContainer != null) {
                pipContainer.getLayoutParams().width = (int) animation.getAnimatedValue();
                pipContainer.requestLayout();
            }
        });

        ValueAnimator heightAnimator = ValueAnimator.ofInt(startH, endH);
        heightAnimator.addUpdateListener(animation -> {
            if (pipContainer != null) {
                pipContainer.getLayoutParams().height = (int) animation.getAnimatedValue();
                pipContainer.requestLayout();
            }
        });
        heightAnimator.setDuration(animationDuration);

        ValueAnimator translateAnimatorX = ValueAnimator.ofFloat(startX, endX);
        translateAnimatorX.addUpdateListener(animation -> {
            if (pipContainer != null) {
                pipContainer.setX((float) animation.getAnimatedValue());
                pipContainer.requestLayout();
            }
        });
        translateAnimatorX.setDuration(animationDuration);

        ValueAnimator translateAnimatorY = ValueAnimator.ofFloat(startY, endY);
        translateAnimatorY.addUpdateListener(animation -> {
            if (pipContainer != null) {
                pipContainer.setY((float) animation.getAnimatedValue());
                pipContainer.requestLayout();
            }
        });
        translateAnimatorY.setDuration(animationDuration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(widthAnimator)
                .with(heightAnimator)
                .with(translateAnimatorX)
                .with(translateAnimatorY);

        return animatorSet;
    }

    /**
     * The method reference binds the current player object when evaluated, so resetState() can
     * null the field right after and the posted release still reaches the right instance.
     */
    private void releasePlayer() {
        if (player != null) {
            SDKController.getInstance().dispatchToMainThread(player::release, 0);
        }
    }

    /**
     * Returns per-in-app state to defaults and drops view and player references without releasing
     * or detaching them, so callers do that first. isMuted, wasPlaying, campaignId, templateId,
     * screen metrics and start/end points are left as they are. Dragging defaults to enabled.
     */
    private void resetState() {
        touchStartX = 0;
        touchStartY = 0;
        isMinimised = false;
        isAnimating = false;
        isHintShown = false;
        player = null;
        redirectButton = null;
        closeButton = null;
        audioButton = null;
        minimizeButton = null;
        playPausePipButton = null;
        playPauseButton = null;
        closeReason = "";
        pipContainer = null;
        dragCloseView = null;
        thumbnailView = null;
        isShown = false;

        replayCount = 0;
        volumeClickCount = 0;
        lastPlaybackPosition = 0;
        maximiseCount = 0;
        minimiseCount = 0;
        durationMaximised = 0;
        durationMinimised = 0;
        durationMs = 0;
        cornerRadius = 0f;
        pinnedY = -1;
        pinnedX = -1;
        savedWindowFlags = 0;
        savedSystemUiVisibility = 0;
        pipCorner = BR;
        hasVolumeButton = false;
        hasPlayButton = false;
        pipIconConfig = null;
        controlIconConfig = null;
        isDraggable = true;
        if (windowRef != null) {
            windowRef.clear();
        }
    }

    /**
     * Adds FLAG_FULLSCREEN back to the captured window only when it was set at capture time.
     */
    private void addFullscreenFlag() {
        if ((savedWindowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            windowRef.get().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Frees the showing slot, clears state and logs a close when the views are not where they
     * should be.
     */
    private void reportInvalidState() {
        UIManager.getInstance().setShowingState("IN_APP", false);
        resetState();
        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
        Logger.e("", "Invalid or corrupted Video InApp state", null);
    }

    /**
     * With logEvent true, it logs inapp_dismissed with watch statistics, frees the slot, restores
     * fullscreen, releases the player, removes the views and resets state. With false it only
     * removes the views, which is how onActivityPaused() keeps the in-app alive for a resume.
     */
    private void dismiss(boolean logEvent) {
        // isDetached() already reports the invalid state, so returning here avoids reporting it
        // twice and avoids touching views that are no longer attached. Views detached by a pause
        // still hold a live player, so a final close then goes on to log and release it.
        boolean paused = logEvent && player != null && pipContainer != null && dragCloseView != null
                && pipContainer.getParent() == null && dragCloseView.getParent() == null;
        if (!paused && isDetached()) return;

        if (logEvent) {

            Attributes props = new Attributes();
            props.putAttribute("totalDurationWatched", getWatchedSeconds());
            byte[] source = ENCODED_BYTES;
            byte first = source[31];
            byte second = (byte) -source[31];
            // The key for the replayCount attribute comes from decode(), with arguments derived
            // from ENCODED_BYTES[31].
            props.putAttribute(decode((byte) (first + 1), second, (byte) (second - 1)), replayCount);
            props.putAttribute("dismissType", closeReason);
            props.putAttribute("totalMaximiseCount", maximiseCount);
            props.putAttribute("totalMinimiseCount", minimiseCount);
            props.putAttribute("volumeClickedCount", volumeClickCount);
            props.putAttribute("inappType", "PIPInapp");
            long videoDuration = player.getDuration() / 1000;
            props.putAttribute("VideoDuration", videoDuration);
            // Marked completed once watched seconds reach the full duration, so any replay counts.
            props.putAttribute("apx_completed", getWatchedSeconds() >= videoDuration);
            props.putAttribute("totalDurationWatchedSlot", formatDurationRange(getWatchedSeconds()));
            UIManager uiManager = UIManager.getInstance();
            uiManager.logInAppEvent("inapp_dismissed", campaignId, templateId, props);
            UIManager.getInstance().setShowingState("IN_APP", false);
            addFullscreenFlag();
            releasePlayer();
        }

        // Detach and cleanup
        if (dragCloseView != null && pipContainer != null) {
            ViewGroup root = (ViewGroup) pipContainer.getParent();
            if (root != null) {
                root.removeView(pipContainer);
            }
            ViewGroup parent2 = (ViewGroup) dragCloseView.getParent();

            if (parent2 != null) {
                parent2.removeView(dragCloseView);
            }
            // Unless a pause detached both views, a view without a parent here means the layout
            // was already partly torn down, so the slot is marked free as a failure.
            if (!paused && (parent2 == null || root == null)) {
                reportInvalidState();
            }
            if (logEvent) {
                resetState();
            }
        } else {
            reportInvalidState();
        }
    }

    /**
     * True when either view is null or has no parent; it reports the invalid state as a side
     * effect.
     */
    private boolean isDetached() {
        boolean missing = pipContainer == null
                || dragCloseView == null
                || pipContainer.getParent() == null
                || dragCloseView.getParent() == null;
        if (missing) {
            reportInvalidState();
        }
        return missing;
    }

    /**
     * One provider clips the container, the player view and the PiP overlay to a rounded
     * rectangle. The dp radius converts to px on each outline pass, so 16 dp on a 2.75 density
     * screen is 44 px; 0 gives square corners.
     */
    private void applyRoundedOutline(float radius) {
        ViewOutlineProvider provider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), px);
            }
        };
        applyOutline(pipContainer, provider);
        ViewGroup contentLayout = pipContainer.findViewById(R.id.player_view);
        applyOutline(contentLayout, provider);
        ViewGroup playerLayout = pipContainer.findViewById(R.id.apx_transparent_control_view);
        applyOutline(playerLayout, provider);
    }

    /**
     * Clipping to the outline is what makes the rounded shape cut off the video and overlay
     * content.
     */
    private void applyOutline(ViewGroup container, ViewOutlineProvider provider) {
        container.setOutlineProvider(provider);
        container.setClipChildren(true);
        container.setClipToOutline(true);
    }

    /**
     * Places a full-screen button at a corner code; a null code leaves it untouched. The raw
     * values equal Gravity.START|BOTTOM, START|TOP and END|TOP. Only the margins named in each
     * case are set, and the others keep earlier values. TR1 sits 72 dp from the right edge against
     * 16 dp for TR2, and any other code just reapplies the params.
     */
    private void setCornerGravity(View view, String corner) {
        FrameLayout.LayoutParams videoPipIconParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (corner == null) {
            return;
        }

        int gravity;
        int marginRight = 16;
        int marginTop = 12;
        switch (corner) {
            case BL:
                gravity = 8388691;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.bottomMargin = dp(44);
                videoPipIconParams.leftMargin = dp(16);
                break;
            case TL:
                gravity = 8388659;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.topMargin = dp(12);
                videoPipIconParams.leftMargin = dp(16);
                break;
            case TR1:
                gravity = 8388661;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.topMargin = dp(12);
                videoPipIconParams.rightMargin = dp(72);
                break;
            case TR2:
                gravity = 8388661;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.topMargin = dp(marginTop);
                videoPipIconParams.rightMargin = dp(marginRight);
                break;
        }
        view.setLayoutParams(videoPipIconParams);
    }

    /**
     * Places a PiP overlay icon, also allowing centre (17, Gravity.CENTER) and bottom-right
     * (END|BOTTOM). setMargins replaces all four margins, so changing position leaves no old
     * margin behind.
     */
    private void setCornerOrCenterGravity(View view, String corner) {
        FrameLayout.LayoutParams videoPipIconParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (corner == null) {
            return;
        }

        int gravity;
        switch (corner) {
            case CT:
                gravity = 17;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.setMargins(0, 0, 0, 0);
                break;
            case BL:
                gravity = 8388691;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.setMargins(dp(8), 0, 0, dp(18));
                break;
            case BR:
                gravity = 8388693;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.setMargins(0, 0, dp(8), dp(18));
                break;
            case TL:
                gravity = 8388659;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.setMargins(dp(8), dp(8), 0, 0);
                break;
            case TR:
                gravity = 8388661;
                videoPipIconParams.gravity = gravity;
                videoPipIconParams.setMargins(0, dp(8), dp(8), 0);
                break;
        }
        view.setLayoutParams(videoPipIconParams);
        pipContainer.requestLayout();
    }

    /**
     * Creates a fresh pipContainer and the drop target: a full-width bar 150 dp tall at the
     * bottom, tinted red through its background, and GONE until a drag begins.
     */
    private void createDragCloseLayout(Activity activity) {

        pipContainer = new LinearLayout(activity);
        dragCloseView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.apx_p_drag_drop_close_layout, null, false);
        LinearLayout layout = dragCloseView.findViewById(R.id.apx_drag_tcv_close);
        ImageView imageView = dragCloseView.findViewById(R.id.apx_drag_icon);

        layout.getBackground().setColorFilter(
                layout.getResources().getColor(android.R.color.holo_red_light),
                PorterDuff.Mode.SRC_IN
        );

        imageView.setColorFilter(android.R.color.holo_red_light);
        dragCloseView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int offSet = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics());
        params.height = offSet;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dragCloseView.setGravity(Gravity.CENTER);
        dragCloseView.setLayoutParams(params);
        dragCloseView.setTranslationY(0);
    }

    /**
     * A very large translationZ makes both views draw above their decor-view siblings. It is
     * applied again on resume, when the views are re-added.
     */
    private void raiseZ() {
        float topMostZ = 999999f;
        pipContainer.setTranslationZ(topMostZ);
        dragCloseView.setTranslationZ(topMostZ);
    }

    /**
     * Styles the redirect button from config: text colour, size, font and formatted text, then a
     * gradient background with the border radius, width and colour.
     */
    private void applyStyle(ButtonConfig pipInApp, Context content) {
        redirectButton.setBackgroundColor(pipInApp.getBackgroundColor());
        int compute = Color.parseColor(pipInApp.getTextConfig().getColor());
        redirectButton.setTextColor(compute);
        redirectButton.setTextSize(pipInApp.getTextConfig().getSize());
        Typeface typeface = com.ixtelin.androidsdk.plugins.realtimeui.utils.InAppUtils.getTypeface(pipInApp.getTextConfig().getFontName(), content);
        redirectButton.setTypeface(typeface);
        redirectButton.setText(com.ixtelin.androidsdk.plugins.realtimeui.utils.InAppUtils.formatText(pipInApp.getTextConfig().getText(), pipInApp.getTextConfig().getStyle()));
        GradientDrawable gradientDrawable = com.ixtelin.androidsdk.plugins.realtimeui.utils.InAppUtils.createBackground(pipInApp);
        gradientDrawable.setCornerRadius(pipInApp.getBorder().getRadius());
        gradientDrawable.setStroke(pipInApp.getBorder().getWidth(), pipInApp.getBorder().getColor());
        redirectButton.setBackground(gradientDrawable);

    }

    // rebuilds a string from ENCODED_BYTES
    private static String decode(short start, int offset, byte lengthSeed) {
        byte[] source = ENCODED_BYTES;
        // The output has lengthSeed*4+16 characters; the first character value is 116-start*14,
        // and reading starts at table index 19-offset*15.
        int length = lengthSeed * 4 + 16;
        int value = 116 - start * 14;
        int index = 19 - offset * 15;
        byte[] out = new byte[length];
        int last = length - 1;
        int position = 0;
        while (true) {
            // Each next character is the previous value minus the next byte of the table.
            out[position] = (byte) value;
            if (position == last) {
                // new String(byte[], 0) uses each byte as the low byte of a char whose high byte
                // is 0.
                return new String(out, 0);
            }
            byte delta = source[index];
            position++;
            index++;
            value += -delta;
        }
    }
}
