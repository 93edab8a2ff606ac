/*
 * Walks a byte array from front to back. Each $values() call hands out one byte and hasNext()
 * reports whether any remain. The array passed in is kept as given, not copied.
 */
package o;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

final class ByteArrayCursor extends NestedScrollView$SavedState$1 {

    private final byte[] array;
    /**
     * Index of the next byte to return; it equals array.length once every byte has been read.
     */
    private int position = 0;

    @Override
    public byte $values() {
        try {
            return this.array[this.position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the advance so the cursor stays at the end
            this.position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public ByteArrayCursor(byte[] array) {
        Intrinsics.checkNotNull(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.array.length;
    }
}
