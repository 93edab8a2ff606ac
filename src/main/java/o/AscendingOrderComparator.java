/*
 * Casts the first argument to Comparable and delegates to it. Values that are not comparable throw
 * ClassCastException, and a null first argument throws NullPointerException.
 */
package o;

import java.util.Comparator;

/**
 * Orders comparable values from smallest to largest.
 */
final class AscendingOrderComparator implements Comparator {
    public static final AscendingOrderComparator INSTANCE = new AscendingOrderComparator();

    private AscendingOrderComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
