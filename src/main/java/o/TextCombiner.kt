/*
 * Each invoke returns a LazyValue.defer block whose evaluation calls source.term().
 */
package o

class TextCombiner internal constructor(
    private val source: TermSource,
    private val altSum: Term,
    private val style: TermField
) : (Term, LazyValue) -> LazyValue.Deferred {

    override fun invoke(v: Term, acc: LazyValue): LazyValue.Deferred = LazyValue.defer {
        val accValue = { acc.value() }
        source.term()
    }
}
