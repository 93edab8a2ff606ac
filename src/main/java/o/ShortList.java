/*
 * Growable list of shorts that starts from a given array, counting all of its elements as present,
 * and appends one value at a time. toArray and getValue return a copy trimmed to the current size.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShortList extends GrowableBuffer<short[]> {
    private short[] buffer;
    private int size;

    @Override
    public Object getValue() {
        return toArray();
    }

    public ShortList(short[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        super();
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // Grows the backing array to at least 10 slots; an input array of length 3 keeps size 3
        // but gets a larger backing copy.
        ensureCapacity(10);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        short[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // GrowthPolicy picks the new length from the required capacity and double the current
            // length.
            int newSize = GrowthPolicy.newCapacity(requiredCapacity, current.length * 2);
            short[] copyOf = Arrays.copyOf(current, newSize);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }

    }

    public final void append(short value) {
        GrowableBuffer.ensureCapacity$default(this, 0, 1, (Object) null);
        short[] current = this.buffer;
        int index = this.size();
        this.size = index + 1;
        current[index] = value;
    }

    public short[] toArray() {
        short[] copyOf = Arrays.copyOf(this.buffer, this.size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }
}
