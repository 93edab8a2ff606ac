/*
 * Presents a byte array as a read-only Collection of UnsignedByte values. Each instance method
 * delegates to a static counterpart that takes the raw array, so the same logic also works on a
 * bare byte[]. Every mutating method throws UnsupportedOperationException. Iteration goes through
 * ByteArrayIterator, which walks the array by index and boxes each byte.
 */
package common;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByteArray implements Collection, MappedMarker {
    private byte[] storage = new byte[0];
    
    /**
     * Searches by raw byte value, so an UnsignedByte must be unboxed first, as contains(Object)
     * does.
     */
    public static boolean contains(final byte[] array, final byte b) {
        return ArrayUtils.contains(array, b);
    }
    
    public static boolean containsAll(final byte[] array, final Collection<UnsignedByte> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty collection counts as contained, even when the array is also empty.
        if (elements.isEmpty()) {
            return true;
        }
        final Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            final Object element = iterator.next();
            // Every element has to be an unsigned byte held in the array
            if (!(element instanceof UnsignedByte && ArrayUtils.contains(array, ((UnsignedByte) element).unbox()))) {
                // The first failing element ends the check; for example {1, 5} against [1, 2]
                // returns false at 5.
                return false;
            }
        }
        return true;
    }
    
    /**
     * Only another UnsignedByteArray can be equal, and only when Intrinsics.areEqual accepts both
     * storages. A raw byte[] or another Collection holding the same bytes is never equal.
     */
    public static boolean equals(final byte[] array, final Object other) {
        if (!(other instanceof UnsignedByteArray)) {
            return false;
        }
        if (!Intrinsics.areEqual(array, ((UnsignedByteArray) other).getStorage())) {
            return false;
        }
        return true;
    }
    
    /**
     * The hash depends on the bytes and their order, through Arrays.hashCode.
     */
    public static int hashCode(final byte[] array) {
        return Arrays.hashCode(array);
    }
    
    public static boolean isEmpty(final byte[] array) {
        return array.length == 0;
    }
    
    public static Iterator<UnsignedByte> iteratorOf(final byte[] array) {
        // The raw cast lets ByteArrayIterator, whose next yields boxed UnsignedByte objects, be
        // returned as Iterator<UnsignedByte>.
        return (Iterator) new ByteArrayIterator(array);
    }
    
    public static int sizeOf(final byte[] array) {
        return array.length;
    }
    
    public static String toString(final byte[] array) {
        // Example: bytes 1 and 2 render as UByteArray(storage=[1, 2]).
        return new StringBuilder("UByteArray(storage=").append(Arrays.toString(array)).append(')').toString();
    }
    
    @Override
    public boolean add(final Object element) {
        // This mutator and every one below throw the same message, so the contents can only be
        // read.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public boolean addAll(final Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final boolean contains(final Object element) {
        // Null, a plain Byte and any other type are never contained; an UnsignedByte is unboxed
        // and searched as a raw byte.
        if (!(element instanceof UnsignedByte)) {
            return false;
        }
        return contains(((UnsignedByte) element).unbox());
    }
    
    public boolean contains(final byte element) {
        return contains(this.storage, element);
    }
    
    @Override
    public boolean containsAll(final Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return containsAll(this.storage, elements);
    }
    
    @Override
    public boolean equals(final Object other) {
        return equals(this.storage, other);
    }
    
    @Override
    public int hashCode() {
        return hashCode(this.storage);
    }
    
    @Override
    public boolean isEmpty() {
        return isEmpty(this.storage);
    }
    
    @Override
    public Iterator<UnsignedByte> iterator() {
        return iteratorOf(this.storage);
    }
    
    @Override
    public boolean remove(final Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public boolean removeAll(final Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public boolean retainAll(final Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public int size() {
        // size and getSize both report the storage length.
        return getSize();
    }
    
    public int getSize() {
        return sizeOf(this.storage);
    }
    
    @Override
    public Object[] toArray() {
        // Both toArray forms are handed to CollectionArrays with this object as a plain
        // Collection.
        return CollectionArrays.toArray((Collection) this);
    }
    
    @Override
    public Object[] toArray(final Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionArrays.toArray((Collection) this, array);
    }
    
    @Override
    public String toString() {
        return toString(this.storage);
    }
    
    /**
     * Returns the field itself rather than a copy.
     */
    public final byte[] getStorage() {
        return this.storage;
    }
    
    /**
     * Cursor over one byte array, where index starts at zero and counts the bytes already
     * returned.
     */
    static final class ByteArrayIterator implements Iterator, MappedMarker
    {
        private int index;
        private final byte[] array;
        
        public ByteArrayIterator(final byte[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }
        
        @Override
        public Object next() {
            // next boxes the result of nextByte, so its end-of-array check applies to next as
            // well.
            return UnsignedByte.box(nextByte());
        }
        
        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }
        
        public byte nextByte() {
            // With a 2-byte array, the third call throws NoSuchElementException with the message
            // 2.
            final int index = this.index;
            final byte[] array = this.array;
            if (index >= array.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = index + 1;
            // The cursor already points past this byte, which goes through UnsignedByte.create.
            return UnsignedByte.create(array[index]);
        }
        
        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
