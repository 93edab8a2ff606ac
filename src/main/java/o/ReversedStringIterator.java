/*
 * Read-only iterator over an element descriptor's names, fetched by index through elementName.
 * remove always throws.
 */
package o;

import java.util.Iterator;

public final class ReversedStringIterator implements Iterator<String>, ReadOnlyMarker {
    private int remaining;
    final ElementDescriptor descriptor;

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    ReversedStringIterator(ElementDescriptor descriptor) {
        this.descriptor = descriptor;
        // The count is taken once, while nextString reads elementCount again, so both must agree.
        // A count of 0 gives an empty walk.
        this.remaining = descriptor.elementCount();
    }

    @Override // java.util.Iterator
    public String next() {
        return nextString();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.remaining > 0;
    }

    public String nextString() {
        ElementDescriptor descriptor = this.descriptor;
        int i = this.remaining;
        this.remaining = i - 1;
        // remaining counts down from the element count, so indices run from 0 upwards
        return descriptor.elementName(descriptor.elementCount() - i);
    }
}
