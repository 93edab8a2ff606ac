/*
 * Static factory returning an ArrayElementIterator over a given array.
 */
package app;

import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        return new ArrayElementIterator<>(array);
    }
}
