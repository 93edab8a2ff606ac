/*
 * Writes lines to logcat through Log.println and keeps a per-instance count of recorded failures.
 */
package common;

import android.util.Log;

/**
 * The video SDK's logger: lines go to logcat at the level given; failures are counted.
 */
public class Logger {
    private int failureCount;

    public void log(int level, String tag, String message) {
        // String.valueOf turns a null message into the text null.
        Log.println(level, tag, String.valueOf(message));
    }

    public void log(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    // Called from catch blocks that carry on after a failed request.
    public synchronized void recordFailure() {
        // synchronized keeps concurrent failures from losing counts.
        failureCount++;
        Log.w("VideoPlayerSdk", "failure " + failureCount + " recorded");
    }
}
