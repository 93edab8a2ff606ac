/*
 * clamp pins a value into [min, max]; for example, clamp(15, 0, 10) gives 10.
 */
package o;

/**
 * Keeps numbers within bounds.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
