/*
 * Static helper that orders nullable values with null first.
 */
package common;

/**
 * Comparison of values that may be null.
 */
public final class NullSafeComparison {
    private NullSafeComparison() {
    }

    /** Compares two values, either of which may be null; null comes first. */
    public static int compare(Comparable<Object> a, Comparable<Object> b) {
        // Same reference, both null included, is equal without a compareTo call; compare(null, x)
        // is -1 and compare(x, null) is 1.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
