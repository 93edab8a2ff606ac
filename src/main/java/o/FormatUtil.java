/*
 * Uses Locale.US, so format("%.2f", 1.5) gives "1.50" even where the device locale writes a
 * decimal comma.
 */
package o;

import java.util.Locale;

/**
 * Formats text the same way in every locale.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
