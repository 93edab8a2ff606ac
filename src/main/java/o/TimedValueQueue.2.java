/*
 * Stores values by integer timestamp in a SparseArray kept in non-decreasing key order and looks
 * them up by time. A cursor, currentIndex, remembers the last position so that nearby lookups move
 * only a few steps; -1 marks a queue that has no entries yet. Each value that leaves through
 * eviction, truncation, clear or replacement at the same timestamp is passed to the removal
 * listener first, and the default listener does nothing.
 */
package o;

import android.util.SparseArray;

final class TimedValueQueue<V> {
    private final RemovalListener<V> evictionListener;
    private int currentIndex;
    private final SparseArray<V> values;

    public TimedValueQueue() {
        this(new NoOpRemovalListener());
    }

    public TimedValueQueue(RemovalListener<V> evictionListener) {
        this.evictionListener = evictionListener;
        this.values = new SparseArray<>();
        this.currentIndex = -1;
    }

    /**
     * Walks the cursor back, then forward, to the entry with the largest key not above timestamp,
     * or to the first entry if timestamp precedes all keys. Example: keys 10, 20, 30 with the
     * cursor at 0 and get(25) moves to index 1 and returns the value stored at 20.
     */
    public V get(int timestamp) {
        if (this.currentIndex == -1) {
            this.currentIndex = 0;
        }
        while (this.currentIndex > 0 && timestamp < this.values.keyAt(this.currentIndex)) {
            this.currentIndex--;
        }
        while (this.currentIndex < this.values.size() - 1 && timestamp >= this.values.keyAt(this.currentIndex + 1)) {
            this.currentIndex++;
        }
        return this.values.valueAt(this.currentIndex);
    }

    /**
     * Timestamps must not go below the last key, or checkArgument fails; an equal timestamp
     * reports the old value to the listener, and append then replaces it under that key.
     */
    public void add(int timestamp, V value) {
        if (this.currentIndex == -1) {
            Checks.checkState(this.values.size() == 0);
            this.currentIndex = 0;
        }
        if (this.values.size() > 0) {
            SparseArray<V> sparseArray = this.values;
            boolean z = true;
            int iKeyAt = sparseArray.keyAt(sparseArray.size() - 1);
            if (timestamp < iKeyAt) {
                z = false;
            }
            Checks.checkArgument(z);
            if (iKeyAt == timestamp) {
                RemovalListener<V> listener = this.evictionListener;
                SparseArray<V> sparseArray2 = this.values;
                listener.onRemoved(sparseArray2.valueAt(sparseArray2.size() - 1));
            }
        }
        this.values.append(timestamp, value);
    }

    public V peekLast() {
        SparseArray<V> sparseArray = this.values;
        return sparseArray.valueAt(sparseArray.size() - 1);
    }

    /**
     * Drops leading entries while the next key is still at or before timestamp, so the latest
     * entry at or before it always survives and get(timestamp) keeps working. Example: keys 10,
     * 20, 30 and evictUntil(25) removes only 10.
     */
    public void evictUntil(int timestamp) {
        int i = 0;
        while (i < this.values.size() - 1) {
            int i2 = i + 1;
            if (timestamp < this.values.keyAt(i2)) {
                return;
            }
            this.evictionListener.onRemoved(this.values.valueAt(i));
            this.values.removeAt(i);
            // Removing an entry in front of the cursor shifts the remaining entries down, so the
            // cursor is moved back with them.
            int i3 = this.currentIndex;
            if (i3 > 0) {
                this.currentIndex = i3 - 1;
            }
            // This sets i back to its old value: after removeAt the next entry has moved into
            // position i.
            i = i2 - 1;
        }
    }

    /**
     * Removes every entry with a key after timestamp, newest first, then clamps the cursor to the
     * new end, or resets it to -1 when nothing is left so that add's empty-state check passes.
     */
    public void removeAfter(int timestamp) {
        for (int i = this.values.size() - 1; i >= 0 && timestamp < this.values.keyAt(i); i--) {
            this.evictionListener.onRemoved(this.values.valueAt(i));
            this.values.removeAt(i);
        }
        this.currentIndex = this.values.size() > 0 ? Math.min(this.currentIndex, this.values.size() - 1) : -1;
    }

    public void clear() {
        for (int i = 0; i < this.values.size(); i++) {
            this.evictionListener.onRemoved(this.values.valueAt(i));
        }
        this.currentIndex = -1;
        this.values.clear();
    }

    public boolean isEmpty() {
        return this.values.size() == 0;
    }
}
