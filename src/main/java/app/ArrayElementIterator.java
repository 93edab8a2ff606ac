/*
 * Walks the given array from index 0 to its end, one element per next call, without copying it.
 */
package app;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of an array in order.
 */
public final class ArrayElementIterator<T> implements Iterator<T> {
    private final T[] array;
    private int index;

    public ArrayElementIterator(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        // Past the end, next throws NoSuchElementException as the Iterator contract asks; with an
        // empty array this happens on the first call.
        if (this.index >= this.array.length) {
            throw new NoSuchElementException();
        }
        // The post-increment returns the current element and then advances.
        return this.array[this.index++];
    }
}
