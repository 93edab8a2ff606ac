/*
 * Gives hash table sizes as shift counts.
 */
package o;

/**
 * Rounds hash table capacities up to a power of two.
 */
public final class HashSizing {
    private HashSizing() {
    }

    /** The smallest shift s for which 1 << s is at least the capacity hint. */
    public static int capacityShift(int capacity) {
        // For capacity 5, the value 4 has 29 leading zeros, giving shift 3 (8 slots). Capacities 0
        // and 1 both give shift 0.
        return 32 - Integer.numberOfLeadingZeros(Math.max(capacity, 1) - 1);
    }
}
