package o;

import org.json.JSONObject;

/**
 * The payload of a logged event: the event's JSON (its name and properties) when it has one.
 */
public class EventPayload {
    public final JSONObject event;

    public EventPayload() {
        this(null);
    }

    public EventPayload(JSONObject event) {
        this.event = event;
    }
}
