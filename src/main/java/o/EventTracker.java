package o;

import java.util.HashMap;

/**
 * Sink for analytics events and numeric values, with an enabled switch.
 */
public interface EventTracker {
  void pushEvent(String eventName, HashMap<String, Object> properties);

  boolean isEnabled();
  
  void setValue(String key, long value);
}
