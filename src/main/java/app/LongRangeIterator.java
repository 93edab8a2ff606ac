/*
 * A cursor over the longs from first to last inclusive. Subclasses read the position through
 * getCurrent after moveToNext returns true, and checkInRange guards that read.
 */
package app;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator
implements RangeCursor {
    private long current;
    private final long max;
    private final long min;

    public LongRangeIterator(long first, long last) {
        this.min = first;
        this.max = last;
        this.reset();
    }

    public boolean isPastEnd() {
        return this.current > this.max;
    }

    @Override
    public boolean moveToNext() {
        ++this.current;
        // Returns true while current is at most max. For min=3 and max=4, the calls give 3 true,
        // then 4 true, then 5 false.
        return this.isPastEnd() ^ true;
    }

    // Positions the cursor just before the first element
    public void reset() {
        this.current = this.min - 1;
    }

    /**
     * Throws NoSuchElementException before the first moveToNext and once the cursor is past the
     * end.
     */
    protected final void checkInRange() {
        long position = this.current;
        if (position >= this.min) {
            if (position <= this.max) {
                return;
            }
        }
        throw new NoSuchElementException();
    }

    protected final long getCurrent() {
        return this.current;
    }
}
