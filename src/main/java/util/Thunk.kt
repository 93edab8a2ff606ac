/*
 * Wraps a function without running it; each call of the returned function runs it again, with
 * nothing cached.
 */
package util

/**
 * A computation held until it is run: [block] returns it unrun.
 */
class Thunk<A>(private val block: () -> A) : HigherKind<Any, A> {

    fun block(): () -> A = block
}
