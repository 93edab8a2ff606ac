/*
 * Subclasses supply the first element and computeNext. Each next returns the value it holds and
 * then computes the successor, so the sequence is always worked out one step ahead of the caller.
 * For example, a first value of 1 with computeNext doubling t and returning null once past 4
 * yields 1, 2, 4.
 */
package o;

import java.util.NoSuchElementException;

/**
 * A null value ends the iteration, so null can never be returned as an element.
 */
public abstract class AbstractSequentialIterator<T> extends UnmodifiableIterator<T> {
    private T nextValue;

    public AbstractSequentialIterator(T firstValueOrNull) {
        this.nextValue = firstValueOrNull;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        try {
            T t = this.nextValue;
            return t;
        } finally {
            // This runs after the current value has been captured for return. computeNext is never
            // called with null. If it throws, that exception replaces the return value.
            this.nextValue = computeNext(this.nextValue);
        }
    }

    protected abstract T computeNext(T t);
}
