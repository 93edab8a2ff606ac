package o

import kotlin.jvm.internal.Lambda

/**
 * Collapses a [Command2] into one value, merging both sides with [combiner] when both are present.
 */
class ResultUnwrapper(private val combiner: Combiner) : Lambda<Any?>(1), UnaryFunction<Command2, Any?> {
    override fun invoke(it: Command2): Any? =
        when (it) {
            is Command2.OnlyFirst -> IdentityFunctions.identity(it.value())
            is Command2.OnlySecond -> IdentityFunctions.identity(it.value())
            is Command2.Both -> combiner.combine(it.first(), it.second())
        }
}
