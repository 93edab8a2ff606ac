/*
 * Static guards that return the checked input or throw with its numbers in the message.
 */
package o;

/** Index and element checks of the read-only lists, beside the checks of o.Preconditions. */
public final class ListChecks extends Preconditions {

    /** A null element throws NullPointerException naming the list and the index; else the element. */
    public static <E> E checkElementNotNull(E element, String name, int index) {
        // For example, name items and index 2 give "items element at index 2 is null".
        if (element == null) {
            throw new NullPointerException(name + " element at index " + index + " is null");
        }
        return element;
    }

    /** An element index is valid from 0 to size - 1. */
    public static int checkElementIndex(int index, int size) {
        // For size 3, indexes 0 to 2 pass and 3 throws; for size 0 every index throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of bounds for size " + size);
        }
        return index;
    }

    /** A position index is valid from 0 to size, both included. */
    public static int checkPositionIndex(int index, int size) {
        // Unlike an element index, an index equal to size passes: size 3 accepts 3, the slot after
        // the last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("position " + index + " out of bounds for size " + size);
        }
        return index;
    }

    /** A range is valid where 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        // An empty range passes: start 2, end 2, size 5 is fine, while start 3, end 2 throws.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") out of bounds for size " + size);
        }
    }
}
