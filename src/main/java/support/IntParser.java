/*
 * Turns a stored number or its text into an int, and falls back when there is nothing readable.
 */
package support;

/** Reads an int out of a stored value (a number or its text), with a fallback for a missing or unreadable one. */
public final class IntParser {
    private IntParser() {
    }

    public static int parseInt(Object value, int fallback) {
        if (value instanceof Number) {
            // Any Number is narrowed by intValue, so 3.9 gives 3.
            return ((Number) value).intValue();
        }
        if (value == null) {
            return fallback;
        }
        try {
            // Surrounding spaces are trimmed first, so ' 42 ' gives 42, while '4.2' or 'abc' give
            // the fallback.
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
