/*
 * Iterates longs from start toward end by a fixed step, returning end as the last value.
 */
package common;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    private boolean hasNextValue;
    private final long step;
    private final long finalElement;
    private long nextValue;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.finalElement = end;
        boolean z = false;
        // The range is non-empty when start lies on the side of end the step moves from; e.g.
        // start 1, end 5, step 2 yields 1, 3, 5, while an empty range parks nextValue at end with
        // hasNextValue false.
        if (step > 0 ? start <= end : start >= end) {
            z = true;
        }
        this.hasNextValue = z;
        this.nextValue = z ? start : end;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public long nextLong() {
        long value = this.nextValue;
        // Reaching finalElement clears the flag, so a further call throws NoSuchElementException
        // instead of returning end again.
        if (value == this.finalElement) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
