/*
 * Holds a session's base event properties as given. The map is neither copied nor wrapped, so
 * later changes by the caller show through.
 */
package common;

import java.util.Map;

/**
 * The properties that every event of a session carries.
 */
public final class EventContext {
    private final Map<String, String> baseProperties;

    public EventContext(Map<String, String> baseProperties) {
        this.baseProperties = baseProperties;
    }

    Map<String, String> getBaseProperties() {
        return baseProperties;
    }
}
