/*
 * Serves only as a namespace: both the outer class and Payload have private constructors.
 * MapPayload, the only instantiable type, lets an already built WritableMap stand as
 * EventPayload.Content.
 */
package o;

import com.facebook.react.bridge.WritableMap;

import common.EventPayload;

/** Content of an event sent to JavaScript, as ChatbotLauncher names it. */
public final class ReactEvents {
    private ReactEvents() {
    }

    public static final class Payload {
        private Payload() {
        }

        /** A map that is sent as it is. */
        public static final class MapPayload extends EventPayload.Content {
            private final WritableMap map;

            public MapPayload(WritableMap map) {
                this.map = map;
            }

            @Override
            public WritableMap toWritableMap() {
                // Returns the same map object on every call; nothing is copied.
                return map;
            }
        }
    }
}
