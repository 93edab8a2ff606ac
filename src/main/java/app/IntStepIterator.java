/*
 * Hands out ints in an arithmetic progression and stops only after handing out the value equal to
 * the end.
 */
package app;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

// Walks from first to last (inclusive) in steps of the given size
public final class IntStepIterator extends IntIterator {
    private final int step;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // Empty when step is positive and first exceeds last, or when step is zero or negative and
        // first is below last, e.g. (5, 1, 2) yields nothing.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        this.next = hasElements ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching end clears hasMore, so a further call, or any call on an empty iterator, throws
        // NoSuchElementException.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
                return value;
            }
            throw new NoSuchElementException();
        }
        this.next = this.step + value;
        return value;
    }

    private final int end;

    private boolean hasMore;

    private int next;
}
