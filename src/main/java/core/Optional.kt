/*
 * Holds one nullable value for good; only a null passed in makes it empty.
 */
package core

/** A value that may be absent, as the attribution handler asks it: isEmpty(), and get() once it is not. */
class Optional<T>(private val value: T?) {
    fun isEmpty(): Boolean = value == null

    /** Throws NoSuchElementException when empty. */
    fun get(): T = value ?: throw NoSuchElementException("empty")
}
