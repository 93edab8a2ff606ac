package o;

/**
 * The typed analytics events under another name: the same event, whose property map most of these
 * name getProperties (one of the names o.AnalyticsEvent chains).
 */
public interface DifferentialInterpolator extends AnalyticsEvent {
}
