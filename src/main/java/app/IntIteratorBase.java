package app;

import kotlin.collections.IntIterator;

/**
 * Iterator of unboxed ints (Kotlin's IntIterator).
 */
public abstract class IntIteratorBase extends IntIterator {
}
