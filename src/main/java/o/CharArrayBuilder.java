/*
 * A growable char buffer that starts from an existing array, appends one char at a time and
 * returns a copy trimmed to the filled length.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * A variable-size array of [Char]s.
 */
public final class CharArrayBuilder extends PrimitiveArrayBuilder<char[]> {
    private int count;
    private char[] buffer;

    public CharArrayBuilder(char[] bufferWithData) {
        Intrinsics.checkNotNullParameter((Object) bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // The given array counts as already full, so appends go after its last element.
        this.count = bufferWithData.length;
        // Guarantees at least 10 slots; an empty start array grows to 10.
        ensureCapacity(10);
    }

    public final void append(char c) {
        // grow by at least one element, using the default required capacity
        PrimitiveArrayBuilder.ensureCapacity$default((PrimitiveArrayBuilder) this, 0, 1, (Object) null);
        char[] current = this.buffer;
        // The slot index is read after capacity is ensured, so the write below always fits.
        int position = getPosition();
        this.count = position + 1;
        current[position] = c;
    }

    public char[] toCharArray() {
        // The copy is trimmed to count, so spare capacity is never returned.
        char[] copyOf = Arrays.copyOf(this.buffer, getPosition());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    @Override
    public Object build() {
        return toCharArray();
    }

    @Override
    public int getPosition() {
        return this.count;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        char[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Grows to the larger of the required size and double the current length; for example,
            // a length of 10 needing 11 becomes 20.
            char[] copyOf = Arrays.copyOf(current, RangesKt.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }
}
