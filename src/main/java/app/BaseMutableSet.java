/*
 * Abstract mutable set whose final size() returns the abstract getSize(), so subclasses supply the
 * count and must implement add.
 */
package app;

import java.util.AbstractSet;
import kotlin.jvm.internal.markers.KMutableSet;
import java.util.Set;

public abstract class BaseMutableSet<E> extends AbstractSet<E> implements Set<E>, KMutableSet {
    @Override // java.util.AbstractCollection
    public abstract boolean add(E e);

    @Override // java.util.Collection, java.util.Set, java.util.AbstractCollection
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}
