/*
 * Wraps a Media3 ExoPlayer in a view: it builds the player with configured buffer and bitrate
 * settings, attaches it to a child layout, loads a video source through an ad-aware media source
 * builder, and turns player state callbacks into analytics log events, buffering flags, screen-on
 * and audio focus changes. setVideoSource runs initializePlayer, which attaches listeners and
 * creates the PositionHandler once per release cycle. It then runs startNewVideoSession, whose
 * ready callback attachSourceToPlayer sets the media source, prepares the player and reports the
 * video as loaded. The released flag controls re-attachment: it starts true, initializePlayer
 * clears it and release sets it again. Play and pause go through updatePlayWhenReady, which ties
 * playback to audio focus and to the ad manager's pause and resume notifications.
 */
package com.alneren.video.players.alneren

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import common.LayoutConfig
import app.GoogleSSAIV3Manager as AdsManager
import o.MediaSourceManager as ExoPlayerSource
import core.PositionHandler
import common.VideoSession
import o.RetryPolicy
import internal.VideoPlayerSdk as SettingsProvider
import java.util.HashMap

open class AlneRenExoPlayerView : FCBaseExoPlayerView {

    /**
     * Set by setVideoSource and loadVideoSource; loadVideoSource reads the previous value before
     * replacing it.
     */
    private lateinit var videoSource: VideoSource
    /**
     * Built once in each constructor and reused across release cycles: initializePlayer adds it as
     * a child and release removes it.
     */
    private val exoPlayerLayout: ExoPlayerLayout
    /**
     * Either injected through setBandwidthMeter or built by createPlayer, which overwrites any
     * injected value.
     */
    private var bandwidthMeter: BandwidthMeter? = null
    /**
     * Null until initialize, getPlayer or setExoPlayer supplies one; releasePlayer sets it back to
     * null, so the next initialize builds a new player.
     */
    private var player: ExoPlayer? = null
    private lateinit var exoPlayerSource: ExoPlayerSource
    private lateinit var eventLogger: EventLogger
    private lateinit var positionHandler: PositionHandler
    private var daiManager: GoogleDAIExtensionManager? = null
    private var guide: AdsManager? = null

    private val keepScreenOn = true
    private var pendingVideoLoaded = false
    /**
     * Starts at -1, which matches no Player.STATE_* constant, so the first READY callback takes
     * none of the pause, play or buffering-complete branches.
     */
    private var lastPlaybackState = -1
    private var ended = false
    /**
     * These two hold the last values seen by onPlayerStateChanged, which skips its state handling
     * when neither has changed.
     */
    private var playWhenReady = false
    private var playbackState: Int = 0
    /**
     * True after a pause request; enableAds resumes playback only while this is false.
     */
    private var pausedByUser = false
    private var buffering = false
    /**
     * Starts true so the first setVideoSource attaches the player; initializePlayer clears it and
     * release sets it again.
     */
    private var released: Boolean = true

    /**
     * Used for every network type except Wi-Fi when createPlayer seeds the bandwidth meter;
     * startBitrate seeds Wi-Fi.
     */
    private var defaultBitrate = SettingsProvider.getInstance().getPlayerConfig().getInitialMaxBitRate4G()
    private var startBitrate = SettingsProvider.getInstance().getPlayerConfig().getInitialMaxBitRateWifi()

    // region Initialize
    constructor(context: Context) : super(context) {
        exoPlayerLayout = ExoPlayerLayout(getContext())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        exoPlayerLayout = ExoPlayerLayout(getContext())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        exoPlayerLayout = ExoPlayerLayout(getContext())
    }

    /**
     * With a player injected here, initialize skips createPlayer, so no bandwidth meter is built
     * for it.
     */
    fun setExoPlayer(player: ExoPlayer?) {
        this.player = player
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    fun initialize(defaultBitrate: Long, startBitrate: Long) {
        val config = SettingsProvider.getInstance().getPlayerConfig()
        initialize(defaultBitrate, startBitrate, config.getMinBufferMs(), config.getMaxBufferMs())
    }

    /**
     * The bitrates are stored even when a player already exists, but they only reach a bandwidth
     * meter the next time createPlayer runs.
     */
    open fun initialize(defaultBitrate: Long, startBitrate: Long,
                           minBufferMS: Int, maxBufferMS: Int) {
        log(Log.VERBOSE, "initialize")
        this.defaultBitrate = defaultBitrate
        this.startBitrate = startBitrate
        if (player == null) {
            val context = context
            player = this.createPlayer(context, minBufferMS, maxBufferMS)
        }
    }

    /**
     * This may create the player lazily with the configured buffer durations. It never returns null
     * unless createPlayer throws.
     */
    override fun getPlayer(): ExoPlayer {
        // Reapplies the stored bitrates, so this has an effect only when no player exists yet.
        initialize(defaultBitrate, startBitrate)
        return player!!
    }

    /**
     * Returns a new empty map on each call; getMetadata exposes it.
     */
    fun getAnalyticsParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        return params
    }
    // endregion

    // region Play, Pause, Stop, Release
    override fun play() {
        log(Log.INFO, "start called")
        // Screen-on is not set here; the READY state callback sets it once playback is ready.
        updatePlayWhenReady(true)
    }

    override fun seekTo(milliSeconds: Int) {
        log(Log.VERBOSE, "seekTo")
        // positionHandler is created only by initializePlayer, so this needs setVideoSource to
        // have attached a player first.
        positionHandler.seekTo(milliSeconds)
    }

    override fun pausePlayback() {
        log(Log.VERBOSE, "pause")
        updatePlayWhenReady(false)
        setKeepScreenOn(false)
    }

    /**
     * Detaches in reverse of initializePlayer: it stops playback, detaches the surface and layout,
     * removes the listeners it added, stops position updates, releases both ad managers and
     * finally releases the player. A player that was created but never attached, or one whose
     * teardown threw, is still released. released is set in finally, so the next setVideoSource
     * always runs initializePlayer again.
     */
    override fun release() {
        log(Log.VERBOSE, "clear")
        try {
            super.release()
            getLifecycleHelper().abandonFocus()
            if (player != null && !released) {
                player?.pause()
                player?.stop()
                exoPlayerLayout.resetSurfaceView()
                exoPlayerLayout.releaseSurface()
                removeView(exoPlayerLayout)

                player?.removeListener(this)
                player?.removeAnalyticsListener(getErrorTracker())
                // The event logger is removed only when it was created and logging is still
                // enabled.
                if (::eventLogger.isInitialized && SettingsProvider.getInstance().isEventLoggingEnabled()) {
                    player?.removeAnalyticsListener(eventLogger)
                }
                positionHandler.stop()
                bandwidthMeter?.removeEventListener(getErrorTracker())
                guide?.release()
                daiManager?.release()
                player?.clearVideoSurface()
                player?.clearMediaItems()
                releasePlayer()
            } else {
                releasePlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
        } finally {
            released = true
        }
    }

    private fun releasePlayer() {
        try {
            log(Log.VERBOSE, "releasePlayer")
            player?.release()
            this.player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun seekToLive() {
        log(Log.VERBOSE, "seekToLive")
        try {
            // Before a player is attached there is no handler, and the call does nothing.
            if (::positionHandler.isInitialized) {
                positionHandler.seekToLive()
            }
        } catch (error: Error) {
            // Errors while seeking to the live edge are ignored
        }
    }

    override fun getBufferedPosition(): Long {
        return positionHandler.getBufferedPosition()
    }

    override fun getPosition(): Long {
        return positionHandler.getContentPosition()
    }

    override fun getDuration(): Long {
        return positionHandler.getTotalDuration()
    }

    override fun setBitRateRange(minRate: Int, maxRate: Int) {
        getTrackController().setBitrateLimits(minRate, maxRate)
    }

    override fun getCurrentVideoSource(): VideoSource? {
        // Lets callers query before any source is set without hitting the uninitialized lateinit.
        return if (::videoSource.isInitialized) videoSource else null
    }

    override fun getCurrentTime(): Long {
        return if (::positionHandler.isInitialized) positionHandler.getCurrentTime() else 0L
    }

    override fun isSeekable(): Boolean {
        // Not seekable until the position handler reports itself initialized, even when a player
        // exists.
        return isInitialized() && player != null && player!!.isCurrentWindowSeekable
    }

    override fun isLive(): Boolean {
        return positionHandler.isLive()
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun isInitialized(): Boolean {
        return if (::positionHandler.isInitialized) positionHandler.isInitialized() else false
    }
    // endregion

    // region Video Resize, Scaling and Orientation Change
    override fun setResizeMode(resizeMode: Int) {
        log(Log.VERBOSE, "setResizeMode")
        exoPlayerLayout.setPlayerResizeMode(resizeMode)
    }

    override fun setScalingMode(videoScalingMode: Int) {
        log(Log.VERBOSE, "setScalingMode")
        player?.setVideoScalingMode(videoScalingMode)
    }

    override fun setVolume(volume: Float) {
        log(Log.VERBOSE, "setVolume")
        player?.volume = volume
    }

    override fun getVolume(): Float {
        return player?.volume ?: 0f
    }
    // endregion

    // region Ssesion, Queue
    override fun setVideoSource(videoSrc: VideoSource) {
        log(Log.VERBOSE, "setVideoSource")
        videoSource = videoSrc
        // A reel (contentType REELS) starts from the reels' initial bitrate estimate when one is set.
        val reelsBitrate = SettingsProvider.getInstance().getPlayerConfig().getInitialBitRateReels()
        // Applies only while detached, when a positive reels bitrate is configured and contentType
        // equals "REELS" ignoring case. For example, with a reels value of 2000000, the old player
        // is released and a new one is built with 2000000 as both the Wi-Fi and the other-network
        // estimate. The stored bitrates keep that value for later prepare or getPlayer calls.
        if (released && reelsBitrate > 0 && "REELS".equals(videoSrc.getContextParams()["contentType"] as? String, true)) {
            releasePlayer()
            initialize(reelsBitrate, reelsBitrate)
        }
        // Must run first: startNewVideoSession needs a player, and its ready callback needs the
        // positionHandler created here.
        initializePlayer()
        startNewVideoSession()
    }

    override fun loadVideoSource(videoSrc: VideoSource) {
        // Existing ad sessions are released here only for live content whose provider equals
        // the DAI tag (SSAI.Companion.getDaiTag()). Otherwise startNewVideoSession releases them
        // before it replaces the references. This requires videoSource to be already set, or the
        // lateinit access throws.
        if (videoSource.isLiveContent()) {
            val currentProvider: String? = videoSource.getSsai().getProvider()
            val newProvider = SSAI.Companion.getDaiTag()
            if (currentProvider == newProvider) {
                log(Log.VERBOSE, "restartVideo")
                if (daiManager != null && daiManager!!.isStarted()) {
                    daiManager?.release()
                }
                if (guide != null && guide!!.isActive()) {
                    guide?.release()
                }
            }
        }
        // Unlike setVideoSource, this skips initializePlayer and the reels check, so it relies on
        // a player that is already attached.
        videoSource = videoSrc
        startNewVideoSession()
    }

    override fun reset() {
        log(Log.VERBOSE, "retryVideo")
        // Replays the current media from its default position without rebuilding the media source.
        player?.seekToDefaultPosition()
        player?.prepare()
    }
    private fun startNewVideoSession() {
        // Nothing happens when no player exists yet or the source is not streamable. Each call
        // releases the previous DAI manager and AdsManager and builds fresh ones.
        if (player != null && videoSource.isStreamable()) {
            log(Log.VERBOSE, "startNewVideoSession")
            try {
                daiManager?.release()
                guide?.release()
                // The DAI manager takes the new source's live flag and its CSAI ad-UI flag; the
                // AdsManager takes only the live flag.
                daiManager = GoogleDAIExtensionManager(context, exoPlayerLayout.getAdViewProvider(), this as FCBaseExoPlayerView, videoSource.isLiveContent(), videoSource.getCsai().isAdUIEnabled())
                guide = AdsManager(context, exoPlayerLayout.getAdViewProvider(), this as FCBaseExoPlayerView, videoSource.isLiveContent())
                exoPlayerLayout.setVideoSource(videoSource)
                // Replaced on every session, so attachSourceToPlayer always reads the media source
                // built for the latest videoSource.
                exoPlayerSource = ExoPlayerSource(context, daiManager!!, guide!!)
                exoPlayerSource.loadMediaSource(videoSource, object : ExoPlayerSource.MediaSourceCallback {
                    override fun onStarted() {
                        log("UrlPrepareStart", HashMap())
                    }

                    override fun onMediaSourceReady() {
                        log("UrlPrepared", HashMap())
                        // The player is prepared only on this path.
                        attachSourceToPlayer()
                    }

                    // Only logs the error with a retry type looked up from a fixed code; the
                    // player is not prepared.
                    override fun onError() {
                        val params = HashMap<String, Any> ()
                        params["errorCode"] = "ERROR_CODE_AD_LOAD_ERROR"
                        params["retryType"] = RetryPolicy.retryTypeFor(1000001)
                        log("onError", params)
                    } })
            } catch (exception: Exception) {
                // Any failure while building the ad managers or starting the load goes to
                // daiManager?.release(), and the player is not prepared.
                daiManager?.release()
            }
        }
    }
    /**
     * When no media source was produced, prepare still runs on whatever items the player already
     * holds. Passing true resets the position to the new source's default. pendingVideoLoaded is
     * set and then consumed at once, so each successful load reports the loaded video exactly
     * once.
     */
    private fun attachSourceToPlayer() {
        if (exoPlayerSource.getMediaSource() != null) {
            player?.setMediaSource(exoPlayerSource.getMediaSource()!!, true)
        }
        player?.prepare()
        positionHandler.setVideoSource(videoSource)
        positionHandler.setUpdateInterval(SettingsProvider.getInstance().getPlayerConfig().getPositionUpdateInterval())
        pendingVideoLoaded = true
        setVideoLoadedOnce()
    }

    /**
     * Only resets the surface; the player keeps its media and state.
     */
    override fun stop() {
        log(Log.VERBOSE, "releaseSurface")
        exoPlayerLayout.resetSurfaceView()
    }

    fun attachSurface() {
        log(Log.VERBOSE, "attachedToSurface")
        exoPlayerLayout.measureAndLayout()
    }
    // endregion

    // region Extras
    override fun disableAds() {
        // Only the DAI manager is released; the AdsManager stays active.
        log(Log.INFO, "releaseAdManager")
        daiManager?.release()
    }

    /**
     * Intentionally empty; sessions are built from the VideoSource instead.
     */
    override fun setVideoSession(videoSession: VideoSession) {}

    override fun getPlayerType(): PlayerType {
        return PlayerType.ALNEREN
    }

    override fun setRepeatMode(@Player.RepeatMode repeatMode: Int) {
        player?.setRepeatMode(repeatMode)
    }

    /**
     * Runs only when detached and a player exists, so repeated setVideoSource calls inside one
     * cycle do not add listeners again. A fresh PositionHandler is created each cycle.
     */
    private fun initializePlayer() {
        if (released && player != null) {
            val url = getCurrentVideoSource()?.getPathUrl()
            log(Log.INFO, "initializePlayer", url)
            addView(exoPlayerLayout)
            player?.addListener(this)
            player?.addAnalyticsListener(getErrorTracker())
            positionHandler = PositionHandler(this as FCBaseExoPlayerView)
            exoPlayerLayout.setPlayer(player)

            getTrackController().attachPlayer(player!!)
            if (SettingsProvider.getInstance().isEventLoggingEnabled()) {
                // The track controller's selector is cast for EventLogger, which accepts a
                // MappingTrackSelector or null.
                eventLogger = EventLogger(getTrackController().trackSelector as MappingTrackSelector?)
                player?.addAnalyticsListener(eventLogger)
            }
            // The quality-of-experience tracker (Conviva) is not served; the error tracker above follows the player.
            bandwidthMeter?.addEventListener(Handler(), getErrorTracker())
            player?.addListener(this)
            released = false
            pendingVideoLoaded = true
            // Posted so the layout pass runs after the new child has been added.
            post(layoutRunnable)
        }
    }

    /**
     * The state branches run only when playWhenReady or playbackState differs from the last call.
     * For example, BUFFERING followed by READY with play true marks buffering complete; a later
     * READY with play false logs a pause; READY with play true again logs play. The stored values
     * are updated on every call.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        var text = "playWhenReady=$playWhenReady, playbackState=$playbackState"
        if (this.playWhenReady != playWhenReady || this.playbackState != playbackState) {
            if (playbackState == Player.STATE_IDLE) {
                // lastPlaybackState is also left unchanged for unrecognized states.
                text += "idle"
                lastPlaybackState = playbackState
                positionHandler.stop()
                if (!playWhenReady) {
                    setKeepScreenOn(false)
                }
            } else if (playbackState == Player.STATE_BUFFERING) {
                text += "buffering"
                lastPlaybackState = playbackState
                setBuffering(true)
                positionHandler.stop()
                setKeepScreenOn(keepScreenOn)
            } else if (playbackState == Player.STATE_READY) {
                text += "ready"
                ended = false
                log("ready", HashMap())
                if (lastPlaybackState == Player.STATE_READY && !playWhenReady) {
                    onPause()
                } else if (lastPlaybackState == Player.STATE_READY) {
                    playEvent()
                } else if (lastPlaybackState == Player.STATE_BUFFERING) {
                    setBuffering(false)
                }
                positionHandler.resume()
                getTrackController().applyBitrateLimits()
                setKeepScreenOn(keepScreenOn)
                lastPlaybackState = playbackState
            } else if (playbackState == Player.STATE_ENDED) {
                text += "ended"
                // "end" is logged once per ending; ended is cleared at the next READY.
                if (playWhenReady && !ended) {
                    ended = true
                    log("end", HashMap())
                }
                stopAudioFocus()
                setKeepScreenOn(false)
                lastPlaybackState = playbackState
            } else {
                text += "unknown"
            }
        }
        this.playWhenReady = playWhenReady
        this.playbackState = playbackState

        log(Log.VERBOSE, "onPlayerStateChanged", text)
    }

    private fun setVideoLoadedOnce() {
        if (pendingVideoLoaded) {
            log(Log.VERBOSE, "videoLoaded")
            pendingVideoLoaded = false
            notifyVideoLoaded(videoSource)
            logVideoName(videoSource)
            // Runs after each load so live content starts at the live edge through the position
            // handler.
            seekToLive()
            onVideoSet()
        }
    }

    private fun logVideoName(videoSource: VideoSource) {
        val viewParams = HashMap<String, Any> ()
        // A null title is logged as an empty name.
        val name = if (videoSource.getTitle() != null) videoSource.getTitle() as String else ""
        viewParams["name"] = name
        log("didSetVideo", viewParams)
    }

    override fun enableAds() {
        super.enableAds()
        // Playback restarts after ads only if the last request was not a pause.
        updatePlayWhenReady(!pausedByUser)
    }

    /**
     * Resuming the host does not restart playback; playback is held paused until play or
     * enableAds requests it.
     */
    fun onResume() {
        updatePlayWhenReady(false)
    }

    private fun stopAudioFocus() {
        getLifecycleHelper().abandonFocus()
    }

    private fun playEvent() {
        log("play", HashMap())
    }

    fun onPause() {
        log("pause", HashMap())
    }

    private fun updatePlayWhenReady(toPlay: Boolean) {
        // No-op when the player is missing or already in the requested state. Play is applied only
        // if audio focus is granted, yet guide.notifyResume() is called either way.
        if (player != null && player!!.getPlayWhenReady() != toPlay) {
            if (toPlay) {
                val started = getLifecycleHelper().requestFocus(this)
                if (started) {
                    player?.setPlayWhenReady(true)
                    // pausedByUser is cleared only when focus is granted; a denied request leaves
                    // the player paused.
                    pausedByUser = false
                    if (::positionHandler.isInitialized) {
                        positionHandler.resumeFromFocus()
                    }
                }
                guide?.notifyResume()
            } else {
                player?.setPlayWhenReady(false)
                pausedByUser = true
                guide?.notifyPause()
            }
        }
    }

    /**
     * A repeated true logs a progress update; a repeated false logs nothing. For example, the
     * sequence true, true, false logs started, progress, completed.
     */
    private fun setBuffering(isLoading: Boolean) {
        if (buffering == isLoading) {
            if (isLoading) {
                log("update_buffer_progress", HashMap())
            }
            return
        }
        buffering = isLoading
        if (isLoading) {
            log("buffering_started", HashMap())
        } else {
            log("buffering_completed", HashMap())
        }
    }

    /**
     * Forces an immediate measure and layout at the view's current size and bounds, so the newly
     * added child is sized without waiting for a parent layout pass.
     */
    private val layoutRunnable = Runnable {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    override fun isAdPlaying(): Boolean { return daiManager?.isPreRollPlaying() ?: false}
    // endregion

    // region Helpers
    private fun createPlayer(context: Context, minBuffer: Int, maxBuffer: Int): ExoPlayer {
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        // Buffer config: min and max come from the caller (the player config's via the two-argument
        // initialize); the buffer needed to start and to restart after a rebuffer and the target
        // bytes (-1 lets the library choose) come from the player config. Time thresholds do not
        // override the size limit.
        val config = SettingsProvider.getInstance().getPlayerConfig()
        val loadControl = DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(minBuffer, maxBuffer, config.getBufferForPlaybackMs(), config.getBufferForPlaybackAfterRebufferMs())
                .setTargetBufferBytes(config.getTargetBufferBytes())
                .setPrioritizeTimeOverSizeThresholds(false)

        // Wi-Fi gets the start bitrate as its initial estimate, every other network type the default bitrate
        val builder = DefaultBandwidthMeter.Builder(context.applicationContext)
        // Each index from 0 through 10 is treated as a network type constant; only the one equal
        // to C.NETWORK_TYPE_WIFI gets startBitrate.
        for (i in 0..10) {
            if (i == C.NETWORK_TYPE_WIFI) {
                builder.setInitialBitrateEstimate(i, startBitrate)
            } else {
                builder.setInitialBitrateEstimate(i, defaultBitrate)
            }
        }
        // Stored so release can detach the error tracker from this meter.
        bandwidthMeter = builder.build()

        val exoplayer = ExoPlayer.Builder(context.applicationContext)
                .setLoadControl(loadControl.build())
                .setLooper(Looper.getMainLooper())
                .setTrackSelector(getTrackController().trackSelector)
                .setBandwidthMeter(bandwidthMeter!!).build()

        // Normal speed and pitch.
        exoplayer.setPlaybackParameters(PlaybackParameters(1f, 1f))
        exoplayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)

        return exoplayer
    }
    // endregion

    // region Other members of PlayerView
    override fun applyLayout(layoutConfig: LayoutConfig) {
        // The LayoutConfig is ignored here and in updateLayout; both only re-measure the child
        // layout.
        exoPlayerLayout.measureAndLayout()
    }

    override fun updateLayout(layoutConfig: LayoutConfig) {
        exoPlayerLayout.measureAndLayout()
    }

    override fun getMetadata(): Map<String, Any> = getAnalyticsParams()

    override fun isBuffering(): Boolean = buffering

    /**
     * With no player, getVolume returns 0, so this reports muted.
     */
    override fun isMuted(): Boolean = getVolume() == 0f

    override fun selectIndex(index: Int) {
        getTrackController().setVideoSelection("index", index)
    }

    // Playback asked for again (audio focus came back): it starts if focus is granted.
    override fun resume() {
        updatePlayWhenReady(true)
    }

    override fun onPlaybackComplete() {
        stopAudioFocus()
        setKeepScreenOn(false)
    }

    // Creates the player with the configured bitrates if it does not exist yet.
    override fun prepare() {
        initialize(defaultBitrate, startBitrate)
    }

    // Playback goes to the start of the range; its end is not enforced.
    override fun setPositionRange(startMs: Long, endMs: Long) {
        player?.seekTo(startMs)
    }

    override fun setSource(videoSource: VideoSource) {
        // Same path as setVideoSource, including the reels check and the attachment.
        setVideoSource(videoSource)
    }
    // endregion
}
