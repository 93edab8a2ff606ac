/*
 * Turns a Date into text with the caller's pattern in Locale.US, using UTC when the
 * default-argument mask or a null zone calls for it.
 */
package support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a date with a pattern, in the given time zone; the flow states store dates as
 * ISO-8601 strings in UTC (the pattern's literal 'Z').
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * The Kotlin default-argument form its callers use: bit 2 of the mask set means the time zone
     * was left out, and UTC is used.
     */
    public static String format(Date date, String pattern, TimeZone timeZone, int mask) {
        // A new formatter is made per call, so no instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone((mask & 2) != 0 || timeZone == null ? TimeZone.getTimeZone("UTC") : timeZone);
        return format.format(date);
    }
}
