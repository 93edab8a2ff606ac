package common;

/**
 * The app's clock and the user's time format.
 */
public final class TimeUtils {
    private static volatile boolean use24HourFormat;

    private TimeUtils() {
    }

    public static void setUse24HourFormat(boolean value) {
        use24HourFormat = value;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
