/*
 * Both overloads write at error level under the same tag, and one adds the throwable's stack
 * trace. They are static, so no instance is needed to log.
 */
package o;

import android.content.Context;
import android.util.Log;

/**
 * The push service's log: failures of the push token's refresh go to logcat under one tag.
 */
public class PushLogger {
    static final String TAG = "D11Push";

    /** The service makes one per token refresh; the log itself needs no context. */
    public PushLogger(Context context) {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
