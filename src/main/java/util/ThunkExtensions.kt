/*
 * Wraps lambdas as Thunks and runs a Thunk-backed kind's deferred block.
 */
package util

fun <A> (() -> A).toThunk(): Thunk<A> = Thunk(this)

fun <A> HigherKind<Any, out A>.invokeValue(): A = (this as Thunk<A>).block().invoke()
