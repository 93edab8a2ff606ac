/*
 * Groups JavaScript event content under private-constructor holders that serve only as namespaces.
 * MapPayload builds one MapContent from the given map in its constructor, and every toWritableMap
 * call delegates to that same MapContent.
 */
package shared;

import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;
import java.util.Map;

import common.EventPayload;

/**
 * Event contents for JavaScript.
 */
public final class EventPayloads {
    private EventPayloads() {
    }

    public static final class Payload {
        private Payload() {
        }

        /** A map of values, sent as common.EventPayload's MapContent sends them. */
        public static final class MapPayload extends EventPayload.Content {
            private final EventPayload.Content.MapContent content;

            public MapPayload(Map<String, ? extends Serializable> values) {
                content = new EventPayload.Content.MapContent(values);
            }

            @Override
            public WritableMap toWritableMap() {
                return content.toWritableMap();
            }
        }
    }
}
