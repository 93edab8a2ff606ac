/*
 * Pairs an event name with its parameter map; both are held as given, so later changes to the
 * caller's map show in the event.
 */
package o;

import java.util.Map;

/** One payments analytics event as it is sent: its name and its parameters. */
public final class Event {
    private final String name;
    private final Map<String, Object> params;

    public Event(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
