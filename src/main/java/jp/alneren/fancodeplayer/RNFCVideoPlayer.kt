/*
 * A React Native view built on FCVideoPlayer that forwards each VideoEvent to JavaScript through
 * RCTEventEmitter, keyed by the view id, and thins out progress events during main playback. A
 * Choreographer frame callback re-lays out the children and dispatches a global layout on every
 * frame until onHostDestroy or onInstanceDropped removes it. onInstanceCreated registers the
 * lifecycle listener that pauses playback on host pause, and those two teardown methods unregister
 * it.
 */
package jp.alneren.fancodeplayer

import android.content.Context
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.alneren.video.FCVideoPlayer
import core.VideoEvent
import internal.ReadableMapParser as EventMapper

class RNFCVideoPlayer(context: Context, private val applicationContext: ReactApplicationContext) :
    FCVideoPlayer(context), LifecycleEventListener {
    /**
     * Starts false, so the first progress event seen while playing always passes the throttle.
     */
    private var lastPlaybackState = false
    private val maxFrameCount = 10
    private var stallCount = 0
    private var frameCount = 0
    private val stallThreshold = 3
    override fun onVideoViewAttached() {
        super.onVideoViewAttached()
        requestLayout()
        registerForEvents()
        ViewCompat.setTranslationZ(this, 9999f)
    }

    override fun dispatchEvent(videoEvent: VideoEvent) {
        super.dispatchEvent(videoEvent)
        // The view must be created with a ReactContext, or this cast throws ClassCastException.
        val reactContext = context as ReactContext
        // Throttling applies only while main content plays; during ads or when not playing, every
        // event is forwarded.
        if (isPlayerPlaying() && !isAdPlaying()) {
            if ("progress" == videoEvent.getType()) {
                // Drops progress events while the playback state is unchanged and the stall threshold is exceeded
                if (lastPlaybackState != isPlayerPlaying() || frameCount >= maxFrameCount || stallCount <= stallThreshold) {
                    // stallCount stops at 4, so after a start or pause the first four progress
                    // events pass; after that, ten are dropped for each one sent, so one in eleven
                    // gets through.
                    if (stallCount <= stallThreshold) {
                        stallCount++
                    }
                    frameCount = 0
                    lastPlaybackState = isPlayerPlaying()
                } else {
                    frameCount++
                    return
                }
            }
            // Resetting here lets the next four progress events through unthrottled.
            if ("pause" == videoEvent.getType()) {
                stallCount = 0
            }
        }
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, videoEvent.getType(), EventMapper.toWritableMap(videoEvent.getData()))
    }

    override fun onInstanceCreated() {
        logEvent(Log.INFO, "onInstanceCreated")
        requestLayout()
        registerForEvents()
        ViewCompat.setTranslationZ(this, 9999f)
        applicationContext.addLifecycleEventListener(this)
    }

    // Lays out the children and dispatches a global layout on every frame
    private val frameCallback = object : Choreographer.FrameCallback {
        // Reposts itself each frame, so it keeps running until removeFrameCallback is called.
        override fun doFrame(l: Long) {
            onVideoSourceReceived()
            viewTreeObserver.dispatchOnGlobalLayout()
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    private fun registerForEvents() {
        // Removing before posting leaves one queued callback even when attach and instance
        // creation both call this.
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun onVideoSourceReceived() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is forced to exactly this view's measured size and placed at the origin.
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    measuredWidth,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    measuredHeight, View.MeasureSpec.EXACTLY
                )
            )
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    override fun onHostResume() {
        logEvent(Log.INFO, "onHostResume")
        super.onHostResume()
    }

    override fun onHostPause() {
        logEvent(Log.INFO, "onHostPause")
        // Pauses playback instead of calling the superclass.
        pausePlayback()
    }

    override fun onHostDestroy() {
        logEvent(Log.INFO, "onHostDestroy")
        super.onHostDestroy()
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        applicationContext.removeLifecycleEventListener(this)
    }

    fun onInstanceDropped() {
        logEvent(Log.INFO, "onInstanceDropped")
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        applicationContext.removeLifecycleEventListener(this)
        // Runs the same teardown as onHostDestroy, then detaches the view from its window.
        onDetachedFromWindow()
    }

    private fun logEvent(level: Int, event: String, message: String = "") {
        getLogger().log(
            level,
            TAG,
            "$event Id $id$message"
        )
    }

    companion object {
        private const val TAG = "RNFCVideoPlayer"
    }

    init {
        setAutoStart(false)
    }
}
