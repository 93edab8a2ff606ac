/*
 * Passes debug messages to android.util.Log.d under the caller's tag.
 */
package o;

import android.util.Log;

/**
 * Debug lines to logcat.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
