/*
 * Wraps one event name in an immutable value set at construction.
 */
package common;

/** The name that an event is sent to JavaScript under. */
public final class EventKey {
    private final String name;

    public EventKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
