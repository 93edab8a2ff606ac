/*
 * Joins pair production and typed sourcing, and hands out a ValueContainer callback.
 */
package o

interface ValueProvider<O> : Producer<Pair<Any, O>>, TypedSource<O> {
    fun getCallback(): ValueContainer<O>
}
