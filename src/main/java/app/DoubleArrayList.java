/*
 * Keeps doubles unboxed in a growable array, with size counting the live prefix, and exposes them
 * as a list of Double. The Object overrides cast to Double and pass to the boxed helpers, which
 * unbox and call the primitive methods, so a non-Double argument throws ClassCastException and a
 * null one NullPointerException. Every mutator calls ensureMutable before it touches the array.
 * EMPTY is a zero-capacity instance that every caller of emptyList shares.
 */
package app;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends FreezableList implements ListSupport.DoubleList, RandomAccess, PrimitiveCollection {
    private static final DoubleArrayList EMPTY;

    /**
     * Backing store: only indices below size hold elements, and the rest is spare capacity.
     */
    private double[] elements;
    private int size;

    // The shared empty instance is made immutable right away
    static {
        EMPTY = new DoubleArrayList(new double[0], 0);
        EMPTY.makeImmutable();
    }

    @Override
    public void add(int i, Object obj) {
        insertBoxed(i, (Double) obj);
    }

    @Override
    public boolean add(Object obj) {
        return addBoxed((Double) obj);
    }

    @Override
    public Object get(int i) {
        return getBoxed(i);
    }

    @Override
    public Object remove(int i) {
        return removeBoxed(i);
    }

    @Override
    public Object set(int i, Object obj) {
        return setBoxed(i, (Double) obj);
    }

    @Override
    public ListSupport.CopyableList mutableCopy(int i) {
        return copyWithCapacity(i);
    }

    public static DoubleArrayList emptyList() {
        return EMPTY;
    }

    DoubleArrayList() {
        this(new double[10], 0);
    }

    private DoubleArrayList(double[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Only a reversed range is rejected here. The tail from toIndex is copied down over the
        // removed slots, e.g. size 8 with range 2..5 moves 3 elements from index 5 to index 2 and
        // leaves size 5.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.elements;
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other list type falls back to the superclass equality check.
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherElements = other.elements;
        // Compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 differ, unlike the ==
        // used by indexOf.
        for (int i = 0; i < this.size; i++) {
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        int index = 0;
        while (true) {
            int count = this.size;
            if (index < count) {
                // Hashes the same bit patterns that equals compares, so lists that are equal here
                // get the same hash, and the factor 31 makes order matter.
                result = (result * 31) + ListSupport.hashLong(Double.doubleToLongBits(this.elements[index]));
                index++;
            } else {
                return result;
            }
        }
    }

    public ListSupport.DoubleList copyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected. Arrays.copyOf zero-fills
        // the extra slots, e.g. size 3 with capacity 8 gives an 8-slot array holding 3 elements.
        if (capacity >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.elements, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public Double getBoxed(int i) {
        return Double.valueOf(getDouble(i));
    }

    public double getDouble(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            // Uses ==, so a NaN argument is never found and 0.0 matches -0.0.
            if (this.elements[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public int size() {
        return this.size;
    }

    public Double setBoxed(int i, Double d) {
        return Double.valueOf(setDouble(i, d.doubleValue()));
    }

    public double setDouble(int i, double d) {
        ensureMutable();
        checkIndex(i);
        double[] array = this.elements;
        double previous = array[i];
        array[i] = d;
        return previous;
    }

    public boolean addBoxed(Double d) {
        addDouble(d.doubleValue());
        return true;
    }

    public void insertBoxed(int i, Double d) {
        insertDouble(i, d.doubleValue());
    }

    public void addDouble(double d) {
        ensureMutable();
        int count = this.size;
        double[] array = this.elements;
        // Growth is half plus one, e.g. 10 becomes 16 and 0 becomes 1, so a zero-length array
        // still gains room.
        if (count == array.length) {
            // Full: grow the backing array by half
            double[] grown = new double[((count * 3) / 2) + 1];
            System.arraycopy(array, 0, grown, 0, count);
            this.elements = grown;
        }
        double[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = d;
    }

    private void insertDouble(int i, double d) {
        ensureMutable();
        // An index equal to size is allowed and appends. Below 0 or above size falls through to
        // the exception.
        if (i >= 0) {
            int count = this.size;
            if (i <= count) {
                double[] array = this.elements;
                // With room left, the elements from i shift right by one in place. Otherwise a
                // grown array is built with a one-slot gap at i, e.g. a full size 10 inserting at
                // 4 copies 0..3, then 4..9 into 5..10 of a 16-slot array.
                if (count < array.length) {
                    System.arraycopy(array, i, array, i + 1, count - i);
                } else {
                    double[] grown = new double[((count * 3) / 2) + 1];
                    System.arraycopy(array, 0, grown, 0, i);
                    System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
                    this.elements = grown;
                }
                this.elements[i] = d;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        ListSupport.checkNotNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int added = other.size;
        // Adding an empty list changes nothing and reports false.
        if (added == 0) {
            return false;
        }
        int count = this.size;
        // Rejects the case where the int sum would overflow before newSize is computed. The array
        // then grows to exactly newSize, with no spare slots.
        if (Integer.MAX_VALUE - count < added) {
            throw new OutOfMemoryError();
        }
        int newSize = count + added;
        double[] array = this.elements;
        if (newSize > array.length) {
            this.elements = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(other.elements, 0, this.elements, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public Double removeBoxed(int i) {
        ensureMutable();
        checkIndex(i);
        double[] array = this.elements;
        double d = array[i];
        int count = this.size;
        // Removing the last element needs no shift. Otherwise the elements after i move left, e.g.
        // size 5 with index 1 moves 3 elements.
        if (i < count - 1) {
            System.arraycopy(array, i + 1, array, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    /**
     * Valid indices run from 0 to size-1, so spare capacity past size cannot be read.
     */
    private void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    private String outOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }
}
