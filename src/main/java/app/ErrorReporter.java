/*
 * Logs failures at error level under one tag: either with the throwable and its stack, or with
 * only the place named.
 */
package app;

import android.util.Log;

/** Reports a failure that is caught and not rethrown, so it does not pass unseen. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /** Reports a failure caught in the named place, where the caller keeps no exception. */
    public static void report(String source) {
        Log.e(TAG, "Failure in " + source);
    }
}
