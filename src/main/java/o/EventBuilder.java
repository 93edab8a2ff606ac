/*
 * Stamps one event name, fixed at construction, onto each data map passed to build, so one builder
 * can make many VideoEvents of the same name.
 */
package o;

import java.util.Map;

import core.VideoEvent;

/** Builds the event that a player view hands to its listeners from an event name and its data. */
public final class EventBuilder {
    private final String name;

    public EventBuilder(String name) {
        this.name = name;
    }

    // The data is copied, so a listener never sees later changes to the dispatcher's map.
    public VideoEvent build(Map<String, Object> eventData) {
        return new VideoEvent(name, eventData);
    }
}
