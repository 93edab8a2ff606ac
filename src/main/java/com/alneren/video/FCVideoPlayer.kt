package com.alneren.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout

import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.HostState
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.network.NetworkUtil
import com.alneren.video.session.VideoSessionState

import app.VideoSessionManager
import common.Logger as VideoLogger
import core.PlayerCallbacks
import core.VideoEvent
import core.VideoEventFactory
import core.VideoSessionEntry
import internal.VideoPlayerSdk as VideoSdk
import o.PlayerEventListener
import o.SessionStateListener
import o.VideoSessionController as VideoSession

/**
 * View that hosts a session's player view, moves the session through its states as the host is
 * attached, resumed, paused, detached or destroyed, and forwards player events to the registered
 * listeners.
 */
open class FCVideoPlayer : RelativeLayout, SessionStateListener {

  private val LOGGER: VideoLogger = VideoSdk.getInstance().logger
  private val eventMapper: VideoEventFactory = VideoEventFactory()
  private val listeners: MutableList<PlayerEventListener> = mutableListOf()

  /**
   * Host lifecycle state; the strictly-less-than test in updateHostState and the ordering tests on
   * session states assume both enums are declared in lifecycle order.
   */
  private var hostState = HostState.CREATED

  //Player related states
  private var pendingPlayStart: Boolean = true
  /**
   * Stays false until setAutoStart or enableAutoStart, so startVideoSession only stores the source
   * and no session is set up.
   */
  private var autoStart: Boolean = false
  /**
   * Guards onVideoSourceReceived so setup runs once per source; startVideoSession and a FINISHED
   * session set it back to true.
   */
  private var needsSetup: Boolean = true
  private var volume: Float = 1f

  private var bitRate: Int = 0
  private var maxBitRate: Int = 0

  private var bitRateMin: Int = 0
  private var playerView: PlayerView? = null
  private var videoSessionEntry: VideoSessionEntry? = null
  private var isRegistered: Boolean = false
  private var pausedByXdk: Boolean = false
  private lateinit var videoSource: VideoSource

  /**
   * One shared no-op callback for session calls that need one; it holds no state, so reuse is
   * harmless.
   */
  private val emptyListener = NoOpSessionListener()

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr, 0
  )


  protected fun setAutoStart(autoStart: Boolean) {
    this.autoStart = autoStart
  }

  open fun onVideoViewAttached() {}

  open fun onInitSettingsApplied() {}

  // Told when the host mounts this player (mountPlayerView), before its session is set up.
  open fun onInstanceCreated() {}

  // The host mounts the player: the stored source's session is set up from now on.
  fun mountPlayerView() {
    onInstanceCreated()
    enableAutoStart()
  }

  // Called by a new session entry before it adds its player view, the only child this view shows.
  fun prepare() {
    removeAllViews()
  }

  // No logout is held pending by a player view here (PlayerView.hasPendingLogout), so there is
  // nothing to clear.
  fun clearLogoutState() {}

  // Seeks the session's playback to the position in milliseconds.
  fun setSeek(position: Int) {
    videoSessionEntry?.videoSession?.seekTo(position)
  }

  fun setVideoToken(videoToken: String) {}
  fun setAutoPlay(autoPlay: Boolean) {}
  fun setAsyncVideoProgress() {}

  fun getLogger() = LOGGER

  fun enableAutoStart() {
    this.autoStart = true
    onVideoSourceReceived()
  }

  fun getPlayerType(): PlayerType =
    if (this::videoSource.isInitialized) videoSource.getPlayerType() else PlayerType.ALNEREN

  fun getVideoSource(): VideoSource? = if (this::videoSource.isInitialized) videoSource else null

  // Sets up the session and player view for the current video source
  private fun onVideoSourceReceived() {

    printLogs(Log.INFO, TAG, "afterVideoSourceReceived")


    // enableAutoStart can run before any source is set; the lateinit field must not be read then.
    if (!this::videoSource.isInitialized) return

    if (!videoSource.isStreamable() || !needsSetup) return

    printLogs(Log.INFO, TAG, "afterVideoSourceReceived  success")

    // Cleared before the session checks, so a LOADING session does not set up again on a later
    // call; the state listener finishes the work instead.
    needsSetup = false
    setBackgroundColor(Color.BLACK)

    // Bind with factory if session has changed or no session exists
    if (videoSessionEntry?.videoSession == null || videoSessionEntry?.getVideoSource() !== videoSource) {
      videoSessionEntry = VideoSessionManager.createSession(videoSource, this)
    }

    // Loading in progress
    if (videoSessionEntry?.videoSession?.getState() == VideoSessionState.LOADING
    ) return

    // Forces registerForEvents to attach listeners to the newly taken player view even if the
    // previous one was registered.
    isRegistered = false
    playerView = videoSessionEntry!!.videoSession.getPlayerView()
    registerForEvents()
    videoSessionEntry!!.videoSession.setStateListener(this)

    // Let the host state decide whether the session is started, resumed or left alone.
    processNextSessionState(videoSessionEntry!!.videoSession)

    onInitSettingsApplied()

    dispatchEvent(eventMapper.startEvent())
  }

  /*
    Decide what to do with the session based on the session state and hostState
   */
  private fun processNextSessionState(sessionState: VideoSession?) {

    printLogs(
      Log.INFO,
      TAG,
      "processNextVideoSessionState ${sessionState?.getState()} ${hostState}")

    // Any host state up to attached counts as resumed here; PAUSED, DEATTACHED and DESTROYED are
    // left untouched, so those hosts only drive remote-host sessions below.
    when (hostState) {

      HostState.RESUMED, HostState.ATTACHED, HostState.CREATED -> {
        hostState = HostState.RESUMED
      }
      else -> Unit
    }

    // A PLAYING session needs nothing; a local session is only started or resumed while the host
    // is RESUMED.
    if (videoSessionEntry == null ||
      videoSessionEntry!!.videoSession.getState() == VideoSessionState.PLAYING ||
      sessionState == null ||
      (hostState != HostState.RESUMED && sessionState.isRemoteHost().not())
    ) return


    when (sessionState.getState()) {

      VideoSessionState.LOADED -> {
        bindAndStart(sessionState)
      }

      VideoSessionState.CREATED -> {
        sessionState.load()
      }

      VideoSessionState.SUSPENDED -> {
        resumeWhenReady(sessionState)
      }

      // pausePlayback seeks the session to its live edge, then a PAUSED session is told to play.
      VideoSessionState.PAUSED -> {
        pausePlayback()
        sessionState.play(emptyListener)
      }

      else -> Unit
    }
  }

  // Applies the player settings once the player view has its video.
  fun onPlayerReady() {

    // didSetVideo can arrive after the session has ended and playerView is gone.
    if (playerView == null) return

    // Settings are reapplied on every new video because they are kept in fields even while no
    // player view exists.
    applyBitRateSettings()
    setResizeMode(0)
    setScalingMode(1)
    setVolume(volume)


    dispatchEvent(VideoEventFactory.playerStateEvent(playerView!!.getPlayerState()))

    onVideoViewAttached()
  }

  private fun applyBitRateSettings() {
    playerView?.setBitRateRange(bitRateMin, maxBitRate)
    playerView?.updateBitRate(bitRate)
  }

  //======================== APIs that manage player and session lifecycle and state. =================//
  // Play/Resume request with the current video source, if one is set.
  fun setPlay(start: Boolean) {
    if (this::videoSource.isInitialized) {
      setPlay(start, videoSource)
    }
  }

  // Play/Resume start request with a video source
  fun setPlay(start: Boolean, newSource: VideoSource) {
    printLogs(
      Log.INFO,
      TAG,
      "setPlay $start")

    if (start) {
      when {
        // If session has not started then create a new session
        shouldStartSession(newSource) -> {
          startVideoSession(newSource)
        }
        // If another session is the current one, resume this one once it is ready
        videoSessionEntry != null && VideoSessionManager.getActiveSession() != videoSessionEntry!!.videoSession ->
          resumeWhenReady(videoSessionEntry!!.videoSession)
        // otherwise we only need to resume the current session.
        else -> {
          videoSessionEntry?.videoSession?.play(emptyListener)
        }
      }
    } else {
      videoSessionEntry?.videoSession?.pause()
    }
  }

  // Checks to see if we should start the session or not
  private fun shouldStartSession(source: VideoSource): Boolean {
    // A new session starts when there is none, the source object differs, or the previous one
    // ended or failed.
    return videoSessionEntry == null ||
      !this::videoSource.isInitialized ||
      source != videoSource ||
      videoSessionEntry?.videoSession?.getState() == VideoSessionState.FINISHED ||
      videoSessionEntry?.videoSession?.getState() == VideoSessionState.ERROR
  }

  fun applySessionRate(i: Int) {
    videoSessionEntry?.videoSession?.let {
      it.setRate(i)
    }
  }

  fun pausePlayback() {
    videoSessionEntry?.videoSession?.let {
      it.seekToLive()
    }
  }

  // Duration reported by the session.
  fun getSessionDuration(): Long {
    // Long.MIN_VALUE means no session; callers must check for it before doing arithmetic with the
    // result.
    return videoSessionEntry?.let { it.videoSession.getDuration() } ?: Long.MIN_VALUE
  }

  // Position reported by the session.
  fun getSessionPosition(): Long {
    return videoSessionEntry?.let { it.videoSession.getPlayheadPosition() } ?: Long.MIN_VALUE
  }

  /**
   * True when a session exists and its state is at or before PLAYING.
   * */
  fun isSessionFinishedOrBefore(): Boolean {
    val entry = videoSessionEntry
    // Relies on the session state order: every state declared up to PLAYING counts.
    return entry != null && entry.videoSession.getState() <= VideoSessionState.PLAYING
  }

  // Duration reported by the player view.
  fun getPlayerLength(): Long {
    return playerView?.getDuration() ?: Long.MIN_VALUE
  }

  fun setResizeMode(i: Int) {
    playerView?.setResizeMode(i)
  }

  fun setScalingMode(i: Int) {
    playerView?.setScalingMode(i)
  }

  fun setVolume(f: Float) {
    volume = f
    playerView?.setVolume(f)
  }

  fun setBitRate(rate: Int) {
    bitRate = rate
    playerView?.updateBitRate(bitRate)
  }

  fun setBitRange(min: Int, max: Int) {
    bitRateMin = min
    maxBitRate = max
    playerView?.setBitRateRange(bitRateMin, maxBitRate)
  }

  fun setPlaybackRate(ratio: Float) {
    playerView?.setPlayBackRate(ratio)
  }

  fun sendLogoutEvent() {
    dispatchEvent(eventMapper.logoutEvent())
  }

  // Start video player for the video source.
  fun startVideoSession(source: VideoSource) {
    // Saves reference to the video source; sets up the session right away when auto start is on.
    videoSource = source
    needsSetup = true

    printLogs(
      Log.INFO,
      TAG,
      "startVideoSession $autoStart ")

    // Without auto start the source is only stored; enableAutoStart finishes setup later.
    if (autoStart) {
      onVideoSourceReceived()
    }
  }

  // Performs resume tasks.
  open fun onHostResume() {

    LOGGER.log(Log.INFO, TAG, "onHostResume")

    // Restores the SDK and tracker only if onHostPause stopped them.
    if (pausedByXdk) {
      VideoSdk.getInstance().activate()
      PlayerCallbacks.Tracker.start()
    }

    resumeIfPossible(HostState.RESUMED)

    // Enable ads
    playerView?.enableAds()

    pausedByXdk = false
  }

  fun isPlayerPlaying(): Boolean {
    return playerView?.isPlaying() ?: false
  }

  fun isAdPlaying(): Boolean {
    return playerView?.isAdPlaying() ?: false
  }

  fun isLogoutPending(): Boolean {
    return playerView?.hasPendingLogout() ?: false
  }

  fun isLiveStream(): Boolean {
    return if (this::videoSource.isInitialized) videoSource.isLiveContent() else playerView?.isLive() ?: false
  }

  // Performs pause tasks.
  open fun onHostPause() {

    printLogs(
      Log.INFO,
      TAG,
      "onHostPause")

    updateHostState(HostState.PAUSED)

    videoSessionEntry?.videoSession?.refreshPlayerView()

    // When the SDK is inactive it is activated only so the tracker can be stopped.
    if (VideoSdk.getInstance().isActive().not()) {
      VideoSdk.getInstance().activate()
      PlayerCallbacks.Tracker.stop()
      pausedByXdk = true
    }
  }

  // This method is called when attached to window
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    registerForEvents()

    printLogs(
      Log.INFO,
      TAG,
      "onAttachedToWindow")

    // Set after registering so the next processNextSessionState call treats the host as resumable.
    hostState = HostState.ATTACHED
    videoSessionEntry?.videoSession?.setStateListener(this)
  }

  // Updates the host state when detached from window
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    printLogs(Log.INFO, TAG, "onDetachedFromWindow")
    updateHostState(HostState.DEATTACHED)
  }

  // Sets the host state and resumes the session when allowed
  private fun resumeIfPossible(state: HostState) {
    hostState = state

    if (canResumeSession()) {
      printLogs(Log.INFO, TAG, "resumeVideoSession")
      processNextSessionState(videoSessionEntry?.videoSession)
    }
  }

  // Updates hostState (Pause, Detached)
  private fun updateHostState(state: HostState) {

    // An active session is suspended and the host state set outright; otherwise the state only
    // moves forward, e.g. PAUSED never overwrites DEATTACHED if that is declared later.
    if (canPauseOrDetach()) {
      hostState = state
      videoSessionEntry!!.videoSession.suspendSession(emptyListener)
      return
    }

    if (hostState < state) hostState = state
  }

  // True if the session is resumable and the host is RESUMED or ATTACHED
  private fun canResumeSession(): Boolean {
    return videoSessionEntry != null
      && videoSessionEntry!!.isInStartedState()
      && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED)
  }

  // True if the session is active and the host is RESUMED, ATTACHED or DEATTACHED
  private fun canPauseOrDetach(): Boolean {
    return videoSessionEntry != null
      && videoSessionEntry!!.isSessionActive()
      && (hostState == HostState.RESUMED
      || hostState == HostState.ATTACHED
      || hostState == HostState.DEATTACHED)
  }

  // Host destroy method
  open fun onHostDestroy() {

    try {
      LOGGER.log(Log.INFO, TAG, "onHostDestroy")
      hostState = HostState.DESTROYED
      videoSessionEntry?.videoSession?.stop(emptyListener)
      // Errors during teardown are printed and swallowed so destroying the host never throws.
      removeAllViews()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  // Ends the session the session manager keeps for the given source, if any
  fun attachVideoSource(videoSource: VideoSource) {
    val sessionState = VideoSessionManager.getPlaybackSession(videoSource)
    sessionState?.stop(emptyListener)
  }

  // Current playback time reported by the player view.
  fun getCurrentTime(): Long {
    return playerView?.getCurrentTime() ?: Long.MIN_VALUE
  }

  // Duration reported by the player view.
  fun getPlayerDuration(): Long {
    return playerView?.getDuration() ?: Long.MIN_VALUE
  }

  fun isInXdkMode(): Boolean {
    return playerView?.isInXdkMode() ?: false
  }

  // Resume playback once the session manager has the session ready.
  private fun resumeNewSession() {
    printLogs(
      Log.INFO, TAG, "resumeNewVideoSession")

    // Track states for newly resumed player view
    registerForEvents()

    // Session register and start
    VideoSessionManager.setActiveSession(videoSessionEntry?.videoSession)
    // The session the manager reports after binding is the one this view listens to.
    val videoSession = VideoSessionManager.getActiveSession()
    videoSession!!.setStateListener(this)
    // Sends the player position as a duration event before resuming the session.
    dispatchEvent(VideoEventFactory.durationEvent(playerView?.getPosition()))
    videoSessionEntry?.videoSession?.play(emptyListener)
  }

  /**
   * Binds the session and starts it for a loaded state session
   * */
  private fun startNewSession(videoSession: VideoSession) {
    printLogs(Log.INFO, TAG, "startNewVideoSession")

    // Track states for newly resumed player view
    registerForEvents()

    VideoSessionManager.setActiveSession(videoSession)

    val player = VideoSessionManager.getActiveSession()
    player!!.setStateListener(this)
    videoSession.start(emptyListener)
  }

  // Registers a listener for the events that dispatchEvent hands on, such as the player controls'.
  fun addListener(listener: PlayerEventListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: PlayerEventListener) {
    listeners.remove(listener)
  }

  open fun dispatchEvent(videoEvent: VideoEvent) {
    for (listener in listeners) {
      listener.onEvent(videoEvent)
    }
  }

  private fun printLogs(
    level: Int,
    tag: String,
    message: String = ""
  ) {
    LOGGER.log(level, TAG, "$tag Id $id $message")
  }

  fun addContextData(contextMap: Map<String, Any>) {
    videoSource.getContextParams().putAll(contextMap)
    VideoSessionManager.getSession(videoSource)?.let {
      it.getVideoSource().getContextParams().putAll(contextMap)
      VideoSdk.getInstance().activate()
      PlayerCallbacks.Tracker.updateContext(it)
    }
  }

  private fun bindAndStart(videoSession: VideoSession) {
    VideoSessionManager.INSTANCE.replaceActiveSession(videoSession) { startNewSession(videoSession) }
  }

  private fun resumeWhenReady(videoSession: VideoSession) {
    VideoSessionManager.INSTANCE.replaceActiveSession(videoSession) { resumeNewSession() }
  }

  /**
   * Registers the player and network listeners once, when a player view is present
   */
  private fun registerForEvents() {

    printLogs(
      Log.INFO,
      TAG,
      "registerForEvents $isRegistered  playerVideoView ${playerView != null}")

    synchronized(this) {
      // Adds the listeners at most once per player view; with no view yet, a later call does it.
      if (!isRegistered && playerView != null) {

        isRegistered = true

        playerView?.addEventListener(eventListener)
        //Callback for network connectivity changes
        NetworkUtil.getInstance().addListener(networkListener)
      }
    }
  }

  /**
   * Unregister for callbacks, called when the session is finished or suspended
   */
  private fun unregisterForEvents() {
    printLogs(
      Log.INFO,
      TAG,
      "unregisterForEvents")

    synchronized(this) {
      isRegistered = false
      NetworkUtil.getInstance().removeListener(networkListener)


      playerView?.removeEventListener(eventListener)
    }
  }

  override fun onStateChanged(session: VideoSession) {
    printLogs(
      Log.INFO,
      TAG,
      "IVideoSessionStateListener ${session.getState()}")

    // CREATED and LOADED need a next step (load or start); other states only change listener
    // registration or release the entry.
    if (session.getState() != VideoSessionState.CREATED && session.getState() != VideoSessionState.LOADED) {
      if (session.getState() == VideoSessionState.FINISHED) {
        unregisterForEvents()
        videoSessionEntry?.release()
        videoSessionEntry = null
        // A finished entry is dropped so the next setup creates a new entry.
        needsSetup = true
      } else if (session.getState() == VideoSessionState.SUSPENDED) {
        unregisterForEvents()
      } else if (session.getState() == VideoSessionState.RESUMED) {
        registerForEvents()
      }
    } else {
      processNextSessionState(session)
    }
  }

  private val eventListener = PlayerEventListener { event ->
    when (event.getType()) {

      "didSetVideo" -> {
        onPlayerReady()
      }

      "videoInfoKnown" -> {
        dispatchEvent(VideoEventFactory.videoInfoEvent(event.getData()))
        applyBitRateSettings()
      }

      "pause" -> {
        videoSessionEntry?.run {
          if (this@run.videoSession.getHostType() == VideoHostType.MOBILE) {
            dispatchEvent(eventMapper.pauseEvent(VideoHostType.MOBILE))
          }
        }
      }

      "play" -> {
        videoSessionEntry?.apply {
          if (this.videoSession.getHostType() == VideoHostType.MOBILE) {
            dispatchEvent(
              eventMapper.playEvent(
                VideoHostType.MOBILE,
                isPlayerPlaying(),
                isLiveStream(),
                playerView!!.isSeekable()
              )
            )
          }

          // Only the first play event of this view does this; for live content it then seeks the
          // session to its live edge.
          if (pendingPlayStart) {
            pendingPlayStart = false

            if (isLiveStream()) {
              videoSessionEntry!!.videoSession.seekToLive()
            }
          }
        }
      }

      "end" -> {
        videoSessionEntry?.run {
          if (this.videoSession.getHostType() == VideoHostType.MOBILE) {
            dispatchEvent(eventMapper.endEvent(VideoHostType.MOBILE))
            attachVideoSource(videoSource)
          }
        }
      }

      "video_loaded" -> {
        // Throws if the param is missing or not a VideoSource.
        videoSource = event.getParam("videoSource") as VideoSource
      }

      "ready" -> {
        dispatchEvent(eventMapper.readyEvent())
      }

      "buffering_completed" -> {
        dispatchEvent(eventMapper.bufferingCompletedEvent())
      }

      "buffering_started" -> {
        dispatchEvent(eventMapper.bufferingStartedEvent())
      }

      "progress" -> {
        // Values may be absent; the nulls are passed on rather than replaced with zero.
        val playhead = event.getParam("playheadPosition") as Int?
        val duration = event.getParam("duration") as Int?
        dispatchEvent(
          VideoEventFactory.progressEvent(
            playhead?.toLong(),
            duration?.toLong(),
            getCurrentTime(),
            getPlayerDuration(),
            isInXdkMode(),
            playerView!!.getPlayerType()
          )
        )
      }

      "event_exit_fullscreen" -> {
        dispatchEvent(eventMapper.exitFullscreen())
      }

      "event_enter_fullscreen" -> {
        dispatchEvent(eventMapper.enterFullscreenEvent())
        dispatchEvent(eventMapper.enterFullscreenExtraEvent())
      }

      "change_duration" -> {
        val duration = event.getParam("duration") as Int?
        dispatchEvent(VideoEventFactory.durationEvent(duration?.toLong()))
      }

      "onCuePointsChanged" -> {
        val cuePoints = event.getData()
        dispatchEvent(eventMapper.cuePointsEvent(cuePoints))
      }
      "adTrackingEvent" -> {
        dispatchEvent(eventMapper.adTrackingEvent())
      }
      "adBreakStarted" -> {
        dispatchEvent(eventMapper.adBreakStartedEvent(event.getData()))
      }
      "adBreakEnded" -> {
        dispatchEvent(eventMapper.adBreakEndedEvent())
      }
      "adStarted" -> {
        dispatchEvent(eventMapper.adStartedEvent(event.getData()))
      }
      "adEnded" -> {
        dispatchEvent(eventMapper.adEndedEvent())
      }
      "adTapped" -> {
        dispatchEvent(eventMapper.adTappedEvent())
      }
      "adSkipped" -> {
        dispatchEvent(eventMapper.adSkippedEvent())
      }

      "adAnalyticsUpdate" -> {
        dispatchEvent(eventMapper.adAnalyticsEvent())
      }
      "event_rewind_button_clicked" -> {
        dispatchEvent(eventMapper.rewindEvent())
      }
      "update_buffer_progress" -> {
        val percentage = event.getParam("percentComplete") as Int?
        dispatchEvent(eventMapper.updateBufferEvent(percentage))
      }
      "onTrackSelected" -> {
        dispatchEvent(eventMapper.trackSelectedEvent(event.getData()))
      }
    }
  }

  // Status 0 means no network: pause and report the error, otherwise resume playback
  private val networkListener = NetworkUtil.Listener { networkInfo: Int ->
    printLogs(
      Log.INFO,
      "networklistener $networkInfo")
    // Network callbacks may arrive off the main thread; session and view calls are posted to it.
    Handler(Looper.getMainLooper()).post {
      // Status 0 means no network: playback pauses and an error event is sent; any other status
      // resumes.
      if (networkInfo == 0) {
        setPlay(false)
        dispatchEvent(
          VideoEventFactory.errorEvent(
            "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
            "Network is not available",
            "NO_INTERNET",
            HashMap()
          )
        )
      } else {
        setPlay(true)
      }
    }
  }

  companion object {
    private const val TAG = "FCVideoPlayer"

    // Ends the analytics and ads of the session that plays the source.
    @JvmStatic
    fun clearAnalyticsVideoSession(videoSource: VideoSource) {
      VideoSessionManager.clearSessionFor(VideoSessionManager.INSTANCE, videoSource)
    }

    @JvmStatic
    fun bindVideoSource(videoSource: VideoSource) {
      VideoSessionManager.attachSession(videoSource)
    }
  }
}
