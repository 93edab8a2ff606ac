/*
 * Collects float values into one FloatAccumulator per event name. It starts disabled, so record
 * ignores all input until setEnabled(true) is called.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Accumulates float values per name while enabled.
 */
public class PositionTracker {

  private boolean enabled = false;
  /**
   * Set iterated when the "__container" event is recorded.
   */
  private final Set<Object> pendingSet = new androidx.collection.ArraySet<>();
  private final Map<String, FloatAccumulator>
      positions = new HashMap<>();

  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void record(String eventName, float value) {
    // While disabled, no accumulator is created, so names seen only then leave no entry.
    if (!enabled) {
      return;
    }
    FloatAccumulator updateFn = positions.get(eventName);
    // The first value for a name creates its accumulator, and later values for that name go into
    // the same one.
    if (updateFn == null) {
      updateFn = new FloatAccumulator();
      positions.put(eventName, updateFn);
    }

    updateFn.add(value);
    if (eventName.equals("__container")) {
        for (Object item: pendingSet) {
        }
    }
  }

}
