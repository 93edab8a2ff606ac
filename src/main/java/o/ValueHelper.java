/*
 * Holds only static helpers, and its private constructor stops instances; toInt hands its work to
 * support.IntParser.parseInt.
 */
package o;

/** Reads loosely typed values, such as a flow's arguments. */
public final class ValueHelper {
    private ValueHelper() {
    }

    /** A number's int value, or its text parsed as one; fallback for anything else (as support.IntParser). */
    public static int toInt(Object value, int fallback) {
        return support.IntParser.parseInt(value, fallback);
    }
}
