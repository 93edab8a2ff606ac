package o;

/** Reads loosely typed values, such as a flow's arguments. */
public final class ValueHelper {
    private ValueHelper() {
    }

    /** A number's int value, or a string parsed as one; fallback for anything else. */
    public static int toInt(Object value, int fallback) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
