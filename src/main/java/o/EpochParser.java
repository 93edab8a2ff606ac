/*
 * Reads a time string first as a plain number of milliseconds and only then as a UTC timestamp,
 * returning the caller's default when both fail.
 */
package o;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads a time sent as text: epoch milliseconds, or a UTC time such as
 * "2024-05-01T14:00:00.000Z"; anything else gives the default.
 */
public final class EpochParser {
    private EpochParser() {
    }

    public static long parseEpoch(String time, long defaultValue) {
        try {
            // A negative or zero number is taken as it is, so "-5" gives -5 and never reaches the
            // date format.
            return Long.parseLong(time);
        } catch (NumberFormatException notANumber) {
            // "2024-05-01T14:00:00.000Z" gives 1714572000000, the same result as passing
            // "1714572000000" to the first step.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(time).getTime();
            } catch (ParseException notATime) {
                return defaultValue;
            }
        }
    }
}
