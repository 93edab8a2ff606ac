/*
 * Builds a new SimpleDateFormat on every call, so the static methods share no formatter state. The
 * English locale keeps month and day names fixed whatever the device language is.
 */
package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates read from and written as text in a pattern and time zone. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Throws IllegalArgumentException when the text is not a date in the pattern. */
    public static Date parse(String text, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        try {
            // parse reads from the start of the text and ignores anything after the date, so
            // "2020-01-02xyz" with yyyy-MM-dd still parses.
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String format(Date date, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
