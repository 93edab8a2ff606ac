/*
 * Logs debug messages and errors under a tag fixed at construction to the feature's simple class
 * name.
 */
package o;

import android.util.Log;

/** Logs a feature's messages under the feature's class name. */
public class FeatureLogger {
    private final String tag;

    public FeatureLogger(Object feature) {
        this.tag = feature.getClass().getSimpleName();
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void logError(Throwable throwable) {
        // A null message is logged as the text "null".
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
