/*
 * Writes a debug line under the shared tag when a timer push is skipped; callers make the decision
 * to skip.
 */
package app;

import android.util.Log;

/**
 * Logs of the push template styles.
 */
public final class TemplateLogger {
    private static final String TAG = "PushTemplates";

    private TemplateLogger() {
    }

    /** A timer push whose timer is shorter than 10 seconds, or missing, is not rendered. */
    public static void logMissingTimer() {
        Log.d(TAG, "Not rendering the timer notification: its timer is under 10 seconds or missing");
    }
}
