package common;

import android.util.Log;

/**
 * The app's debug log: messages and errors go to logcat under one tag.
 */
public final class AppLog {
    static final String TAG = "Dream11";

    private AppLog() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
