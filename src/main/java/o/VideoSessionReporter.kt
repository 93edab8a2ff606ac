/*
 * Sends video session analytics events through AnalyticsTracker. Flags ensure that start,
 * monitored and end events fire only on the matching state change. Most calls store the session
 * map they receive in lastFcMap. Later error and custom events merge that stored map in, so they
 * carry the same session fields. Conviva start events depend on a config switch and ignore the
 * analytics flag.
 */
package o

import internal.AnalyticsTracker
import internal.VideoPlayerSdk as AnalyticsConfig
import java.util.UUID

class VideoSessionReporter {

    /**
     * Built once per instance from the configured prefix, the current millis and a random UUID,
     * joined with no separators.
     */
    private val sessionId = "${AnalyticsConfig.getInstance().getSessionIdPrefix()}${System.currentTimeMillis()}${UUID.randomUUID()}"
    /**
     * Stays true until a start event goes out, so the first updateSession call with analytics on
     * sends a start instead of an update.
     */
    private var sessionNotStarted = true
    /**
     * Starts true, so endSession can send an end event even if startSession never ran;
     * startSession sets it to true again.
     */
    private var sessionActive = true
    /**
     * sendMonitored tracks only while this is true, so a monitored event follows only an earlier
     * unmonitored one.
     */
    private var monitored = false
    private var lastFcMap: MutableMap<String, Any?>? = null

    fun getSessionId(): String {
        return sessionId
    }

    /**
     * fcMap is changed in place: eventFlow is written into it before tracking.
     */
    fun startSession(analytics: Boolean, fcMap: MutableMap<String, Any?>, convivaMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        sessionActive = true
        //send session start
        if (analytics) {
            fcMap["eventFlow"] = "startAnalyticsSession"
            sendSessionStarted(fcMap)
        }
        //sending Conviva start event
        if (AnalyticsConfig.getInstance().isConvivaEnabled()) {
            sendConvivaSessionStarted(convivaMap)
        }
    }


    fun updateSession(analytics: Boolean, fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        // With analytics on, the first call sends videoSessionStarted with eventFlow
        // updateAnalyticsSession, and later calls send videoSessionUpdated; with analytics off,
        // the map is stored and nothing is sent.
        if (analytics && sessionNotStarted) {
            fcMap["eventFlow"] = "updateAnalyticsSession"
            sendSessionStarted(fcMap)
        } else if (analytics) {
            sendSessionUpdated(fcMap)
        }
    }

    fun sendUnmonitored(fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        monitored = true
        AnalyticsTracker.track("videoSessionUnmonitored", fcMap)
    }

    fun sendMonitored(fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        if (monitored) {
            monitored = false
            AnalyticsTracker.track("videoSessionMonitored", fcMap)
        }
    }

    private fun sendSessionStarted(fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        sessionNotStarted = false
        AnalyticsTracker.track("videoSessionStarted", fcMap)
    }

    private fun sendConvivaSessionStarted(map: MutableMap<String, Any?>) {
        AnalyticsTracker.track("convivaVideoSessionStarted", map)
    }

    private fun sendSessionUpdated(fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        AnalyticsTracker.track("videoSessionUpdated", fcMap)
    }

    fun sendVideoError(errorMap: MutableMap<String, Any?>) {
        // putAll overwrites errorMap entries whose keys also appear in the stored session map, so
        // session values win on conflict.
        lastFcMap?.let { errorMap.putAll(it) }
        AnalyticsTracker.track("videoSessionError", errorMap)
    }

    fun sendLiveStreamAdLoadError(errorMap: MutableMap<String, Any?>) {
        lastFcMap?.let { errorMap.putAll(it) }
        AnalyticsTracker.track("liveStreamAdLoadError", errorMap)
    }

    fun sendHttpLoadError(errorMap: MutableMap<String, Any?>) {
        // Unlike the other error events, this merges only the allowlisted session keys.
        errorMap.putAll(locationToArray())
        AnalyticsTracker.track("httpLoadError", errorMap)
    }

    fun sendEvent(event: String, fcMap: MutableMap<String, Any?>) {
        lastFcMap?.let { fcMap.putAll(it) }
        AnalyticsTracker.track(event, fcMap)
    }

    // Keeps only the session entries whose keys are in the allowed key list.
    private fun locationToArray(): MutableMap<String, Any?> {
        var map = mutableMapOf<String, Any?>()
        try {
            // filter returns a new map, so the result is detached from lastFcMap; a null session
            // or a thrown exception leaves the map empty.
            lastFcMap?.filter {
                HttpErrorKeys.getAllowedKeys().contains(it.key)
            }?.let { session ->
                map = session as MutableMap<String, Any?>
            }
        } catch (ecx: Exception) {
            ecx.printStackTrace()
        }
        return map
    }

    private fun sendSessionEnd(fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        // Sends at most one end event per start, because the flag is cleared on the first end.
        if (sessionActive) {
            sessionActive = false
            AnalyticsTracker.track("videoSessionEnd", fcMap)
        }
    }

    fun endSession(fcMap: MutableMap<String, Any?>) {
        lastFcMap = fcMap
        sendSessionEnd(fcMap)
    }

    companion object {
        // No-op.
        @JvmStatic
        fun checkBitRateMap(bitRateMap: MutableMap<String, Any>) {
        }
    }
}
