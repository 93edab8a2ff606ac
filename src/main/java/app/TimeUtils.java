package app;

import java.util.concurrent.TimeUnit;

/**
 * Time utils.
 */
public final class TimeUtils {

    /**
     * Reads the monotonic nanosecond clock.
     *
     * @return the clock reading in whole milliseconds.
     */
    public static double nowMillis() {
        // toMillis truncates, so 1,999,999 ns gives 1 ms. The long result widens to a double, so
        // the fraction part is always zero. nanoTime has an arbitrary origin, so a reading is only
        // useful as the difference between two calls.
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }

}
