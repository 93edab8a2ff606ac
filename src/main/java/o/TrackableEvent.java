/*
 * Implementers supply both halves of an event through the two getters: its name and its property
 * map.
 */
package o;

import java.util.Map;

/** An analytics event that builds its own name and properties. */
public interface TrackableEvent {
    String getEventName();

    Map<String, Object> getProperties();
}
