/*
 * Keeps CompletionListeners in insertion order, growing by doubling. It also tracks how many are
 * ProgressListeners so that count stays in step with every add and remove.
 */
package o;

import java.util.Arrays;

/**
 * A growable array of {@link CompletionListener}s that also counts how many
 * of them are {@link ProgressListener}s.
 */
public final class MaskList {
    /**
     * Backing array; only the first size slots are live, and slots past size are null or unused.
     */
    private CompletionListener<? extends ResultFuture<?>>[] listeners;
    private int size;
    /**
     * Number of live listeners that are ProgressListeners.
     */
    private int progressiveSize;

    public MaskList(
        CompletionListener<? extends ResultFuture<?>> listener1,
        CompletionListener<? extends ResultFuture<?>> listener2
    ) {
        // Starts full at capacity two, so the first add grows the array.
        listeners = new CompletionListener[]{listener1, listener2};
        size = 2;
        if (listener1 instanceof ProgressListener) {
            progressiveSize++;
        }
        if (listener2 instanceof ProgressListener) {
            progressiveSize++;
        }
    }

    public void add(CompletionListener<? extends ResultFuture<?>> listener) {
        CompletionListener<? extends ResultFuture<?>>[] listeners = this.listeners;
        int size = this.size;
        if (size == listeners.length) {
            // Doubles capacity when full: from length 2 the third add copies into length 4, and
            // the fifth into length 8. Length never shrinks below 2, so doubling never yields
            // zero.
            listeners = Arrays.copyOf(listeners, size << 1);
            this.listeners = listeners;
        }
        listeners[size] = listener;
        this.size = size + 1;
        if (listener instanceof ProgressListener) {
            progressiveSize++;
        }
    }

    /**
     * Matches by identity and removes only the first occurrence; a listener not present leaves the
     * list and count unchanged.
     */
    public void remove(CompletionListener<? extends ResultFuture<?>> listener) {
        CompletionListener<? extends ResultFuture<?>>[] listeners = this.listeners;
        final int size = this.size;
        int i = 0;
        for (; i < size; i++) {
            if (listeners[i] == listener) {
                // For size 4 and a match at i = 1, two trailing entries shift left one slot.
                int numMoved = size - i - 1;
                if (numMoved > 0) {
                    System.arraycopy(listeners, i + 1,
                        listeners, i, numMoved);
                }
                int newSize = size - 1;
                // Clears the vacated last slot so the array no longer holds the removed listener.
                listeners[newSize] = null;
                this.size = newSize;
                if (listener instanceof ProgressListener) {
                    progressiveSize--;
                }
                return;
            }
        }
    }

    /**
     * Returns the backing array itself, not a copy; read only the first size() entries.
     */
    public CompletionListener<? extends ResultFuture<?>>[] listeners() {
        return this.listeners;
    }

    public int size() {
        return this.size;
    }
}
