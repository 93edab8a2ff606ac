/*
 * Builds a lazy right fold over an iterator and yields lb once the iterator is exhausted.
 */
package app

public class NavigationEventStep<A, B> internal constructor(
    private val iterator: Iterator<A>,
    private val f: (A, LazyValue<B>) -> LazyValue<B>,
    private val lb: LazyValue<B>
) : () -> LazyValue<B> {
    override fun invoke(): LazyValue<B> = LazyValue.defer {
        if (iterator.hasNext()) {
            // this() only builds another deferred step, so the next element is taken only if f
            // evaluates it.
            f(iterator.next(), this())
        } else {
            lb
        }
    }
}
