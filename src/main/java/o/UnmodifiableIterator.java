package o;

import java.util.Iterator;

/**
 * Base of the read-only iterators that compute each next value from the last.
 */
public abstract class UnmodifiableIterator<T> implements Iterator<T> {
}
