package o;

/**
 * The payload of a logged event.
 */
public class EventPayload {
}
