package common;

import kotlin.collections.LongIterator;

/**
 * Iterator of unboxed longs (Kotlin's LongIterator).
 */
public abstract class PrimitiveLongIterator extends LongIterator {
}
