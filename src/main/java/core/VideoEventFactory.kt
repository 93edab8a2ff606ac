/*
 * Every builder returns a VideoEvent. The private event helper turns name-value pairs into the
 * data map, while builders that receive a map pass it straight through. Instance methods cover
 * playback, buffering, fullscreen and ad events; the companion's static ones let Java callers
 * build state, progress, duration and error events. Host and player types are stored as their enum
 * names, and null values such as an unknown duration are kept as null entries.
 */
package core

import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType

/**
 * Builds the events a player sends on to JavaScript. Each name is one that FCPlayerManager exports
 * (its direct event types) or, where none fits, a name chosen here and listed in the README.
 */
class VideoEventFactory {

    fun startEvent() = event("playerAttached")

    fun logoutEvent() = event("logout")

    fun pauseEvent(hostType: VideoHostType) = event("pause", "hostType" to hostType.name)

    /**
     * Two builders share the name play with different keys: this one carries the state flags,
     * while createPlayEvent carries position and duration, so a receiver must read whichever keys
     * it finds.
     */
    fun playEvent(hostType: VideoHostType, isPlaying: Boolean, isLive: Boolean, isSeekable: Boolean) =
        event("play", "hostType" to hostType.name, "isPlaying" to isPlaying, "isLive" to isLive, "isSeekable" to isSeekable)

    // The remote host's play event: where its playhead stands, whether it plays and how long the media is.
    fun createPlayEvent(hostType: VideoHostType, playheadPosition: Long, isPlaying: Boolean, duration: Long) =
        event("play", "hostType" to hostType.name, "playheadPosition" to playheadPosition, "isPlaying" to isPlaying, "duration" to duration)

    fun endEvent(hostType: VideoHostType) = event("end", "hostType" to hostType.name)

    fun readyEvent() = event("ready")

    fun bufferingStartedEvent() = event("buffering_started")

    fun bufferingCompletedEvent() = event("buffering_completed")

    fun updateBufferEvent(percentComplete: Int?) = event("update_buffer_progress", "percentComplete" to percentComplete)

    fun enterFullscreenEvent() = event("event_enter_fullscreen")

    fun enterFullscreenExtraEvent() = event("event_before_enter_fullscreen")

    fun exitFullscreen() = event("event_exit_fullscreen")

    fun rewindEvent() = event("event_rewind_button_clicked")

    fun createSeekEvent() = event("seek_completed")

    fun cuePointsEvent(data: Map<String, Any?>) = VideoEvent("onCuePointsChanged", data)

    fun trackSelectedEvent(data: Map<String, Any?>) = VideoEvent("onTrackSelected", data)

    fun adTrackingEvent() = event("adTrackingEvent")

    fun adBreakStartedEvent(data: Map<String, Any?>) = VideoEvent("adBreakStarted", data)

    fun adBreakEndedEvent() = event("adBreakEnded")

    fun adStartedEvent(data: Map<String, Any?>) = VideoEvent("adStarted", data)

    fun adEndedEvent() = event("adEnded")

    fun adTappedEvent() = event("adTapped")

    fun adSkippedEvent() = event("adSkipped")

    fun adAnalyticsEvent() = event("adAnalyticsUpdate")

    companion object {
        // mapOf keeps the last value for a repeated key, so passing the same name twice keeps only
        // the second pair.
        private fun event(name: String, vararg data: Pair<String, Any?>) = VideoEvent(name, mapOf(*data))

        // The player view's state once it has its video.
        @JvmStatic
        fun playerStateEvent(state: Map<String, Any?>) = VideoEvent("metadata_loaded", state)

        @JvmStatic
        fun videoInfoEvent(data: Map<String, Any?>) = VideoEvent("videoInfoKnown", data)

        @JvmStatic
        fun durationEvent(duration: Long?) = event("change_duration", "duration" to duration)

        @JvmStatic
        fun progressEvent(
            playheadPosition: Long?, duration: Long?, currentTime: Long, playerDuration: Long,
            isInXdkMode: Boolean, playerType: PlayerType
        ) = event(
            "progress", "playheadPosition" to playheadPosition, "duration" to duration, "currentTime" to currentTime,
            "playerDuration" to playerDuration, "isInXdkMode" to isInXdkMode, "playerType" to playerType.name
        )

        @JvmStatic
        fun errorEvent(errorCode: String, errorMessage: String, errorType: String, extra: Map<String, Any?>) =
            VideoEvent("onError", extra + mapOf("errorCode" to errorCode, "errorMessage" to errorMessage, "errorType" to errorType))

        // The error a session reports once its retries are spent, with the player's error data.
        @JvmStatic
        fun createEvent(data: Map<String, Any?>) = VideoEvent("onError", data)
    }
}
