/*
 * Runs the playback session of one video on a player view. It tracks a session state, playhead and
 * duration, and sends analytics events to an optional player. Public calls such as load, start,
 * play, suspendSession, pause and stop move the state through setState, which tells a single state
 * listener only when the state really changes. Local player events arrive through variableListener
 * once load subscribes it. Remote media events arrive through remoteListener and are posted to a
 * Handler before they touch shared fields. A session registry is told to attach, release or remove
 * the session as it moves between states.
 */
package o

import android.os.Handler
import android.util.Log
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.remote.SeekRemoteLiveState
import com.alneren.video.session.VideoSessionState
import app.VideoSessionManager as SessionRegistry
import common.Logger
import common.VideoSession
import core.SessionCallback
import core.VideoEvent as PlayerEvent
import core.VideoEventFactory as VideoAnalytics

class VideoSessionController(
    private var videoSource: VideoSource, private var playerView: PlayerView,
    private val remoteMediaManager: RemoteMediaManager, private var player: FCVideoPlayer?,
    private val logger: Logger
) : VideoSession {
    /**
     * Set back to VOD_END on reset and on the player's end event; otherwise updated by progress
     * events, seeks, resumes and remote events.
     */
    private var playheadPosition: Long = VOD_END
    /**
     * Comes from the source when it reports a duration, else VOD_END; progress events carrying a
     * duration and remote events overwrite it.
     */
    private var duration: Long = videoSource.getDuration()?.toLong() ?: VOD_END
    /**
     * Offset between the local current time and the remote playhead, captured once after a remote
     * live seek completes and added to the remote playhead while the view plays.
     */
    private var delta: Long = 0
    private var remoteSession: RemoteSession? = null
    /**
     * Guards registerCastListener so castListener is added at most once until it is unregistered.
     */
    private var castListenerRegistered = false
    /**
     * Only one listener is held; setStateListener replaces it and null removes it.
     */
    private var stateListener: SessionStateListener? = null

    // retry logic
    private var retryCount: Int = 0
    /**
     * Retryable errors reset the view at most this many times in a row; a play event clears
     * retryCount.
     */
    private val maxRetries: Int = 3
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so remoteListener
     * work runs there.
     */
    private val handler = Handler()

    /**
     * Added to the live edge in seekToLive; for non-live content it is zero, so the playhead is
     * the view's current time itself.
     */
    private val liveDelay: Int = if (videoSource.isLiveContent()) LIVE_DELAY else 0
    /**
     * Subtracted from the playhead on every resume, e.g. 30000 becomes 29000.
     */
    private var seekBackOffset = SEEK_BACK_OFFSET

    private var videoSessionState = VideoSessionState.CREATED
    private var videoHostType = VideoHostType.MOBILE
    private val analytics = VideoAnalytics()
    /**
     * seekToLive sets START when remote; remoteListener captures delta only in COMPLETED, then
     * returns to IDLE.
     */
    private var liveState: SeekRemoteLiveState = SeekRemoteLiveState.IDLE

    fun getDuration() = duration

    fun getPlayheadPosition() = playheadPosition

    /**
     * The listener is subscribed before the source is set, so events raised while the source loads
     * can reach variableListener.
     */
    fun load() {
        log(Log.INFO, "Load Session")
        setState(VideoSessionState.LOADING)
        subscribeToPlayer()
        registerCastListener()
        playerView.setVideoSource(videoSource)
    }

    fun getVideoSource(): VideoSource {
        return this.videoSource
    }

    /**
     * With a remote session only releaseRemoteSession runs and listener is not called; otherwise
     * the view is bound and playback resumes through attachAndStart.
     */
    fun start(listener: SessionCallback) {
        log(Log.INFO, "start Session")
        if (remoteSession != null) releaseRemoteSession() else attachAndStart(listener)
    }

    /**
     * The registry always drops the session, but the view is cleared, the session reset and
     * listener completed only without a remote session.
     */
    fun stop(listener: SessionCallback) {
        log(Log.INFO, "stopSession")
        SessionRegistry.removeSession(videoSource)
        if (remoteSession == null) {
            playerView.clear()
            resetSession()
            listener.onComplete()
        }
    }


    /**
     * The view is paused in every case; the local path then marks SUSPENDED, releases ads, drops
     * the cast listener and completes.
     */
    fun suspendSession(listener: SessionCallback) {
        log(Log.INFO, "suspendSession ${videoSource.getVideoId()}")
        playerView.pausePlayback()
        if (remoteSession != null) releaseRemoteSession() else {
            suspendPlayback()
            listener.onComplete()
        }
    }

    /**
     * Branches are tried in order and the first match wins, so a remote host is checked before
     * ERROR and PAUSED. Example: PAUSED on a local host becomes RESUMED and resumeIfNeeded then
     * plays and settles in PLAYING; a state such as LOADED reaches the last branch, but
     * resumeIfNeeded does nothing for it.
     */
    fun play(listener: SessionCallback) {
        log(Log.INFO, "play ${videoSource.getVideoId()}")
        when {
            videoSessionState == VideoSessionState.PLAYING -> return
            videoSessionState == VideoSessionState.FINISHED -> start(listener)
            videoSessionState == VideoSessionState.SUSPENDED -> resumeSession(listener)
            isRemoteHost() && videoSessionState != VideoSessionState.PLAYING -> {
                releaseRemoteSession()
            }

            videoSessionState == VideoSessionState.ERROR -> {
                // Assigned directly rather than through setState, so the state listener is not
                // told; playback only restarts once the reset view reports again.
                this.videoSessionState =
                    VideoSessionState.RESUMED
                playerView.reset()
            }

            videoSessionState != VideoSessionState.PLAYING -> {
                // Direct assignment, so the state listener does not hear of this RESUMED step.
                if (videoSessionState == VideoSessionState.PAUSED) this.videoSessionState =
                    VideoSessionState.RESUMED
                resumeIfNeeded()
            }
        }
    }


    /**
     * On a remote host the session pauses and then either seeks to live and returns when the
     * remote session already holds this source, or runs resumeCallback at once. Locally it sets
     * RESUMED, seeks the view to the stepped-back playhead, plays and completes. Both paths that
     * do not return end in seekToLive, which overwrites the playhead again.
     */
    private fun resumeSession(callback: SessionCallback) {
        log(Log.INFO, "resume session")
        registerCastListener()
        playheadPosition -= seekBackOffset
        if (isRemoteHost()) {
            pauseSession()
            if (remoteSession?.getId() == videoSource) {
                seekToLive()
                return
            } else {
                // This callback runs once playback has been started
                val resumeCallback = object : SessionCallback {
                    override fun onComplete() {
                        setState(VideoSessionState.RESUMED)
                        onDidPlay()
                        callback.onComplete()
                    }
                }
                // startPlayingNow sets PLAYING, then resumeCallback moves to RESUMED and onDidPlay
                // back to PLAYING, so the state listener sees each change.
                startPlayingNow()
                resumeCallback.onComplete()
            }
        } else {
            setState(VideoSessionState.RESUMED)
            playerView.seekTo(playheadPosition.toInt())
            resumeIfNeeded()
            callback.onComplete()
        }
        seekToLive()
    }

    private fun subscribeToPlayer() {
        playerView.addEventListener(variableListener)
    }

    /**
     * Handles events from the local player view by type; unknown types are ignored.
     */
    private val variableListener = PlayerEventListener { variable: PlayerEvent ->
        when (variable.getType()) {
            "video_loaded" -> {
                // The cast fails if the event holds no VideoSource under this key.
                this.videoSource = variable.getParam("videoSource") as VideoSource
                setState(VideoSessionState.LOADED)
            }

            "end" -> {
                playheadPosition = VOD_END
            }
            "didSetVideo" -> notifyResumed()
            "liveStreamAdLoadError" -> {
                // After an ad-load error on a live stream, server-side ad insertion is switched
                // off on the source and the same source is loaded again.
                videoSource.getSsai().isEnabled = false
                videoSource.getSsai().daiSdkType = DAISDKType.NO_SDK
                playerView.loadVideoSource(videoSource)
            }

            "play" -> {
                retryCount = 0
                updateProgress(variable)
                setPlaying()
            }

            "onError" -> {
                // PLAYER_ERROR and AUTO_RESTART reset the view while retryCount is below
                // maxRetries: with 3, the fourth such error in a row without a play event falls
                // through. Those types and AUTO_RETRY are then rewritten to SOURCE_ERROR in the
                // event's own data map, so the dispatched event carries it.
                val retryType = variable.getData()["retryType"]
                if ((retryType == "PLAYER_ERROR" || retryType == "AUTO_RESTART") && retryCount < maxRetries) {
                    retryCount += 1
                    playerView.reset()
                    return@PlayerEventListener
                }
                if (retryType == "PLAYER_ERROR" || retryType == "AUTO_RESTART" || retryType == "AUTO_RETRY") {
                    variable.getData()["retryType"] = "SOURCE_ERROR"
                }
                // Runs before ERROR is set, because pauseIfActive leaves an ERROR state unchanged.
                pause()
                dispatchToPlayer(VideoAnalytics.createEvent(variable.getData()))
                setState(VideoSessionState.ERROR)
                SessionRegistry.removeSession(videoSource)
                // resetSession moves on to FINISHED, so a listener sees ERROR and then FINISHED.
                resetSession()
            }

            "progress" -> {
                updateProgress(variable)
            }

            "pause" -> {
                pauseIfActive()
            }

            else -> {}
        }
    }

    /**
     * Does nothing while no player is set.
     */
    private fun dispatchToPlayer(variable: PlayerEvent) {
        player?.dispatchEvent(variable)
    }

    private fun startPlayingNow() {
        playheadPosition.let {
            setState(VideoSessionState.PLAYING)
        }
    }

    /**
     * The view is bound to this session before STARTED is set and the resume steps run.
     */
    private fun attachAndStart(listener: SessionCallback) {
        playerView.setVideoSession(this)
        setState(VideoSessionState.STARTED)
        resumeSession(listener)
    }

    private fun suspendPlayback() {
        setState(VideoSessionState.SUSPENDED)
        SessionRegistry.releaseAds(videoSource)
        unregisterCastListener()
    }

    /**
     * A missing playhead falls back to VOD_END, while a missing duration keeps the previous one;
     * both params are read as Int.
     */
    private fun updateProgress(variable: PlayerEvent) {
        playheadPosition = (variable.getParam("playheadPosition") as Int?)?.toLong() ?: VOD_END
        (variable.getParam("duration") as Int?)?.let {
            duration = it.toLong()
        }
    }

    private fun setPlaying() {
        setState(VideoSessionState.PLAYING)
    }

    fun refreshPlayerView() {
        playerView.onHostPause()
    }

    /**
     * The seek analytics event is sent only for a local session.
     */
    fun seekTo(position: Int) {
        log(Log.INFO, "seekTo")

        playheadPosition = position.toLong()
        playerView.seekTo(position)
        if (remoteSession == null) {
            dispatchToPlayer(analytics.createSeekEvent())
        }
    }

    // Plays at the given speed, where 1 is normal.
    fun setRate(rate: Int) {
        playerView.setPlayBackRate(rate.toFloat())
    }

    /**
     * Reads the view's time after seeking it to live and stores it plus liveDelay, e.g. 120000 on
     * live content gives 125000. With a remote session it marks liveState START for remoteListener
     * instead of sending a local seek event.
     */
    fun seekToLive() {
        playerView.seekToLive()
        val liveEdge = playerView.getCurrentTime()
        val seekPosition = liveEdge + liveDelay
        if (remoteSession != null) {
            liveState =
                SeekRemoteLiveState.START
        } else {
            dispatchToPlayer(analytics.createSeekEvent())
        }

        playheadPosition = seekPosition
        log(Log.INFO, "seekToLive ", " seekPosition $seekPosition")
    }


    fun getHostType(): VideoHostType {
        return videoHostType
    }

    /**
     * Ends in FINISHED, so a later play call goes through start again.
     */
    fun resetSession() {
        log(Log.INFO, "resetSession ", " VideoSession")
        setHostType(VideoHostType.MOBILE)
        duration = videoSource.getDuration()?.toLong() ?: VOD_END
        playheadPosition = VOD_END
        playerView.clear()
        clearRemoteSession()
        unregisterCastListener()
        setState(VideoSessionState.FINISHED)
        SessionRegistry.releaseSessionHandler(videoSource)
    }

    /**
     * remoteListener is released from the remote session before the reference is dropped.
     */
    private fun clearRemoteSession() {
        log(Log.INFO, "clearRemoteSession  ", "")
        setHostType(VideoHostType.MOBILE)
        remoteSession?.run {
            remoteSession?.release(remoteListener)
            remoteSession = null
        }
    }

    /**
     * Only a local session that is not suspended or finished is paused here.
     */
    fun pause() {
        log(Log.INFO, "pause")
        if (videoSessionState != VideoSessionState.SUSPENDED && videoSessionState != VideoSessionState.FINISHED
            && remoteSession == null) {
            pauseSession()
        }
    }

    /**
     * Acts only in RESUMED or PLAYING: the registry is told, the view plays and the state settles
     * in PLAYING.
     */
    private fun resumeIfNeeded() {
        if (videoSessionState == VideoSessionState.RESUMED || videoSessionState == VideoSessionState.PLAYING) {
            notifyResumed()
            playerView.play()
            setState(VideoSessionState.PLAYING)
        }
    }

    /**
     * Also reached from the didSetVideo event, so the registry attaches only a session already
     * resuming or playing.
     */
    private fun notifyResumed() {
        if (videoSessionState == VideoSessionState.RESUMED || videoSessionState == VideoSessionState.PLAYING)
            SessionRegistry.attachSession(videoSource)
    }

    private fun pauseSession() {
        playerView.pausePlayback()
        pauseIfActive()
    }

    fun setPlayer(player: FCVideoPlayer?) {
        this.player = player
    }

    private fun releaseRemoteSession() {
        // Nothing is done with an attached remote session here
        remoteSession?.let { }
    }


    /**
     * True only when the remote host reports host type 3; play and resumeSession branch on it.
     */
    fun isRemoteHost(): Boolean {
        val remoteHost = remoteMediaManager.getRemoteHost()
        return remoteHost.getHostType() == 3
    }

    fun getState(): VideoSessionState {
        return this.videoSessionState
    }

    fun getPlayerView(): PlayerView {
        return this.playerView
    }

    /**
     * One instance is kept so the listener removed is the same one that was added.
     */
    private val castListener: CastListener = DefaultCastListener()

    private fun registerCastListener() {
        if (!castListenerRegistered) {
            log(Log.INFO, "registerCastListener ")
            castListenerRegistered = true
            remoteMediaManager.addCastListener(castListener)
        }
    }

    /**
     * Runs even when nothing is registered and clears the flag, so the next registerCastListener
     * adds the listener again.
     */
    private fun unregisterCastListener() {
        log(Log.INFO, "unregisterCastListener ")
        castListenerRegistered = false
        remoteMediaManager.removeCastListener(castListener)
    }

    /**
     * Every call is logged, but the listener hears only real changes, e.g. PLAYING to PLAYING is
     * logged without a callback.
     */
    private fun setState(state: VideoSessionState) {
        log(Log.INFO, "SessionState ", "$state")
        val old = videoSessionState
        videoSessionState = state
        if (old != state) stateListener?.onStateChanged(this)
    }

    private fun setHostType(videoHostType: VideoHostType) {
        this.videoHostType = videoHostType
        log(Log.INFO, "setVideoHostType")
    }

    fun setStateListener(listener: SessionStateListener?) {
        stateListener = listener
    }

    /**
     * Each remote event is posted to handler, so field updates run on its looper thread; null
     * events are dropped there.
     */
    private val remoteListener = MediaEventListener { value: PlaybackEvent? ->
        handler.post {
            value?.let {
                playheadPosition = value.getLong("playheadPosition")
                duration = playerView.getDuration()
                var absolutePlayHeadPosition = playheadPosition
                // After a remote live seek has completed, the first event whose local time is
                // ahead of the remote playhead fixes delta, e.g. 125000 and 120000 give 5000.
                // liveState then returns to IDLE so delta is not captured again.
                if (liveState == SeekRemoteLiveState.COMPLETED && playerView.getCurrentTime() > playheadPosition) {
                    delta = playerView.getCurrentTime() - playheadPosition
                    liveState =
                        SeekRemoteLiveState.IDLE
                    log(
                        Log.INFO,
                        "setDelta",
                        "LiveEdge ${playerView.getCurrentTime()} playHeadPosition $playheadPosition delta $delta"
                    )
                }

                // Delta is added only while the view plays; otherwise the absolute position equals
                // the remote playhead.
                if (playerView.isPlaying()) {
                    absolutePlayHeadPosition = playheadPosition + delta
                }
                // Progress events are logged at VERBOSE, all others at INFO.
                if (value.getEventName() == "PROGRESS") {
                    log(
                        Log.VERBOSE,
                        "mediaEventListener",
                        "progress playHeadPosition $playheadPosition absolutePlayHeadPosition $absolutePlayHeadPosition delta $delta"
                    )
                } else {
                    val message = "${value.getEventName()} playHeadPosition $playheadPosition absolutePlayHeadPosition $absolutePlayHeadPosition delta $delta"
                    log(Log.INFO, "mediaEventListener", message)
                }

                when (value.getEventName()) {
                    "DID_PLAY" -> {
                        onDidPlay()
                    }

                    "PAUSED" -> {
                        pauseIfActive()
                        dispatchToPlayer(analytics.pauseEvent(videoHostType))
                    }

                    "FINISHED" -> if (videoSessionState != VideoSessionState.SUSPENDED) {
                        dispatchToPlayer(analytics.endEvent(videoHostType))
                        resetSession()
                    }

                    "PROGRESS" -> {
                        val currentDuration = duration
                        val liveEdge = playerView.getCurrentTime()
                        val liveEdgePosition = playerView.getCurrentTime()
                        val isLive = playerView.isLive()
                        val playerType: PlayerType = playerView.getPlayerType()
                        // Progress analytics carry the delta-adjusted playhead, not the raw remote
                        // one.
                        dispatchToPlayer(
                            VideoAnalytics.progressEvent(
                                absolutePlayHeadPosition, currentDuration, liveEdge, liveEdgePosition, isLive, playerType
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sets PLAYING, then pauseSession pauses the view and moves the state to PAUSED, so the play
     * event reports the view's position, playing flag and duration after that pause.
     */
    private fun onDidPlay() {
        this.setState(VideoSessionState.PLAYING)
        pauseSession()
        val playHeadPosition = playerView.getPosition()
        val isPlaying = playerView.isPlaying()
        val mediaDuration = playerView.getDuration()
        dispatchToPlayer(analytics.createPlayEvent(videoHostType, playHeadPosition, isPlaying, mediaDuration))
    }

    /**
     * SUSPENDED, FINISHED and ERROR are never replaced by PAUSED.
     */
    private fun pauseIfActive() {
        if (videoSessionState != VideoSessionState.SUSPENDED
            && videoSessionState != VideoSessionState.FINISHED
            && videoSessionState != VideoSessionState.ERROR) {
            setState(VideoSessionState.PAUSED)
        }
    }

    companion object {
        /**
         * Added to the live edge by seekToLive for live content only.
         */
        private const val LIVE_DELAY = 5000
        /**
         * Initial step back applied to the playhead on each resume.
         */
        private const val SEEK_BACK_OFFSET = 1000
        /**
         * Playhead and duration fallback when nothing better is known, and the playhead value
         * after end or reset.
         */
        private const val VOD_END = 100L
    }

    /**
     * Each entry is tagged VideoSession and carries the id, host type, player type and state;
     * extraMessage is appended right after the state with no separator.
     */
    private fun log(logLevel: Int, message: String, extraMessage: String = "") {
        val id = videoSource.getVideoId()
        val hostType = videoHostType
        val playerType = playerView.getPlayerType()
        logger.log(
            logLevel,
            "VideoSession",
            "${message} videoId $id videoHostType: ${hostType} playerType: ${playerType}  videoSessionState $videoSessionState$extraMessage"
        )
    }

    /**
     * Two controllers are equal when their video sources are equal, whatever their view or state.
     */
    override fun equals(other: Any?): Boolean {

        if (other != null && other is VideoSessionController) return this.videoSource == other.getVideoSource()
        return false
    }


}
