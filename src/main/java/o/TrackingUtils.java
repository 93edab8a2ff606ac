/*
 * Static helpers for tracking: building time-stamped ids and choosing an event source string from
 * flow state, extras or a default.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;

public final class TrackingUtils {
  public static final TrackingUtils INSTANCE = new TrackingUtils();

  private TrackingUtils() {
  }

  /**
   * The result is componentName, the current millis and the device id joined by underscores. For
   * example, "Home" at 1234 ms with no id gives "Home_1234_". A null id, or any exception while
   * reading it, yields the empty suffix.
   */
  public static final String createId(String componentName) {
    String libraryId;
    try {
      String deviceId = DreamApplication.getInstance().getDevice().getDeviceId();
      libraryId = deviceId != null ? deviceId : "";
    } catch (Exception e) {
      libraryId = "";
    }
    long time = System.currentTimeMillis();
    return componentName + "_" + time + "_" + libraryId;
  }

  /**
   * Flow-state extras win when their source value prints non-empty; a null value prints as "null"
   * and so still wins. Otherwise a source key in extras is used, with null mapped to "". Otherwise
   * the default is returned.
   */
  public static String resolveSource(FlowState flowState, Bundle extras,
      String defaultString) {
    boolean containsKey = flowState != null && flowState.getExtras() != null && flowState.getExtras()
        .containsKey("source");
    if (containsKey && !TextUtils.isEmpty(String.valueOf(flowState.getExtras().get("source")))) {
      defaultString = String.valueOf(flowState.getExtras().get("source"));
    } else if (extras != null && extras.containsKey("source")) {
      defaultString = extras.getString("source");
      if (defaultString == null) {
        defaultString = "";
      }
    }

    return defaultString;
  }
}
