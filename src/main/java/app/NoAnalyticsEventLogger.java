package app;

import android.os.Bundle;

/**
 * An EventLogger that drops every event and only writes a log line saying it skipped it.
 */
public class NoAnalyticsEventLogger implements EventLogger {
  @Override public void logEvent(String name, Bundle params) {
    InternalLogger.getInstance().log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
