package app;

import java.util.Map;

/** An analytics event that reports its event name and properties as one map. */
public interface AnalyticsEvent {
    Map<String, Object> getProperties();
}
