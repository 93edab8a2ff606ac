/*
 * A range over a Comparable type whose only question is isEmpty.
 */
package o;

/**
 * A range of comparable values.
 */
public interface ValueRange<T extends Comparable<? super T>> {
    boolean isEmpty();
}
