/*
 * Stores distinct elements in one array. Each element goes at its scrambled hash ANDed with mask,
 * moving forward past occupied slots. add doubles the table once size reaches threshold. remove
 * uses no tombstones and instead shifts later chain members back, so every lookup can stop at the
 * first empty slot. A null element throws when its hashCode is called.
 */
package o;

/**
 * Open-addressing hash set with linear probing; the table size is always a power of two.
 */
public final class ObjectHashSet<T> {
    /**
     * Always capacity - 1, so ANDing wraps any index into the table; this needs the capacity to be
     * a power of two.
     */
    int mask;
    final float loadFactor;
    /**
     * When size reaches this count, add triggers a rehash.
     */
    int threshold;
    T[] table;
    int size;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int expectedSize, float loadFactor) {
        this.loadFactor = loadFactor;
        int capacity = CapacityMath.roundToPowerOfTwo(expectedSize);
        this.mask = capacity - 1;
        this.threshold = (int) (loadFactor * capacity);
        this.table = (T[]) new Object[capacity];
    }

    public final int size() {
        return this.size;
    }

    /**
     * Returns the live backing array with its null slots, so callers must skip nulls while
     * iterating.
     */
    public final Object[] getTable() {
        return this.table;
    }

    public boolean add(T element) {
        T[] tArray = this.table;
        int mask = this.mask;
        // Starts at the home slot and returns false at the first equal element, or claims the
        // first empty slot it reaches.
        int n = hash(element.hashCode()) & mask;
        T t = tArray[n];
        if (t != null) {
            if (t.equals(element)) {
                return false;
            }
            while (true) {
                n = (n + 1) & mask;
                t = tArray[n];
                if (t == null) {
                    break;
                }
                if (t.equals(element)) {
                    return false;
                }
            }
        }
        tArray[n] = element;
        // Growing right after an insert keeps at least one slot empty when loadFactor is below 1,
        // and the probe loops here and in remove need that empty slot to end.
        if (++this.size >= this.threshold) {
            this.rehash();
        }
        return true;
    }

    public boolean remove(T element) {
        T[] tArray = this.table;
        int mask = this.mask;
        int n = hash(element.hashCode()) & mask;
        T t = tArray[n];
        if (t == null) {
            return false;
        }
        if (t.equals(element)) {
            return this.removeAt(n, tArray, mask);
        }
        // Walks the chain until it finds an equal element or an empty slot; an empty slot means
        // the element is absent.
        do {
            n = (n + 1) & mask;
            t = tArray[n];
            if (t == null) {
                return false;
            }
        } while (!t.equals(element));
        return this.removeAt(n, tArray, mask);
    }

    boolean removeAt(int index, T[] table, int mask) {
        --this.size;
        // Shift following entries of the probe chain back into the freed slot.
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                T e = table[next];
                if (e == null) {
                    // An empty slot ends the chain, so the current hole can be cleared.
                    table[index] = null;
                    return true;
                }
                int slot = hash(e.hashCode()) & mask;
                // e moves into the hole only when its home slot lies outside the cyclic range
                // (index, next], because moving it before its home would make lookups that start
                // at home miss it. Example with mask 7: hole 2 and e at 3 with home 2 moves, but
                // with home 3 it stays and scanning goes on. After a wrap, hole 6 and e at 1 moves
                // if its home is 5 but not if it is 7.
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    table[index] = e;
                    // The moved entry leaves a new hole at next, which the outer loop fills the
                    // same way.
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    void rehash() {
        T[] oldTable = this.table;
        int i = oldTable.length;
        int capacity = i << 1;
        int mask = capacity - 1;
        Object[] newtable = new Object[capacity];
        // Scans the old array downward and counts off size live elements, so it stops at the last
        // one found instead of visiting every slot.
        for (int remaining = this.size; remaining != 0; remaining--) {
            Object element;
            do {
                i--;
                element = oldTable[i];
            } while (element == null);
            int n = hash(element.hashCode()) & mask;
            if (newtable[n] != null) {
                do {
                    n++;
                    n &= mask;
                } while (newtable[n] != null);
            }
            newtable[n] = oldTable[i];
        }
        this.mask = mask;
        // Example: capacity 16 grows to 32, and with load factor 0.75 the threshold becomes 24.
        this.threshold = (int) (capacity * this.loadFactor);
        this.table = (T[]) newtable;
    }

    static int hash(int value) {
        // Fibonacci hashing: multiply by the golden ratio constant, then mix the high bits down.
        int h2 = value * -1640531527;
        // Folding the high half into the low half matters because the mask keeps only the low
        // bits.
        return h2 ^ h2 >>> 16;
    }
}
