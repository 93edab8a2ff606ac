/*
 * Pairs the second value of the source with the input, and the source must be a Command2.Pair or
 * the cast fails.
 */
package o

internal class SuspendedPairMapper<L>(
        private val listener: (Unit) -> L,
        private val source: Command2<*, *>
) : (L) -> Command2.Pair<Any?, Any?> {
    override fun invoke(p1: L): Command2.Pair<Any?, Any?> =
        Command2.Pair((source as Command2.Pair<*, *>).second, p1)
}
