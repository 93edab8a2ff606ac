/*
 * A fixed one-element ReadOnlyList. The element passes through ListChecks.checkElementNotNull at
 * creation, is stored in a single final field, and every read answers from it directly. Index
 * checks use ListChecks with a size of 1. Iteration uses inner iterator and spliterator classes
 * that track a position over that one element. Every mutator delegates to ReadOnlyLists, and
 * iterator mutators delegate to IteratorGuards. Some queries such as contains, isEmpty and
 * iterator are also routed through ReadOnlyLists.
 */
package o;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.UnaryOperator;
import kotlin.jvm.internal.Intrinsics;

class ImmutableSingletonList<E> implements ReadOnlyList<E> {

  /**
   * Raw List overload that forwards to the typed readOnlyListIterator.
   */
  @Override
  public ListIterator listIterator(int i) {
    return readOnlyListIterator(i);
  }

  /**
   * Raw List overload that forwards to subListOf, which does the range check.
   */
  @Override
  public List subList(int i, int i1) {
    return subListOf(i, i1);
  }

  /** Returns an immutable list with the specified element. */
  static <E> ReadOnlyList<E> of(E element) {
    return of(element, "Immutable list");
  }

  /** Returns an immutable list with the specified element. */
  static <E> ReadOnlyList<E> of(E element, String name) {
    // name labels the list in the null check, and the one-argument of uses "Immutable list".
    return new ImmutableSingletonList<>(ListChecks.checkElementNotNull(element, name, 0));
  }

  private final E element;

  ImmutableSingletonList(E element) {
    this.element = element;
  }

  @Override
  public E get(int index) {
    // With a size of 1, only index 0 passes the check.
    ListChecks.checkElementIndex(index, 1);
    return element;
  }

  @Override
  public Object[] toArray() {
    return new Object[]{element};
  }

  @Override
  public <T> T[] toArray(T[] a) {
    Intrinsics.checkNotNull(a, "Array");
    // An empty array is replaced by a new one-slot array of the same component type. A longer
    // array gets null at index 1 to mark where the list ends, as the List contract requires. For
    // example, a length-3 array comes back as [element, null, its old third slot].
    if (a.length < 1)
      a = (T[]) Array.newInstance(a.getClass().getComponentType(), 1);
    else if (a.length > 1) {
      a[1] = null;
    }
    a[0] = (T) element;
    return a;
  }

  @Override
  public int indexOf(Object o) {
    // Relies on element being non-null. Passing null returns 0 only if element.equals(null) is
    // true.
    return element.equals(o) ? 0 : -1;
  }

  @Override
  public int lastIndexOf(Object o) {
    // With a single element, the first and last occurrence are the same index.
    return indexOf(o);
  }

  @Override
  public ReadOnlyList.ReadOnlyListIterator<E> readOnlyListIterator(int index) {
    // Only positions 0 and 1 pass the position check for a size of 1.
    return new SingletonListIterator(ListChecks.checkPositionIndex(index, 1));
  }

  @Override
  public Spliterator<E> spliterator() {
    return new SingletonSpliterator();
  }

  @Override
  public void forEach(java.util.function.Consumer<? super E> action) {
    Intrinsics.checkNotNull(action, "Consumer");
    action.accept(element);
  }

  /**
   * position 0 means before the element and 1 means after it. next moves it from 0 to 1 and
   * previous moves it back. At 0, nextIndex is 0 and previousIndex is -1. At 1, they are 1 and 0.
   */
  class SingletonListIterator implements ReadOnlyList.ReadOnlyListIterator<E> {
    private int position;

    SingletonListIterator(int position) {
      this.position = position;
    }

    @Override
    public boolean hasNext() {
      return position == 0;
    }

    @Override
    public E next() {
      if (!hasNext())
        throw new NoSuchElementException();
      position = 1;
      return element;
    }

    @Override
    public int nextIndex() {
      return position;
    }

    @Override
    public boolean hasPrevious() {
      return position == 1;
    }

    @Override
    public E previous() {
      if (!hasPrevious())
        throw new NoSuchElementException();
      position = 0;
      return element;
    }

    @Override
    public int previousIndex() {
      return position - 1;
    }

    @Override
    public void forEachRemaining(java.util.function.Consumer<? super E> action) {
      Intrinsics.checkNotNull(action, "Consumer");
      // Delivers the element at most once, and only if the cursor has not yet passed it.
      if (hasNext())
        action.accept(next());
    }

    @Override
    public void add(E e) {
      IteratorGuards.immutableList();
    }

    @Override
    public void remove() {
      IteratorGuards.removeHasNext();
    }

    @Override
    public void set(E e) {
      IteratorGuards.unsupportedVersion();
    }
  }

  class SingletonSpliterator implements Spliterator<E> {
    /**
     * Stays at 1 until the element is delivered, then drops to 0, so size estimates shrink
     * accordingly.
     */
    private int remaining = 1;

    private SingletonSpliterator() {
    }

    @Override
    public boolean tryAdvance(java.util.function.Consumer<? super E> action) {
      Intrinsics.checkNotNull(action, "Consumer");
      if (remaining == 1) {
        action.accept(element);
        remaining = 0;
        return true;
      }
      return false;
    }

    @Override
    public Spliterator<E> trySplit() {
      // A single element cannot be divided, so no split is ever offered.
      return null;
    }

    @Override
    public long estimateSize() {
      return remaining;
    }

    @Override
    public long getExactSizeIfKnown() {
      return remaining;
    }

    @Override
    public void forEachRemaining(java.util.function.Consumer<? super E> action) {
      Intrinsics.checkNotNull(action, "Consumer");
      tryAdvance(action);  // safe because singleton
    }

    @Override
    public int characteristics() {
      // With one element, the count is exact and the element is trivially distinct.
      return IMMUTABLE | ORDERED | SIZED | NONNULL | DISTINCT | SUBSIZED;
    }
  }

  /////////// SubList

  public ReadOnlyList<E> subListOf(int fromIndex, int toIndex) {
    // The valid ranges are (0,0), (0,1) and (1,1). Equal endpoints give the shared empty list, and
    // (0,1) is the whole list, so the list itself is returned.
    ListChecks.checkPositionIndexes(fromIndex, toIndex, 1);
    return (toIndex == fromIndex) ? ReadOnlyLists.empty() : this;
  }

  /////////// Object methods

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    else if (!(o instanceof List))
      return false;
    List<?> that = (List<?>) o;
    // Equal to any List holding exactly one equal element, for example an ArrayList containing the
    // same value.
    return that.size() == 1 && element.equals(that.get(0));
  }

  @Override
  public int hashCode() {
    // Matches the List hash formula 31 * 1 + elementHash. For example, an element hash of 5 gives
    // 36, the same as any other list with that single element.
    return 31 + element.hashCode();
  }

  @Override
  public String toString() {
    // Formats the element the way AbstractCollection does for one element, for example "[a]".
    return "[" + element + "]";
  }

  /////////// Unmodifiable

  @Override
  public ReadOnlyList readOnlyView() {
    return ReadOnlyLists.identity(this);
  }

  @Override
  public ReadOnlyList.ReadOnlyListIterator readOnlyIterator() {
    return ReadOnlyLists.readOnlyIterator(this);
  }

  @Override
  public void add(int i, Object o) {
    ReadOnlyLists.unsupportedAddAt();
  }

  @Override
  public boolean add(Object o) {
    return ReadOnlyLists.unsupportedAdd();
  }

  @Override
  public boolean addAll(int i, Collection collection) {
    return ReadOnlyLists.unsupportedAddAllAt();
  }

  @Override
  public boolean addAll(Collection collection) {
    return ReadOnlyLists.unsupportedAddAll();
  }

  @Override
  public void clear() {
    ReadOnlyLists.unsupportedClear();
  }

  @Override
  public boolean contains(Object o) {
    return ReadOnlyLists.contains(this, o);
  }

  @Override
  public boolean containsAll(Collection collection) {
    return ReadOnlyLists.containsAll(this, collection);
  }

  @Override
  public boolean isEmpty() {
    return ReadOnlyLists.isEmpty(this);
  }

  @Override
  public Iterator iterator() {
    return ReadOnlyLists.iterator(this);
  }

  @Override
  public ListIterator listIterator() {
    return ReadOnlyLists.listIterator(this);
  }

  @Override
  public Object remove(int i) {
    return ReadOnlyLists.unsupportedObjectA();
  }

  @Override
  public boolean remove(Object o) {
    return ReadOnlyLists.unsupportedFlagB();
  }

  @Override
  public boolean removeAll(Collection collection) {
    return ReadOnlyLists.unsupportedRemoveAll();
  }

  @Override
  public boolean removeIf(java.util.function.Predicate predicate) {
    return ReadOnlyLists.unsupportedFlagF();
  }

  @Override
  public void replaceAll(UnaryOperator unaryOperator) {
    ReadOnlyLists.unsupportedReplaceAll();
  }

  @Override
  public boolean retainAll(Collection collection) {
    return ReadOnlyLists.unsupportedRetainAll();
  }

  @Override
  public Object set(int i, Object o) {
    return ReadOnlyLists.unsupportedSet();
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public void sort(Comparator c) {
    ReadOnlyLists.unsupportedSort();
  }

  @Override
  public ReadOnlyList.ReadOnlyListIterator readOnlyListIterator() {
    return ReadOnlyLists.readOnlyListIterator(this);
  }
}
