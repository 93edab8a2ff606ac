package o;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.util.HashMap;

import common.FeatureProvider;

/**
 * Sink for analytics events and numeric values, with an enabled switch.
 */
public interface EventTracker {
  void pushEvent(String eventName, HashMap<String, Object> properties);

  boolean isEnabled();
  
  void setValue(String key, long value);

  /**
   * Tracks the event of that title and category, shown on the named screen, through the app
   * feature's event sender.
   */
  static void track(String screenName, String title, EventCategory category) {
    FeatureProvider.getInstance().getAppFeature()
        .trackEvent(new NewEvents(title, category).addProperty("screenName", screenName));
  }
}
