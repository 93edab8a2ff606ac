/*
 * Left and right folds over a SourceList, each wrapping the list in ListWrapper and delegating to
 * one shared FoldOps instance.
 */
package o

private val foldOps: FoldOps = object : FoldOps {}

fun ops() : FoldOps = foldOps

fun <A, B> SourceList<A>.foldLeft(
        o: B,
        arg2: Function2<B, A, B>
): B = ops().run { ListWrapper(this@foldLeft).foldLeft(o, arg2) }

fun <A, B> SourceList<A>.foldRight(
        arg1: Eval<B>,
        arg2: Function2<A, Eval<B>, Eval<B>>
): Eval<B> = ops().run { ListWrapper(this@foldRight).foldRight(arg1, arg2) }
