/*
 * Iterates over a char array in order as a Kotlin CharIterator, using a cursor that nextChar
 * advances; hasNext stays true while the cursor is below the array length.
 */
package app;

import java.util.NoSuchElementException;
import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;

final class CharArrayIterator extends CharIterator {
    private int position;
    private final char[] chars;

    public CharArrayIterator(char[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.chars = array;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.chars.length;
    }

    @Override
    public char nextChar() {
        try {
            char[] array = this.chars;
            int i = this.position;
            this.position = i + 1;
            return array[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so that a call past the end leaves position at the length, then
            // rethrow as the NoSuchElementException the iterator contract expects.
            this.position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
