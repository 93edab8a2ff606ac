/*
 * Holder classes with private constructors; MapData wraps a ready WritableMap as event content.
 */
package common;

import com.facebook.react.bridge.WritableMap;

/** An event of the native media screens for JavaScript. */
public final class NativeEvent {
    private NativeEvent() {
    }

    public static final class Data {
        private Data() {
        }

        /** The event's values as a React map, sent as they are. */
        public static final class MapData extends EventPayload.Content {
            private final WritableMap map;

            public MapData(WritableMap map) {
                this.map = map;
            }

            @Override
            public WritableMap toWritableMap() {
                // Gives back the stored map itself, so changes made to it after construction are
                // in what is sent.
                return map;
            }
        }
    }
}
