package o

import com.app.dream11.dream11.DreamApplication

/** An event of the contact sync for JavaScript, by name. */
data class BridgeEvent(val name: String)

/**
 * Sends the contact sync's events to JavaScript through the app's React context while React runs
 * (else they are dropped). No event is kept for later, so a last page's consumable progress and a
 * clear have nothing more to do.
 */
object ProgressSender {
    fun send(frame: BridgeEvent, payload: EventPayload.Params, shouldConsume: Boolean = false) {
        val context = ReactContextUtils.getReactContext(DreamApplication.getInstance()) ?: return
        common.ReactEvents.emit(context, frame.name, ReactEvents.Payload.MapPayload(payload.map()), false)
    }

    fun clear(frame: BridgeEvent) {}
}
