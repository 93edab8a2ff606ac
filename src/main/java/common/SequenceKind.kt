/*
 * skip returns a new wrapper over the lazily dropped sequence, and foldLeft then consumes the
 * sequence from its start.
 */
package common

/**
 * A sequence seen as a [HigherKind]: [skip] drops leading elements, [foldLeft] folds from the
 * first element on.
 */
class SequenceKind<A>(private val sequence: Sequence<A>) : HigherKind<Any?, A> {

    fun skip(n: Int): SequenceKind<A> = SequenceKind(sequence.drop(n))

    fun <B> foldLeft(initial: B, f: (B, A) -> B): B = sequence.fold(initial, f)
}
