/*
 * Abstract generic base that only passes capacity to WindowInsetsControllerCompat's constructor.
 */
package o;

abstract class statusBars<E> extends WindowInsetsControllerCompat<E>
{
    statusBars(final int capacity) {
        super(capacity);
    }
}
