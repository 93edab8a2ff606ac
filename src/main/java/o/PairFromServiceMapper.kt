/*
 * Converts a Tuple2 into a Command2.Pair and keeps both elements in order.
 */
package o

object PairFromServiceMapper : (Tuple2<Any?, Any?>) -> Command2.Pair<Any?, Any?> {
    override fun invoke(p1: Tuple2<Any?, Any?>): Command2.Pair<Any?, Any?> =
        Command2.Pair(p1.first, p1.second)
}
