package o;

import java.util.Iterator;

/**
 * Base of the read-only iterators that compute each next value from the last.
 */
public abstract class AtomicFile<T> implements Iterator<T> {
}
