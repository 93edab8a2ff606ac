/*
 * Sends chat events to JavaScript through ReactEvents with the application's React context, or
 * parks a promise in PromiseRegistry under the event's name.
 */
package shared

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import common.ReactEvents
import o.CallbackName
import o.PromiseRegistry

/**
 * Events between the chat windows and JavaScript: an event sent with a payload goes to
 * JavaScript's listeners; an event sent with a promise waits, under the event's name in
 * PromiseRegistry, until JavaScript reports it (resolves or rejects it by that name).
 */
object ReactNativeEventBridge {

    /**
     * MapPayload is its only kind here, which the cast in sendEvent relies on.
     */
    sealed class EventPayload {
        class MapPayload(val map: WritableMap) : EventPayload()
    }

    @JvmStatic
    fun sendEvent(event: ReactEvent, payload: EventPayload) {
        val content = object : common.EventPayload.Content() {
            // The cast and map lookup happen only when toWritableMap is called, not when the event
            // is sent.
            override fun toWritableMap(): WritableMap = (payload as EventPayload.MapPayload).map
        }
        // onJsThread is false; the context is whatever the application instance holds at send
        // time.
        ReactEvents.emit(DreamApplication.getInstance().reactContext, event.name, content, false)
    }

    @JvmStatic
    fun sendEvent(event: ReactEvent, promise: Promise) {
        // Nothing is emitted here; registering is the whole step.
        PromiseRegistry.register(CallbackName(event.name), promise)
    }
}
