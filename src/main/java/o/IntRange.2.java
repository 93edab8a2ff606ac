/*
 * Closed integer range with step 1, built on IntSteps, whose first() and last() give the bounds. A
 * range is empty when first exceeds last, as in the shared EMPTY instance 1..0. equals and
 * hashCode treat every empty range alike, so two empty ranges with different bounds are equal and
 * both hash to -1. toString prints the raw bounds even when the range is empty, so EMPTY prints as
 * "1..0".
 */
package o;

public final class IntRange extends IntSteps implements ComparableBounds {
    public static final Companion Companion = new Companion((byte) 0);
    private static final IntRange EMPTY = new IntRange(1, 0);

    public static final IntRange emptyRange() {
        return EMPTY;
    }

    @Override
    public Comparable getEndInclusive() {
        return (Comparable) getLastValue();
    }

    @Override
    public Comparable getStart() {
        return (Comparable) getFirstValue();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public Integer getFirstValue() {
        return Integer.valueOf(first());
    }

    public Integer getLastValue() {
        return Integer.valueOf(last());
    }

    /**
     * Both ends are inclusive. On an empty range no i can pass both tests, so the result is false.
     */
    public boolean contains(int i) {
        return first() <= i && i <= last();
    }

    @Override
    public boolean isEmpty() {
        return first() > last();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds. If either range is non-empty, both
            // first and last must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                if (first() == ((IntRange) obj).first()) {
                    if (last() == ((IntRange) obj).last()) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // All empty ranges return -1 so that hashCode agrees with equals. Otherwise it computes
        // 31*first+last; for first 2 and last 5 that is 67.
        if (!isEmpty()) {
            return (31 * first()) + last();
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(first());
        sb.append("..");
        sb.append(last());
        return sb.toString();
    }

    /**
     * getEmpty returns the same shared EMPTY instance as emptyRange. The byte-argument constructor
     * only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public static IntRange getEmpty() {
            return IntRange.emptyRange();
        }

        public Companion(byte b) {
            this();
        }
    }
}
