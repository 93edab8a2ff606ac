package common;

import com.facebook.react.bridge.WritableMap;

/** The payload of an event for JavaScript, as the native pickers build it. */
public final class ReactEventData {
    private ReactEventData() {
    }

    public static final class Payload {
        private Payload() {
        }

        /** The event's values as a React map, sent as they are. */
        public static final class MapPayload extends EventPayload.Content {
            private final WritableMap map;

            public MapPayload(WritableMap map) {
                this.map = map;
            }

            @Override
            public WritableMap toWritableMap() {
                return map;
            }
        }
    }
}
