package o;

/**
 * A range of comparable values that also reports whether it is closed and whether it is empty.
 */
public interface BoundedRange<T extends Comparable<? super T>> extends ValueRange<T> {
    boolean isClosed();

    @Override
    boolean isEmpty();
}
