/*
 * Presents a short array as a read-only Collection of UnsignedShort values. Each query has a
 * static form that takes the raw array and an instance form that passes the wrapped storage to it,
 * so callers can work on a bare array without a wrapper. Iteration goes through ShortIterator,
 * which walks the array by index. Every mutator, including the iterator's remove, throws
 * UnsupportedOperationException.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class UShortArray implements Collection, MappedCollectionMarker {
    private short[] storage;

    public static boolean isEmpty(short[] array) {
        return array.length == 0;
    }

    public static int getSize(short[] array) {
        return array.length;
    }
    public int getSize() {
        return getSize(this.storage);
    }

    public int size() {
        return getSize();
    }

    public static boolean contains(short[] array, short element) {
        return ShortArrays.contains(array, element);
    }
    public boolean containsElement(short element) {
        return contains(this.storage, element);
    }

    /**
     * Only UnsignedShort arguments can match; any other object, including null, gives false
     * without searching.
     */
    public final boolean contains(Object other) {
        return other instanceof UnsignedShort ? this.containsElement(((UnsignedShort) other).shortValue()) : false;
    }

    /**
     * An empty collection is contained trivially. Otherwise each element must be an UnsignedShort
     * whose short value ShortArrays.contains reports in the array, and the first element failing
     * either test returns false without checking the rest.
     */
    public static boolean containsAll(short[] array, Collection<UnsignedShort> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Iterable iterable = (Iterable) elements;
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!(element instanceof UnsignedShort && ShortArrays.contains(array, ((UnsignedShort) element).shortValue()))) {
                return false;
            }
        }
        return true;
    }
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return containsAll(this.storage, elements);
    }



    public boolean isEmpty() {
        return isEmpty(this.storage);
    }

    public Iterator<UnsignedShort> iterator() {
        return iteratorOf(this.storage);
    }

    /**
     * Hashes the array contents via Arrays.hashCode, so the result follows the element values.
     */
    public int hashCode() {
        return hashOf(this.storage);
    }

    public boolean equals(Object other) {
        return equalsArray(this.storage, other);
    }

    public static String arrayToString(short[] storage) {
        return "UShortArray(storage=" + Arrays.toString(storage) + ")";
    }

    public static int hashOf(short[] storage) {
        return Arrays.hashCode(storage);
    }


    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionArrays.toArray(this, array);
    }


    public boolean add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }



    public boolean remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public static Iterator<UnsignedShort> iteratorOf(short[] storage) {
        return (Iterator)(new ShortIterator(storage));
    }

    /**
     * Arrays go through Intrinsics.areEqual, which falls back to Object.equals and so compares
     * references: two wrappers are equal only when they share the same array instance, not merely
     * equal contents.
     */
    public static boolean equalsArray(short[] storage, Object other) {
        if (!(other instanceof UShortArray)) {
            return false;
        } else {
            return Intrinsics.areEqual(storage, ((UShortArray)other).getStorage());
        }
    }

    public String toString() {
        return arrayToString(this.storage);
    }

    public final short[] getStorage() {
        return this.storage;
    }

    

    /**
     * Keeps its own cursor starting at 0 over the array it was given, which must be non-null;
     * separate iterators over one array advance independently.
     */
    static final class ShortIterator implements Iterator, MappedCollectionMarker {
        private int index;
        private final short[] storage;

        public ShortIterator(short[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.storage = array;
        }

        public boolean hasNext() {
            return this.index < this.storage.length;
        }

        /**
         * Boxes each value from nextShort, so exhaustion surfaces here as the same
         * NoSuchElementException.
         */
        public Object next() {
            return UnsignedShort.box(this.nextShort());
        }

        public short nextShort() {
            // Reads the field into a local, checks it against the length, and only then advances.
            // A failed call therefore leaves index unchanged, and the exception message is that
            // index, which equals the array length.
            int index = this.index;
            short[] array = this.storage;
            if (index < array.length) {
                this.index = index + 1;
                return UnsignedShort.create(array[index]);
            } else {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
        }


        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
