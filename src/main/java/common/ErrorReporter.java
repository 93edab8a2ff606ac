/*
 * Logs messages and throwables at error level under one fixed tag.
 */
package common;

import android.util.Log;

/**
 * Reports a condition that is not fatal but should not pass unseen.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    static void report(Throwable throwable) {
        // A null message is logged as the text "null", with the stack trace attached.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
