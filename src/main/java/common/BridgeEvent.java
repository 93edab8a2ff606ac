package common;

import com.facebook.react.bridge.WritableMap;

/**
 * Content of an event sent to JavaScript through shared.ReactEventEmitter.
 */
public final class BridgeEvent {
    private BridgeEvent() {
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
                return map;
            }
        }
    }
}
