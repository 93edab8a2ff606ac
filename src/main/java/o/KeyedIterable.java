package o;

import java.util.Iterator;

/**
 * Iterable source whose elements each map to a key.
 */
public interface KeyedIterable<T, K> {
    /**
     * Maps each element to its key; the interface does not say whether keys must be unique.
     */
    K key(T element);

    // <=> Iterable
    Iterator<T> iterator();
}
