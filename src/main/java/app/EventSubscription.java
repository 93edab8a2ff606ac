package app;

/**
 * A subscription to an event channel.
 */
public class EventSubscription {
}
