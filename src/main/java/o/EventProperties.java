package o;

/**
 * The properties of a reported event.
 */
public class EventProperties {
}
