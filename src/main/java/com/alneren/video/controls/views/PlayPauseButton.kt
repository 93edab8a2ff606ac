package com.alneren.video.controls.views

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import com.alneren.video.FCVideoPlayer
import com.alneren.video.R
import common.AppLog
import common.VideoEvent
import o.PlayerEventListener as VideoEventListener

/**
 * Play/pause toggle for an FCVideoPlayer. The two- and three-argument constructors look up the
 * fc_play_pause child and attach the click listener.
 */
class PlayPauseButton : FrameLayout {
  private var player: FCVideoPlayer? = null
  private var playPauseView: View? = null
  private var listener: PlayPauseListener? = null

  /**
   * Creates a new instance.
   */
  constructor(context: Context) : super(context)

  /**
   * Creates a new instance.
   */
  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

  /**
   * Creates a new instance.
   */
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
    listener = PlayPauseListener()
    playPauseView = findViewById(R.id.fc_play_pause)
    playPauseView?.setOnClickListener(listener)
  }

  /**
   * Sets the {@link FCVideoPlayer} to control.
   *
   * @param player The {@code FCVideoPlayer} to control.
   */
  fun setPlayer(player: FCVideoPlayer) {
    // Checked first, so calling from any thread but the main one throws before any state changes.
    Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
    // Setting the same instance again is a no-op and does not refresh the icon. The listener moves
    // from the previous player to this one, so its play and pause events refresh the icon.
    if (this.player === player) {
      return
    }
    listener?.let { this.player?.removeListener(it) }
    this.player = player
    listener?.let { player.addListener(it) }
    updatePlayPauseButton()
  }

  private fun updatePlayPauseButton() {
    log(4, "updatePlayPauseButton")
    val player = player
    // The refresh is skipped while the button is hidden or detached, or has no view or player yet.
    // A later play or pause event or a click refreshes it.
    if (!isButtonVisible() || !isAttachedToWindow || playPauseView == null || player == null) {
      return
    }
    if (player!!.isPlaying) {
      (playPauseView as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
      playPauseView!!.contentDescription = resources.getString(R.string.fc_controls_play_description)
    } else {
      (playPauseView as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
      playPauseView!!.contentDescription = resources.getString(R.string.fc_controls_pause_description)
    }
  }

  private fun isButtonVisible(): Boolean {
    return visibility == View.VISIBLE
  }

  private fun log(level: Int, msg: String, data: String = "") {
    AppLog.get().logger.log(level, "PlayPauseControls", "$msg videoId ${player!!.videoSource?.videoId} $data")
  }

  inner class PlayPauseListener : VideoEventListener, View.OnClickListener {
    override fun onEvent(videoEvent: VideoEvent) {
      // Other event types never change the icon.
      if (videoEvent.type == "play" || videoEvent.type == "pause") {
        updatePlayPauseButton()
      }
    }

    override fun onClick(view: View?) {
      // Sets the opposite of the current state, then refreshes at once instead of waiting for the
      // play or pause event.
      player!!.setPlay(!player!!.isPlaying)
      updatePlayPauseButton()
    }
  }
}
