/*
 * Wraps an element descriptor in read-only Iterables, one over its entries and one over their
 * names. Each call to iterator() makes a new iterator that starts at index 0, so an Iterable can
 * be walked more than once.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ReversedIterables {
    public static final Iterable<ElementDescriptor> reversedElements(final ElementDescriptor items) {
        // The descriptor is checked once, when the Iterable is built, not on each iteration.
        Intrinsics.checkNotNull(items, "<this>");
        final class ElementIterable implements Iterable<ElementDescriptor>, ReadOnlyMarker {
            @Override // java.lang.Iterable
            public Iterator<ElementDescriptor> iterator() {
                return new ReversedElementIterator(items);
            }
        }
        return new ElementIterable();
    }

    public static final Iterable<String> reversedStrings(final ElementDescriptor items) {
        Intrinsics.checkNotNull(items, "<this>");
        final class NameIterable implements Iterable<String>, ReadOnlyMarker {
            @Override // java.lang.Iterable
            public Iterator<String> iterator() {
                // A new iterator on every call, so separate loops do not share a position.
                return new ReversedStringIterator(items);
            }
        }
        return new NameIterable();
    }
}
