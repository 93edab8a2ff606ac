/*
 * A pair transform that also exposes its output's target value source.
 */
package o

interface PairMappedSource<O> : Transform<ValuePair<out Any?, out O>>, Output<O> {

    fun targetSource(): ValueSource<O>
}
