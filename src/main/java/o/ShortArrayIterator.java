/*
 * Iterates a short array in order without boxing, yielding each element once through nextShort.
 */
package o;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;
import kotlin.jvm.internal.Intrinsics;

final class ShortArrayIterator extends ShortIterator {
    private final short[] array;
    private int index;

    @Override
    public short nextShort() {
        try {
            short[] elements = this.array;
            int i = this.index;
            // index advances before the read. On overrun the catch steps it back, so index stays
            // at array.length and hasNext keeps returning false.
            this.index = i + 1;
            return elements[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    public ShortArrayIterator(short[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }
}
