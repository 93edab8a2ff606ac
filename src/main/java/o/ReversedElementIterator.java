/*
 * Read-only iterator over an element descriptor's entries, fetched by index through elementAt.
 * remove always throws.
 */
package o;

import java.util.Iterator;

public final class ReversedElementIterator implements Iterator<ElementDescriptor>, ReadOnlyMarker {
    private int remaining;
    final ElementDescriptor descriptor;

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    ReversedElementIterator(ElementDescriptor descriptor) {
        this.descriptor = descriptor;
        // The count is taken once here, while nextElement reads elementCount again on each call,
        // so the two must agree for indices 0 to count-1 to be produced. A count of 0 makes
        // hasNext false at once.
        this.remaining = descriptor.elementCount();
    }

    @Override // java.util.Iterator
    public ElementDescriptor next() {
        return nextElement();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.remaining > 0;
    }

    public ElementDescriptor nextElement() {
        ElementDescriptor descriptor = this.descriptor;
        int i = this.remaining;
        this.remaining = i - 1;
        // remaining counts down from the element count, so indices run from 0 upwards
        return descriptor.elementAt(descriptor.elementCount() - i);
    }
}
