/*
 * Growable int array that starts from a caller-supplied buffer and appends values after it. The
 * capacity at least doubles on each growth, and toArray and build return a trimmed copy holding
 * exactly the added elements.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents a growable int array.
 * The data structure grows when adding new elements to the list
 */
public final class IntList extends ArrayBuilder<int[]> {
    private int[] data;
    private int size; // number of elements contained in this list

    @Override
    public Object build() {
        return toArray();
    }

    public IntList(int[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        // Every element of the given buffer counts as content, so appended values follow it.
        this.size = bufferWithData.length;
        // Guarantees at least 10 slots; a buffer of length 3 is copied into a 10-slot array.
        ensureCapacity(10);
    }

    @Override
    public int getPosition() {
        return size;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (data.length < requiredCapacity) {
            // The new capacity is the larger of the request and double the current length: length
            // 10 with a request of 11 gives 20.
            int newSize = IntRanges.coerceAtLeast(requiredCapacity, data.length * 2);
            int[] copy = Arrays.copyOf(data, newSize);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            data = copy;
        }
    }

    public final void add(int element) {
        // Capacity is checked before writing, so the index equal to size is always inside data.
        ArrayBuilder.ensureCapacity$default(this, 0, 1, null);
        int[] array = data;
        int length = getPosition();
        size = length + 1;
        array[length] = element;
    }

    public int[] toArray() {
        int[] copy = Arrays.copyOf(data, getPosition());
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }
}
