/*
 * Declares the one call that turns an event into a property map and links its eight aliases into a
 * ring of defaults.
 */
package o;

import java.util.Map;

/**
 * A typed analytics event: its name under "eventName" plus its properties, as one map.
 * The events name this method in several ways; each name falls through to the next, round to
 * getProperties, so every name reaches the one an event overrides. The tracker reads getProperties.
 */
public interface AnalyticsEvent {
    /**
     * An implementation must override at least one method of this ring. If it overrides none, each
     * call passes to the next one around the ring without end.
     */
    default Map<String, Object> getProperties() { return toProperties(); }

    default Map<String, Object> toProperties() { return toEventMap(); }

    default Map<String, Object> toEventMap() { return toMap(); }

    default Map<String, Object> toMap() { return properties(); }

    default Map<String, Object> properties() { return getAttributes(); }

    default Map<String, Object> getAttributes() { return toPayload(); }

    default Map<String, Object> toPayload() { return toEventProperties(); }

    default Map<String, Object> toEventProperties() { return getProperties(); }
}
