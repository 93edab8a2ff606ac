/*
 * Declares empty, none and sequence-source kinds on top of Mappable mapping.
 */
package app

interface KindFactory<F> : Mappable<F> {
    fun <A> empty(): Kind<F, A>

    fun <A> none(): Kind<F, A>

    fun <A> source(): Kind<F, ValueSequence<A>>
}
