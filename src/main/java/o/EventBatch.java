/*
 * Holds the array of events for one request as given, without copying it.
 */
package o;

/** The body of one payments analytics request: the events it carries. */
public final class EventBatch {
    private final Event[] events;

    public EventBatch(Event[] events) {
        this.events = events;
    }

    public Event[] getEvents() {
        return events;
    }
}
