/*
 * Live key view over a Kotlin MapBuilder, with no storage of its own: size, lookup, removal,
 * clearing and iteration all go straight to the backing map, so changes show both ways. Adding
 * through the view always throws UnsupportedOperationException. Bulk removal and retention first
 * check that the map can be changed, then use the base class's element-by-element loop.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MapBuilderKeySet<E> extends BaseMutableSet<E> implements Set<E> {
	private final MapBuilder<E, ?> backing;

	public MapBuilderKeySet(MapBuilder<E, ?> _backing) {
		super();
		Intrinsics.checkNotNullParameter(_backing, "backing");
		backing = _backing;
	}

	@Override
	public int getSize() {
		return backing.size();
	}

	@Override
	public boolean isEmpty() {
		return backing.isEmpty();
	}

	@Override
	public boolean contains(Object element) {
		return backing.containsKey(element);
	}

	@Override
	public void clear() {
		backing.clear();
	}

	@Override
	public boolean add(E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends E> elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object element) {
		// removeKey returns the removed entry's index, so a result of zero or more means the key
		// was present and is now gone.
		return backing.removeKey$kotlin_stdlib((E) element) >= 0;
	}

	@Override
	public Iterator<E> iterator() {
		// The map's key iterator is returned as is, so removing through it changes the map.
		return (Iterator) backing.keysIterator$kotlin_stdlib();
	}

	@Override
	public boolean removeAll(Collection<? extends Object> elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		// The check comes before the base loop, so a read-only map fails even when the argument is
		// empty and no element would be touched.
		backing.checkIsMutable$kotlin_stdlib();
		return super.removeAll(elements);
	}

	@Override
	public boolean retainAll(Collection<? extends Object> elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		backing.checkIsMutable$kotlin_stdlib();
		return super.retainAll(elements);
	}
}
