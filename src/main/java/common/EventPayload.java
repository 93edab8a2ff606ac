/*
 * Converts event content into a React Native WritableMap before it is sent to JavaScript.
 * MapContent walks its map once and writes each entry with the typed put that matches its value.
 */
package common;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What an event carries to its destination.
 */
public class EventPayload {

    /**
     * The content of an event sent to JavaScript.
     */
    public abstract static class Content {
        public abstract WritableMap toWritableMap();

        /** Numbers, booleans, lists and text keep their type; anything else is sent as text. */
        public static final class MapContent extends Content {
            private final Map<String, ? extends Serializable> values;

            public MapContent(Map<String, ? extends Serializable> values) {
                this.values = values;
            }

            @Override
            public WritableMap toWritableMap() {
                JavaOnlyMap map = new JavaOnlyMap();
                for (Map.Entry<String, ? extends Serializable> entry : values.entrySet()) {
                    Object value = entry.getValue();
                    // A null value is written as an explicit null, so its key still reaches
                    // JavaScript.
                    if (value == null) {
                        map.putNull(entry.getKey());
                    } else if (value instanceof Number) {
                        // Every number becomes a double, so an int 3 arrives as 3.0, and a long
                        // above 2^53 is rounded.
                        map.putDouble(entry.getKey(), ((Number) value).doubleValue());
                    } else if (value instanceof Boolean) {
                        map.putBoolean(entry.getKey(), (Boolean) value);
                    } else if (value instanceof List) {
                        // The list goes to JavaOnlyArray.from as a raw type; that method converts
                        // its elements, not this code.
                        map.putArray(entry.getKey(), JavaOnlyArray.from((List) value));
                    } else {
                        // Any other type, such as a String or an enum, is sent through its
                        // toString.
                        map.putString(entry.getKey(), value.toString());
                    }
                }
                return map;
            }
        }
    }
}
