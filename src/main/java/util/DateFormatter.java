/*
 * Formats timestamps for date headers and chat rows in the device's time zone and locale, choosing
 * the form by whether the moment falls on the same calendar day as now.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the date headers and of the chat rows.
 */
public final class DateFormatter {
    private static final String HEADER_PATTERN = "dd MMM yyyy";

    private DateFormatter() {
    }

    /**
     * The given label for today's and tomorrow's dates, the date itself for any other day.
     */
    public static String formatDateHeader(Long timestamp, String today, String tomorrow) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        if (isSameDay(day, now)) {
            return today;
        }
        // Moving now one day ahead tests for tomorrow. Calendar.add rolls the year over, so on a
        // year's last day tomorrow is still found.
        now.add(Calendar.DAY_OF_YEAR, 1);
        if (isSameDay(day, now)) {
            return tomorrow;
        }
        return new SimpleDateFormat(HEADER_PATTERN, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * A message's time as a chat row shows it: the clock time for a message of today, the date for
     * an older one.
     */
    public static String format(long timestamp) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp);
        // Today shows the clock time, and any other day, past or future, shows day and month
        // without the year.
        String pattern = isSameDay(day, Calendar.getInstance()) ? "h:mm a" : "dd MMM";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Two moments share a day when both the year and the day of year match, both taken in the
        // default time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
