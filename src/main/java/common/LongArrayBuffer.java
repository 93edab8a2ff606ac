/*
 * Grows a long array for building decoded results: appended values go at position, capacity at
 * least doubles when it runs out, and build returns a copy trimmed to the filled length.
 */
package common;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LongArrayBuffer extends PrimitiveArrayBuffer<long[]> {
    private long[] buffer;
    private int position;

    @Override
    public Object build() {
        return toLongArray();
    }

    public final long[] toLongArray() {
        long[] copy = Arrays.copyOf(this.buffer, getPosition());
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    public LongArrayBuffer(long[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // Existing data counts as filled, so appends go after it; e.g. a 3-element array starts at
        // position 3, then capacity grows to 10.
        this.position = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        long[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // The new size is the larger of the request and double the current length, e.g. 10
            // slots needing 11 grow to 20.
            long[] copy = Arrays.copyOf(current, RangeUtil.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.buffer = copy;
        }
    }

    public final void append(long value) {
        // makes room for one more element
        PrimitiveArrayBuffer.ensureCapacityDefault(this, 0, 1, null);
        long[] current = this.buffer;
        int index = getPosition();
        this.position = index + 1;
        current[index] = value;
    }
}
