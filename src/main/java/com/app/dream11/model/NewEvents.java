/*
 * Builds an event through chained addProperty calls. The map is a LinkedHashMap, so properties
 * keep the order they were first added in. A repeated key keeps its first position but takes the
 * newest value.
 */
package com.app.dream11.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: a name, a category and text properties.
 */
public class NewEvents {
    private final String eventName;
    private final EventCategory category;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    /** An event without a category. */
    public NewEvents(String eventName) {
        this(eventName, null);
    }

    /** Returns this event, so that properties can be chained. */
    public NewEvents addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public NewEvents addProperty(String key, Object value) {
        // String.valueOf stores an Object null as the text "null" and 5 as "5"; a String argument
        // uses the overload above and is kept as given, null included.
        properties.put(key, String.valueOf(value));
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getPropertiesMap() {
        return properties;
    }
}
