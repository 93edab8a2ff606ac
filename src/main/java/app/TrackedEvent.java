package app;

/**
 * The typed analytics events (o.AnalyticsEvent) under the name the app package gives them.
 */
public interface TrackedEvent extends o.AnalyticsEvent {
}
