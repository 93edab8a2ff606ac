package app;

import kotlin.collections.CharIterator;

/**
 * Iterator of unboxed chars (Kotlin's CharIterator).
 */
public abstract class CharIteratorBase extends CharIterator {
}
