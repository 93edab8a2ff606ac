/*
 * Read-only Collection view over a long[] whose entries are treated as unsigned 64-bit values and
 * boxed as ULong on the way out. Most instance methods delegate to a static *Impl method that
 * takes the bare array, so the same logic serves callers that hold only the array. Lookups, size,
 * iteration, hashing and text all read storage directly, and every mutator throws
 * UnsupportedOperationException.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class ULongArray implements Collection, KMarkedCollection {
    /**
     * Holds the raw bits of each element; -1L here stands for the unsigned maximum
     * 18446744073709551615.
     */
    private long[] storage;

    /**
     * Cursor starting at index 0 over the array reference it was given.
     */
    static final class Itr implements Iterator, KMarkedCollection {
        private int index;
        private final long[] array;

        public Itr(long[] array) {
            this.array = array;
        }

        @Override
        public Object next() {
            return ULong.boxImpl(nextULong());
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        /**
         * Wraps items[index] as a ULong and advances. Past the end it throws
         * NoSuchElementException with the index as message, for example "3" for a three-element
         * array.
         */
        public long nextULong() {
            int i = this.index;
            long[] items = this.array;
            if (i < items.length) {
                this.index = i + 1;
                return ULong.constructorImpl(items[i]);
            }
            throw new NoSuchElementException(String.valueOf(this.index));
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a ULong, null included, is reported absent.
        if (!(obj instanceof ULong)) {
            return false;
        }
        return containsLong(((ULong) obj).unboxImpl());
    }

    @Override
    public int size() {
        return getSize();
    }

    public static int getSizeImpl(long[] storage) {
        return storage.length;
    }

    public int getSize() {
        return getSizeImpl(this.storage);
    }

    public static Iterator<ULong> iteratorImpl(long[] storage) {
        return (Iterator) new Itr(storage);
    }

    @Override
    public Iterator<ULong> iterator() {
        return iteratorImpl(this.storage);
    }

    public boolean containsLong(long value) {
        return containsImpl(this.storage, value);
    }

    public static boolean containsImpl(long[] storage, long value) {
        return ArraySearch.contains(storage, value);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return containsAllImpl(this.storage, collection);
    }

    /**
     * An empty collection always counts as contained. Otherwise each element must be a ULong found
     * in storage, and the first non-ULong or missing value returns false.
     */
    public static boolean containsAllImpl(long[] storage, Collection<ULong> collection) {
        Iterable iterable = (Iterable) collection;
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object next : iterable) {
            if (next instanceof ULong) {
                if (!ArraySearch.contains(storage, ((ULong) next).unboxImpl())) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyImpl(long[] storage) {
        return storage.length == 0;
    }

    @Override
    public boolean isEmpty() {
        return isEmptyImpl(this.storage);
    }

    /**
     * Prints the signed view of the bits: storage {1, -1} gives "ULongArray(storage=[1, -1])".
     */
    public static String toStringImpl(long[] storage) {
        return "ULongArray(storage=" + Arrays.toString(storage) + ')';
    }

    public static boolean equalsImpl(long[] storage, Object obj) {
        // Only another ULongArray can compare equal; the two backing arrays are compared with
        // Intrinsics.areEqual.
        return (obj instanceof ULongArray) && Intrinsics.areEqual(storage, ((ULongArray) obj).getStorage());
    }

    /**
     * The hash is computed from the array contents via Arrays.hashCode.
     */
    public static int hashCodeImpl(long[] storage) {
        return Arrays.hashCode(storage);
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.storage, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.storage);
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray((Collection) this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionArrays.toArray((Collection) this, array);
    }

    @Override
    public String toString() {
        return toStringImpl(this.storage);
    }

    public final long[] getStorage() {
        return this.storage;
    }
}
