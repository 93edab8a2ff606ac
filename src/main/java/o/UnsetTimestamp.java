/*
 * Returns a fixed sentinel one above Long.MIN_VALUE, that is −(2^63 − 1).
 */
package o;

public final class UnsetTimestamp {
    public static long getValue() {
        return -9223372036854775807L;
    }
}
