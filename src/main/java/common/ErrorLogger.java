/*
 * Writes errors to logcat at error level. An instance uses a tag taken once from its owner's
 * class; the static calls use AppLog.TAG.
 */
package common;

import android.util.Log;

/**
 * Logs caught errors to logcat: an instance under its owner's class name, the static calls under
 * the app's tag.
 */
public final class ErrorLogger {
    private final String tag;

    public ErrorLogger(Object owner) {
        tag = owner.getClass().getSimpleName();
    }

    public void logError(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void log(String message, Throwable throwable) {
        Log.e(AppLog.TAG, message, throwable);
    }

    /** The error under its own message. */
    public static void log(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a
        // message.
        log(String.valueOf(throwable.getMessage()), throwable);
    }
}
