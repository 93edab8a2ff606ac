package app;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Contract for a collection that counts occurrences of equal elements. Counts can be added,
 * removed or set directly. elementSet exposes the distinct elements, and entrySet exposes
 * element-and-count pairs.
 */
public interface Multiset<E> extends Collection<E> {
  int add(E element, int occurrences);

  @Override
  boolean contains(Object element);

  @Override
  boolean containsAll(Collection<?> elements);

  int count(Object element);

  @Override
  boolean equals(Object object);

  @Override
  int hashCode();

  @Override
  Iterator<E> iterator();

  int remove(Object element, int occurrences);

  @Override
  boolean remove(Object element);

  int setCount(E element, int count);

  boolean setCount(E element, int oldCount, int newCount);

  @Override
  int size();

  Set<E> elementSet();

  Set<Entry<E>> entrySet();

  interface Entry<E> {
    E getElement();

    int getCount();

    @Override
    String toString();
  }
}
