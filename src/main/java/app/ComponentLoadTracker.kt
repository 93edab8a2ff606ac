/*
 * Builds component-load analytics events and sends them to the in-house tracker on a background
 * thread. Each public track method drops null or empty component names and passes the rest to one
 * shared sender, which fills in the event name, a timestamp and optional properties. trackOnce
 * also needs a listener, registered through setTrackEventListener, that approves tracking. After
 * one successful send, trackOnce stays silent for the life of the instance.
 */
package app

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.TaskRunner.runInBackground

class ComponentLoadTracker {
    // Cleared after trackOnce has sent its event
    private var enabled = true

    private var trackEventListener: ShouldTrackEventListener? = null

    private val eventDispatcher = EventDispatcher()

    private fun sendEvent(
        componentName: String, loadInstanceId: String?, source: String?,
        eventName: String? = ""
    ) {
        runInBackground {
            // An empty eventName falls back to "ComponentLoaded", and trackWithDefault relies on
            // this through the default value; otherwise the given name is passed through.
            val event = if (eventName?.isEmpty() == true) NewEvents(
                "ComponentLoaded", EventCategory.`$UNKNOWN`
            ) else {
                NewEvents(
                    eventName, EventCategory.`$UNKNOWN`
                )
            }
            if (componentName.isNotEmpty()) {
                event.addProperty("componentName", componentName)
            }
            // The timestamp is read when the background task runs, not when the track method was
            // called.
            event.addProperty("timeStamp", System.currentTimeMillis().toString())
            if (loadInstanceId.isNullOrEmpty().not()) {
                event.addProperty("loadInstanceId", loadInstanceId)
            }
            if (source.isNullOrEmpty().not()) {
                event.addProperty("previousScreenName", source)
            }
            eventDispatcher.dispatch(event, EventTracker.IN_HOUSE)
        }
    }

    // Sends the event only once, and only when the listener allows tracking.
    fun trackOnce(
        componentName: String?, loadinstanceID: String?, previousScreenName: String?,
        eventName: String
    ) {
        // The flag is cleared only after a send, so a call with no listener, a refusing listener
        // or an empty component name leaves later calls free to send.
        if (!enabled) return
        val listener = trackEventListener
        if (listener != null && listener.shouldTrack()) {
            if (!componentName.isNullOrEmpty()) {
                sendEvent(componentName, loadinstanceID, previousScreenName, eventName)
                enabled = false
            }
        }
    }

    fun setTrackEventListener(shouldTrackEventListener: ShouldTrackEventListener) {
        trackEventListener = shouldTrackEventListener
    }

    fun trackWithDefault(
        componentName: String?, loadinstanceID: String?, previousScreenName: String?
    ) {
        if (!componentName.isNullOrEmpty()) {
            sendEvent(componentName, loadinstanceID, previousScreenName)
        }
    }

    fun trackEvent(
        componentName: String?,
        loadinstanceID: String?,
        previousScreenName: String?,
        eventname: String?
    ) {
        if (!componentName.isNullOrEmpty()) {
            sendEvent(componentName, loadinstanceID, previousScreenName, eventname)
        }
    }

    interface ShouldTrackEventListener {
        fun shouldTrack(): Boolean
    }
}
