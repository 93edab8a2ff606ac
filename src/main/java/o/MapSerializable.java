package o;

/**
 * The typed analytics events under another name: the same event, its property map under toMap.
 */
public interface MapSerializable extends AnalyticsEvent {
}
