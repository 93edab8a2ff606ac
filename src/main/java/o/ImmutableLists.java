/*
 * Static helpers over ReadOnlyList. Iterator helpers hand off to the list's own factories. The
 * copy factories choose an empty, singleton or array-backed representation from the collection
 * size. Query helpers build on indexOf and contains. Every mutating entry point throws
 * UnsupportedOperationException.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

@SynthesizedClassV2(kind = 8, versionHash = "7a5b85d3ee2e0991ca3502602e9389a98f55c0576b887125894a7ec03823f8d3")
public final class ImmutableLists<E> {
    public static ListIterator listIterator(ReadOnlyList list) {
        return list.newListIterator();
    }

    public static Iterator iterator(ReadOnlyList list) {
        return list.newIterator();
    }

    public static <E> ReadOnlyList<E> empty() {
        return EmptyReadOnlyList.instance();
    }

    public static <E> ReadOnlyList<E> singleton(E element) {
        return SingletonReadOnlyList.of(element);
    }

    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> collection) {
        return copyOfNamed(collection, "Immutable list");
    }

    /**
     * Chooses the representation in this order: a ReadOnlyList goes through its own
     * toReadOnlyList, size 0 gives the shared empty instance, and size 1 gives a singleton. Any
     * other size, for example 3, copies collection.toArray() into an array-backed list. listName
     * labels the null check and goes to the array and singleton factories.
     */
    public static <E> ReadOnlyList<E> copyOfNamed(Collection<? extends E> collection, String listName) {
        ArgumentChecks.requireNonNull(collection, listName);
        if (collection instanceof ReadOnlyList) {
            return ((ReadOnlyList) collection).toReadOnlyList();
        }
        // The size is read once, and the contents are read afterwards through toArray or
        // firstElement.
        int size = collection.size();
        if (size == 0) {
            return EmptyReadOnlyList.instance();
        }
        if (size != 1) {
            return ArrayReadOnlyList.ofArray(collection.toArray(), listName);
        }
        return SingletonReadOnlyList.ofNamed(ReadOnlyList.Builder.firstElement(collection), listName);
    }

    public static <E> ReadOnlyList.Builder<E> builder() {
        // builder() and builderWithCapacity() differ only in whether an initial capacity is passed
        // to the Builder.
        return new ReadOnlyList.Builder<>((byte) 0);
    }

    public static <E> ReadOnlyList.Builder<E> builderWithCapacity(int capacity) {
        return new ReadOnlyList.Builder<>(capacity, (byte) 0);
    }

    public static boolean isEmpty(ReadOnlyList list) {
        return list.size() == 0;
    }

    public static boolean contains(ReadOnlyList list, Object element) {
        // indexOf returns a negative index for an absent element, so any index of 0 or more means
        // present.
        return list.indexOf(element) >= 0;
    }

    /**
     * Stops at the first element the list lacks. An empty collection returns true, and a null
     * collection is rejected under the label "Collection".
     */
    public static boolean containsAll(ReadOnlyList list, Collection collection) {
        ArgumentChecks.requireNonNull(collection, "Collection");
        for (Object element : collection) {
            if (!list.contains(element)) {
                return false;
            }
        }
        return true;
    }

    public static ReadOnlyList.ReadOnlyListIterator readOnlyListIterator(ReadOnlyList list) {
        return list.newListIterator();
    }

    public static ReadOnlyList.ReadOnlyListIterator readOnlyListIteratorAtStart(ReadOnlyList list) {
        return list.newListIteratorAt(0);
    }

    /**
     * This and each mutator below throw unconditionally, so no list can be changed through these
     * helpers.
     */
    @Deprecated
    public static boolean add() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static boolean addAll() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static boolean remove() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static boolean removeAll() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static boolean retainAll() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static boolean removeIf() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static void addAt() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static Object set() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static Object removeAt() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static boolean addAllAt() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static void replaceAll() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static void sort() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns its argument unchanged.
     */
    public static ReadOnlyList identity(ReadOnlyList builtList) {
        return builtList;
    }
}
