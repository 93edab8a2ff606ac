package o

import com.facebook.react.bridge.ReactContext
import common.EventPayload

/** Sends an event to JavaScript from native code (through shared.ReactEventEmitter). */
object ReactEventEmitter {
    @JvmStatic
    fun send(context: ReactContext?, name: String, content: EventPayload.Content) {
        if (context != null) shared.ReactEventEmitter.emit(context, name, content, false)
    }
}
