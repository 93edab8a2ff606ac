/*
 * Carries an optional event JSON object and defines how event parameters become a React Native
 * WritableMap: an existing map is passed through, and a plain Java map is converted when asked
 * for.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * The payload of a logged event: the event's JSON (its name and properties) when it has one.
 */
public class EventPayload {
    /** An event's parameters, as JavaScript gets them (ProgressSender). */
    public abstract static class Params {
        public abstract WritableMap map();

        /** A map of values: a React map as it is, or plain values turned into one when sent. */
        public static final class Map extends Params {
            private final WritableMap writable;
            private final java.util.Map<String, ? extends Serializable> values;

            public Map(WritableMap map) {
                this.writable = map;
                this.values = null;
            }

            public Map(java.util.Map<String, ? extends Serializable> values) {
                this.writable = null;
                this.values = values;
            }

            @Override
            @SuppressWarnings("unchecked")
            public WritableMap map() {
                // The double cast is needed because a map of Serializable values cannot be cast
                // straight to a map of Object; a plain-value map is converted anew on every call.
                return writable != null ? writable : Arguments.makeNativeMap((java.util.Map<String, Object>) (java.util.Map<String, ?>) values);
            }
        }
    }

    /**
     * Null when built with the no-argument constructor.
     */
    public final JSONObject event;

    public EventPayload() {
        this(null);
    }

    public EventPayload(JSONObject event) {
        this.event = event;
    }
}
