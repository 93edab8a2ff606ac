package o

import com.facebook.react.bridge.WritableMap
import common.EventPayload

/** Event payloads that native code sends to JavaScript. */
object ReactEvents {
    object Payload {
        /** A payload that is a ready-made map. */
        class MapPayload(private val map: WritableMap) : EventPayload.Content() {
            override fun toWritableMap(): WritableMap = map
        }
    }
}
