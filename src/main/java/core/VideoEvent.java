/*
 * Holds an event name and a private HashMap copied from the caller's data at construction, so
 * later changes to the caller's map do not reach the event. A null map becomes empty, and getParam
 * then returns null for every key.
 */
package core;

import java.util.HashMap;
import java.util.Map;

/**
 * An event of the video player: its type (the name the player view dispatched, such as "play",
 * "progress" or "onError") and the data that came with it.
 */
public class VideoEvent {
    private final String type;
    private final Map<String, Object> data;

    public VideoEvent(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data != null ? new HashMap<>(data) : new HashMap<>();
    }

    public String getType() {
        return type;
    }

    // The event's own copy: a session may relabel its error before passing it on.
    public Map<String, Object> getData() {
        return data;
    }

    // The value for one key of the data, or null when the event does not carry it.
    public Object getParam(String key) {
        return data.get(key);
    }

    @Override
    public String toString() {
        return "VideoEvent{" + type + ", " + data + '}';
    }
}
