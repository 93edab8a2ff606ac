/*
 * Static wrappers that return wall-clock milliseconds, SystemClock uptime milliseconds and
 * System.nanoTime unchanged.
 */
package common;

import android.os.SystemClock;

public class TimeSource {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public static long nanoTime() {
        return System.nanoTime();
    }
}
