package common

/**
 * Folding operations for [SequenceKind] values.
 */
interface SequenceFoldable : FoldableType<Any?> {

    /**
     * The receiver must be a SequenceKind; any other HigherKind fails the cast with
     * ClassCastException.
     */
    override fun <A, B> HigherKind<Any?, A>.foldLeft(b: B, f: (B, A) -> B): B =
        (this as SequenceKind<A>).foldLeft(b, f)

    /**
     * Delegates lazily, so a short-circuiting f can stop before the rest of the sequence is
     * forced.
     */
    override fun <A, B> HigherKind<Any?, A>.foldRight(
        lb: LazyEval<B>,
        f: (A, LazyEval<B>) -> LazyEval<B>
    ): LazyEval<B> =
        (this as SequenceKind<A>).foldRight(lb, f)

    // Starts from f(first element) and folds the remaining elements with g.
    override fun <A, B> HigherKind<Any?, A>.reduceRightToOption(
        f: (A) -> B,
        g: (A, LazyEval<B>) -> LazyEval<B>
    ): LazyEval<Maybe<B>> =
        (this as SequenceKind<A>).firstOrNone().fold(noneResult()) { a ->
            (this as SequenceKind<A>).skip(1).foldRight(LazyEval.now(f(a)), g)
        } as LazyEval<Maybe<B>>
}
