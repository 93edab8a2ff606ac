/*
 * All ticking runs on a Handler of the main looper. resume posts the tick once, and each tick
 * posts itself again after updateInterval while running is set. resume does nothing until a source
 * has been set. Setting a source clears the remembered duration, so the next known duration is
 * sent again. The query methods read the view's player directly and work whether or not ticks are
 * running.
 */
package core

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView

/**
 * Position and duration of a player view's ExoPlayer, and the periodic "progress" event
 * (playheadPosition, duration, in ms) while playback runs; a changed duration is also sent as
 * "change_duration". Ticks stop on stop() and start again on resume().
 */
class PositionHandler(private val view: FCBaseExoPlayerView) {

    private val handler = Handler(Looper.getMainLooper())
    private var videoSource: VideoSource? = null
    private var updateInterval: Long = 1000L
    /**
     * resume returns early while this is set, so only one tick chain is ever posted at a time.
     */
    private var running = false
    private var lastDuration = C.TIME_UNSET

    private val tick = object : Runnable {
        override fun run() {
            // A cleared flag ends the chain here without posting the tick again.
            if (!running) return
            sendProgress()
            handler.postDelayed(this, updateInterval)
        }
    }

    fun setVideoSource(videoSource: VideoSource) {
        this.videoSource = videoSource
        // With TIME_UNSET here, the new source's first known duration always differs from
        // lastDuration, so change_duration is sent even when its length equals the previous
        // source's.
        lastDuration = C.TIME_UNSET
    }

    // Intervals below 1 ms are taken as 1 ms.
    fun setUpdateInterval(intervalMs: Long) {
        updateInterval = if (intervalMs < 1) 1 else intervalMs
    }

    fun isInitialized(): Boolean = videoSource != null

    fun resume() {
        if (running || videoSource == null) return
        running = true
        handler.post(tick)
    }

    // Focus came back and playback was asked for again: ticks go on as after a pause.
    fun resumeFromFocus() {
        resume()
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun seekTo(milliSeconds: Int) {
        view.getPlayer().seekTo(milliSeconds.toLong())
    }

    // Live streams go to their live edge (the default position); other content is left where it is.
    fun seekToLive() {
        val player = view.getPlayer()
        if (player.isCurrentMediaItemLive) {
            player.seekToDefaultPosition()
        }
    }

    fun isLive(): Boolean = view.getPlayer().isCurrentMediaItemLive

    fun getCurrentTime(): Long = view.getPlayer().currentPosition

    fun getContentPosition(): Long = view.getPlayer().contentPosition

    fun getBufferedPosition(): Long = view.getPlayer().bufferedPosition

    // The content's duration, or 0 while it is not known.
    fun getTotalDuration(): Long {
        val duration = view.getPlayer().duration
        return if (duration == C.TIME_UNSET) 0L else duration
    }

    private fun sendProgress() {
        val player = view.getPlayer()
        val duration = player.duration
        // change_duration goes out only when the duration is known and differs from the last one
        // sent. With 1000 ms ticks on a 60000 ms clip, it is sent on the first tick and after that
        // only progress follows.
        if (duration != C.TIME_UNSET && duration != lastDuration) {
            lastDuration = duration
            view.dispatchEvent("change_duration", hashMapOf<String, Any>("duration" to duration.toInt()))
        }
        val params = HashMap<String, Any>()
        params["playheadPosition"] = player.currentPosition.toInt()
        if (duration != C.TIME_UNSET) {
            params["duration"] = duration.toInt()
        }
        view.dispatchEvent("progress", params)
    }
}
