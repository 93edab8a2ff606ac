/*
 * Both emptiness checks test the held value against null, and get returns it unchanged, possibly
 * null.
 */
package o

/**
 * A value that may be absent, so that a stream (which carries no nulls) can still say "no data
 * yet": the contest card view model starts its data stream with an empty one.
 */
class Optional<T>(private val value: T?) {
    val isEmpty: Boolean get() = value == null

    val isNotEmpty: Boolean get() = value != null

    fun get(): T? = value
}
