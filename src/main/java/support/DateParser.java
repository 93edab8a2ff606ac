/*
 * Parses text in the fixed pattern as a UTC moment and returns null instead of throwing when the
 * text does not fit.
 */
package support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads back the ISO-8601 UTC dates that DateFormatter writes into flow states; null for a
 * string in another form.
 */
public final class DateParser {
    private static final String ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateParser() {
    }

    public static Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat(ISO_UTC, Locale.US);
        // Without the UTC zone, the quoted 'Z' is only a literal, and the time would be read in
        // the device's zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
