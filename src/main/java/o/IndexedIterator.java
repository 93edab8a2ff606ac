/*
 * Wraps an iterator so that each next call returns the element paired with its zero-based
 * position. Calls to remove are rejected.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedIterator<T> implements Iterator, ReadOnlyMarker {
    private final Iterator<T> delegate;
    private int index;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final IndexedItem<T> nextIndexed() {
        // The position is read before the increment, so the first element gets 0.
        int current = this.index;
        this.index = current + 1;
        // index is an int, so after Integer.MAX_VALUE elements the increment wraps it negative.
        // This check throws through CollectionErrors before a negative position is handed out.
        if ((current < 0 ? 1 : 0) != 0) {
            CollectionErrors.throwIndexOverflow();
        }
        return new IndexedItem<>(current, this.delegate.next());
    }

    public IndexedIterator(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.delegate = (Iterator<T>) iterator;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        return nextIndexed();
    }
}
