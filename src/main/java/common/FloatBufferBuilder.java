/*
 * Builds a growable float array that starts from the given data. The write position begins at the
 * data's length, append writes at that position after growing the array as needed, and toArray
 * returns a copy trimmed to the position.
 */
package common;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class FloatBufferBuilder extends PrimitiveBufferBuilder<float[]> {
    private float[] buffer;
    private int position;

    @Override
    public Object build() {
        return toArray();
    }

    public FloatBufferBuilder(float[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.position = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        float[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Grows to the larger of the required size and double the current length. For example,
            // a length of 3 with 10 required grows to max(10, 6) = 10.
            float[] copy = Arrays.copyOf(current, Ranges.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.buffer = copy;
        }
    }

    public final void append(float f) {
        // Makes room through the default-argument helper before the write at the position.
        PrimitiveBufferBuilder.ensureCapacity$default(this, 0, 1, null);
        float[] current = this.buffer;
        int size = getPosition();
        this.position = size + 1;
        current[size] = f;
    }

    public float[] toArray() {
        // Returns only the filled part; later appends do not change the returned array.
        float[] copy = Arrays.copyOf(this.buffer, getPosition());
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }
}
