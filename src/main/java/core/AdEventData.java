package core;

import java.util.HashMap;
import java.util.Map;

/** An ad event as the player view dispatches it: the event name and its parameters. */
public final class AdEventData {
    private final String name;
    private final Map<String, Object> params = new HashMap<>();

    public AdEventData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }
}
