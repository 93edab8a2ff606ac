/*
 * Builds a video control overlay: it inflates a layout, finds the play/pause, rewind, fast-forward
 * and full-screen buttons and a time bar, and routes their clicks, scrubs and player events
 * through one inner listener. After setPlayer registers that listener on an FCVideoPlayer, player
 * events and button presses drive the refresh methods. These read the position, buffered position,
 * duration and playing state from the player and push them into the views. updateProgress re-posts
 * itself every second while the view is visible and attached, and detaching cancels the pending
 * run. Every interaction resets or cancels the hide timeout held by a ControlVisibilityController.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.alneren.video.FCVideoPlayer
import shared.ControlVisibilityController
import shared.LogHub
import shared.R
import shared.VideoEvent
import o.PlayerEventListener as VideoEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * styleAttrs defaults to attrs and is the set used for styled attributes and for any
 * DefaultTimeBar built in place of a placeholder.
 */
class FCPlayerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    styleAttrs: AttributeSet? = attrs
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These listener interfaces declare no methods, so the class only stores and checks instances
     * of them.
     */
    interface OnProgressUpdateListener
    interface OnFullScreenModeChangedListener

    /**
     * Sets the period of the progress loop and the upper bound that setTimeBarMinUpdateInterval
     * clamps to.
     */
    private val progressUpdateIntervalMs = 1000
    private val controlsListener: ControlsListener = ControlsListener()
    private val eventListeners: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()
    /**
     * One shared Runnable instance, so removeCallbacks can find and drop a pending progress run
     * before a new one is posted.
     */
    private val progressRunnable = Runnable { updateProgress() }

    private val controller: ControlVisibilityController
    private var playPauseButton: View? = null
    private var rewindButton: View? = null
    private var fastForwardButton: View? = null
    private var timeBar: TimeBar? = null
    private var fullScreenButton: ImageView? = null
    private var player: FCVideoPlayer? = null
    /**
     * Both alphas are filled in init from percentage resources and applied by updateButton.
     */
    private var enabledAlpha = 0f
    private var disabledAlpha = 0f
    private var showRewindButton: Boolean = true
    private var showFastForwardButton: Boolean = true
    /**
     * Seek steps in milliseconds, so the default 10000 is ten seconds.
     */
    private var rewindAmountMs: Long = 10000L
    private var fastForwardAmountMs: Long = 10000L
    private var timeBarMinUpdateInterval: Int = 200
    private var progressListener: OnProgressUpdateListener? = null
    private var isFullScreen: Boolean = false
    private var fullScreenExitIcon: Drawable? = null
    private var fullScreenEnterIcon: Drawable? = null
    private var fullScreenExitDescription: String? = null
    private var fullScreenEnterDescription: String? = null
    private var fullScreenListener: OnFullScreenModeChangedListener? = null

    /**
     * The hide timeout is restarted only while the controls are showing, so a hidden overlay does
     * not start a timer.
     */
    var showTimeoutMs: Int = 5000
        set(showTimeoutMs) {
            field = showTimeoutMs
            if (isControlsVisible()) {
                controller.resetTimeout()
            }
        }

    init {
        val controllerLayoutId = R.layout.fc_player_styles_controls_view
        if (styleAttrs != null) {
            val a = context.theme.obtainStyledAttributes(styleAttrs, R.styleable.FCPlayerControls, 0, 0)
            // The typed array is recycled in finally, so it is released even if the block throws.
            try {
                // With the default of 200 the clamp to 16..1000 leaves the value unchanged.
                setTimeBarMinUpdateInterval(timeBarMinUpdateInterval)
            } finally {
                a.recycle()
            }
        }
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        // Child views get focus first, and this view takes focus only if none of its descendants
        // wants it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        fullScreenButton = findViewById(R.id.fc_fullscreen)
        // setupButton also hides the full-screen button, which stays GONE until a full-screen
        // listener is set.
        setupButton(fullScreenButton) { onFullScreenButtonClicked() }
        val timeBarView = findViewById<View>(R.id.fc_progress)
        val timeBarPlaceholderView = findViewById<View>(R.id.fc_progress_placeholder)
        // A TimeBar already in the layout wins. Otherwise a placeholder is swapped for a
        // DefaultTimeBar. With neither, time bar updates are skipped.
        if (timeBarView is TimeBar) {
            timeBar = timeBarView
        } else if (timeBarPlaceholderView != null) {
            // The new bar takes the placeholder's layout params and child index, so it fills the
            // same slot in the parent.
            val defaultTimeBar = DefaultTimeBar(context, null, 0, styleAttrs)
            defaultTimeBar.id = R.id.exo_progress
            defaultTimeBar.layoutParams = timeBarPlaceholderView.layoutParams
            val parent = timeBarPlaceholderView.parent as ViewGroup
            val timeBarIndex = parent.indexOfChild(timeBarPlaceholderView)
            parent.removeView(timeBarPlaceholderView)
            parent.addView(defaultTimeBar, timeBarIndex)
            timeBar = defaultTimeBar
        } else {
            timeBar = null
        }
        // Scrub callbacks come to the same listener that handles clicks and player events.
        timeBar?.addListener(controlsListener)
        fastForwardButton = findViewById(R.id.fc_ffwd_with_amount)
        rewindButton = findViewById(R.id.fc_rew_with_amount)
        playPauseButton = findViewById(R.id.fc_play_pause)
        playPauseButton?.setOnClickListener(controlsListener)
        rewindButton?.setOnClickListener(controlsListener)
        fastForwardButton?.setOnClickListener(controlsListener)
        // Resource percentages become view alpha fractions, for example 100 gives 1.0 and 38 gives
        // 0.38.
        enabledAlpha = resources.getInteger(R.integer.fc_media_button_opacity_percentage_enabled).toFloat() / 100
        disabledAlpha = resources.getInteger(R.integer.fc_media_button_opacity_percentage_disabled).toFloat() / 100
        // The controller is built only after the views are found, because the next calls hand
        // those views to it.
        controller = ControlVisibilityController(this)
        controller.setAnimationEnabled(true)
        fullScreenExitIcon = resources.getDrawable(R.drawable.fc_controls_fullscreen_exit)
        fullScreenEnterIcon = resources.getDrawable(R.drawable.fc_controls_fullscreen_enter)
        fullScreenExitDescription = resources.getString(R.string.fc_controls_fullscreen_exit_description)
        fullScreenEnterDescription = resources.getString(R.string.fc_controls_fullscreen_enter_description)
        controller.setViewEnabled(findViewById<ViewGroup>(R.id.fc_bottom_bar), true)
        controller.setViewEnabled(fastForwardButton, showFastForwardButton)
        controller.setViewEnabled(rewindButton, showRewindButton)
    }

    /**
     * As an inner class, it reads and writes the outer view's player, buttons and controller
     * directly.
     */
    inner class ControlsListener : VideoEventListener, TimeBar.OnScrubListener, OnClickListener {
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            noop()
            // Cancelling the hide timeout keeps the controls on screen for the whole drag.
            // onScrubStop restarts it.
            controller.cancelHideTimeout()
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            noop()
            val player = player
            // A cancelled scrub does not seek, but the timeout is still restarted below.
            if (!canceled && player != null) {
                player.seekTo(position.toInt())
            }
            controller.resetTimeout()
        }

        override fun onClick(view: View) {
            // Each click restarts the hide timeout, even when no player is set and the click does
            // nothing else.
            controller.resetTimeout()
            val player = player ?: return
            when (view) {
                fastForwardButton -> {
                    // At a position of 25000 ms with the default step, the target is 35000 ms.
                    val newPosition = player.getPosition() + fastForwardAmountMs
                    player.seekTo(newPosition.toInt())
                }
                rewindButton -> {
                    // At 25000 ms the target is 15000 ms. At 4000 ms the target is -6000 ms, and
                    // it is passed to seekTo unchanged.
                    val newPosition = player.getPosition() - rewindAmountMs
                    player.seekTo(newPosition.toInt())
                }
                playPauseButton -> {
                    // The icon is refreshed at once instead of waiting for the player's play or
                    // pause event.
                    player.setPlay(!player.isPlaying)
                    updatePlayPauseButton()
                }
            }
        }

        /**
         * Play/pause events refresh only the button, progress events only the time bar, and load
         * or ready events refresh everything.
         */
        override fun onEvent(videoEvent: VideoEvent) {
            if (videoEvent.type === "play" || videoEvent.type === "pause") {
                updatePlayPauseButton()
            }
            if (videoEvent.type === "progress") {
                updateProgress()
            }
            if (videoEvent.type === "didSetVideo" || videoEvent.type === "video_loaded" || videoEvent.type === "ready") {
                updateAll()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    fun setPlayer(player: FCVideoPlayer) {
        // Checks that the caller is on the main thread, and throws IllegalStateException when it
        // is not.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Setting the same instance again does nothing and skips a redundant updateAll. The
        // listener moves from the previous player to this one, so its events refresh the controls.
        if (this.player === player) {
            return
        }
        this.player?.removeListener(controlsListener)
        this.player = player
        player.addListener(controlsListener)
        updateAll()
    }

    fun setProgressUpdateListener(listener: OnProgressUpdateListener?) {
        progressListener = listener
    }

    /**
     * The flag goes to the controller. updateButtons then reads the showRewindButton field, not
     * this parameter.
     */
    fun setShowRewindButton(showRewindButton: Boolean) {
        controller.setViewEnabled(rewindButton, showRewindButton)
        updateButtons()
    }

    fun setShowFastForwardButton(showFastForwardButton: Boolean) {
        controller.setViewEnabled(fastForwardButton, showFastForwardButton)
        updateButtons()
    }

    fun setAnimationEnabled(animationEnabled: Boolean) {
        controller.setAnimationEnabled(animationEnabled)
    }

    fun setTimeBarMinUpdateInterval(timeBarMinUpdateInterval: Int) {
        // Clamps the interval to 16..1000 ms, so 5 becomes 16, 200 stays 200 and 5000 becomes
        // 1000.
        this.timeBarMinUpdateInterval = Util.constrainValue(timeBarMinUpdateInterval, 16, progressUpdateIntervalMs)
    }

    fun setOnFullScreenModeChangedListener(listener: OnFullScreenModeChangedListener?) {
        fullScreenListener = listener
        // The full-screen button is visible exactly when a listener is set. Clearing the listener
        // hides it again.
        setViewVisible(fullScreenButton, listener != null)
    }

    fun isControlsVisible(): Boolean {
        return controller.isVisible()
    }

    fun isViewVisible(): Boolean {
        // Checks only this view's own visibility flag, not whether an ancestor is hidden.
        return visibility == VISIBLE
    }

    fun notifyListeners() {
        for (listener in eventListeners) {
            visibility
        }
    }

    /**
     * Refreshes the play/pause button, then the seek buttons, then the duration and progress. Each
     * step returns early on its own guards.
     */
    fun updateAll() {
        logEvent(4, "updateAll")
        updatePlayPauseButton()
        updateButtons()
        updateTimeline()
    }

    private fun updatePlayPauseButton() {
        logEvent(4, "updatePlayPauseButton")
        // Updates made while hidden or detached are dropped. onAttachedToWindow calls updateAll to
        // catch up.
        if (!isViewVisible() || !isAttachedToWindow || playPauseButton == null) {
            return
        }
        val player = player ?: return
        if (player.isPlaying) {
            (playPauseButton as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
            playPauseButton!!.contentDescription = resources.getString(R.string.fc_controls_play_description)
        } else {
            (playPauseButton as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
            playPauseButton!!.contentDescription = resources.getString(R.string.fc_controls_pause_description)
        }
    }

    /**
     * Content descriptions are rebuilt only for buttons whose field flag is set. Enabled state and
     * alpha are applied to both buttons.
     */
    private fun updateButtons() {
        if (!isViewVisible() || !isAttachedToWindow) {
            return
        }
        if (showRewindButton) {
            updateRewindButton()
        }
        if (showFastForwardButton) {
            updateFastForwardButton()
        }
        updateButton(showRewindButton, rewindButton)
        updateButton(showFastForwardButton, fastForwardButton)
    }

    private fun updateRewindButton() {
        logEvent(4, "updateRewindButton")
        val rewindMs = rewindAmountMs
        // Integer division drops fractions, so 10000 ms gives 10 and 1500 ms gives 1. The count
        // picks the plural form and fills its placeholder.
        val rewindSec = (rewindMs / 1000).toInt()
        rewindButton?.contentDescription = resources
            .getQuantityString(R.plurals.fc_controls_rewind_by_amount_description, rewindSec, rewindSec)
    }

    private fun updateFastForwardButton() {
        logEvent(4, "updateFastForwardButton")
        val fastForwardMs = fastForwardAmountMs
        val fastForwardSec = (fastForwardMs / 1000).toInt()
        fastForwardButton?.contentDescription = resources
            .getQuantityString(R.plurals.fc_controls_fastforward_by_amount_description, fastForwardSec, fastForwardSec)
    }

    private fun updateTimeline() {
        logEvent(4, "updateTimeline")
        // The duration is set here and again inside updateProgress, which also starts the progress
        // loop.
        if (timeBar != null && player != null) {
            logEvent(4, "updateTimeline duration ")
            timeBar?.setDuration(player!!.getDuration())
        }

        updateProgress()
    }

    private fun updateProgress() {
        logEvent(4, "updateProgress")

        // Returning here does not re-post progressRunnable, so the once-a-second loop stops while
        // hidden or detached.
        if (!isViewVisible() || !isAttachedToWindow){
            return
        }

        val position: Long
        val bufferedPosition: Long
        val duration: Long

        val player = player
        if (player != null) {
            position = player.getPosition()
            bufferedPosition = player.getBufferedPosition()
            duration = player.getDuration()
        } else {
            position = 0L
            bufferedPosition = 0L
            duration = 0L
        }

        logEvent(4, "updateProgress", "position $position bufferedPosition $bufferedPosition duration $duration")

        val timeBar = timeBar
        if (timeBar != null) {
            timeBar.setDuration(duration)
            timeBar.setPosition(position)
            timeBar.setBufferedPosition(bufferedPosition)
        }
        if (progressListener != null) {
        }
        // Removing before posting keeps at most one pending run, however often progress or load
        // events call in.
        removeCallbacks(progressRunnable)
        postDelayed(progressRunnable, progressUpdateIntervalMs.toLong())
    }

    private fun updateButton(enabled: Boolean, view: View?) {
        logEvent(4, "updateButton")
        view ?: return
        view.isEnabled = enabled
        // A disabled button stays in the layout but is dimmed to disabledAlpha and ignores clicks.
        view.alpha = if (enabled) enabledAlpha else disabledAlpha
    }

    private fun onFullScreenButtonClicked() {
        logEvent(4, "onFullScreenButtonClicked")
        if (fullScreenListener == null) {
            return
        }

        // The state is toggled only when a listener is present, but the listener itself is not
        // called here.
        isFullScreen = !isFullScreen
        updateFullScreenButtonForState(fullScreenButton, isFullScreen)
        updateAll()
    }

    private fun updateFullScreenButtonForState(button: ImageView?, isFullScreen: Boolean) {
        logEvent(4, "updateFullScreenButtonForState")
        button ?: return
        if (isFullScreen) {
            button.setImageDrawable(fullScreenExitIcon)
            button.contentDescription = fullScreenExitDescription
        } else {
            button.setImageDrawable(fullScreenEnterIcon)
            button.contentDescription = fullScreenEnterDescription
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        controller.onAttached()
        // The timeout restarts only if the controller already reports the controls as visible.
        if (isControlsVisible()) {
            controller.resetTimeout()
        }
        updateAll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controller.onDetached()
        // Cancels the self-posting progress run and the hide timeout, so no callbacks fire after
        // detachment.
        removeCallbacks(progressRunnable)
        controller.cancelHideTimeout()
    }

    private fun logEvent(logLevel: Int, event: String, detail: String = "") {
        // When there is no player or source, the template writes the literal text null for the id.
        val videoId = player?.getVideoSource()?.videoId
        LogHub.getInstance().getLogger().log(logLevel, "FCPlayerControls", "$event videoId $videoId $detail")
    }

    private fun noop() {
    }

    companion object {
        private fun setupButton(view: View?, listener: (View) -> Unit) {
            if (view == null) {
                return
            }
            // Buttons set up here start hidden. Callers show them later with setViewVisible.
            view.visibility = View.GONE
            view.setOnClickListener { listener(it) }
        }

        private fun setViewVisible(view: View?, visible: Boolean) {
            view ?: return
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
