package o

import kotlin.jvm.internal.Lambda

/**
 * Splits a [Command2] into a pair of optional values, leaving a side empty when it is absent.
 */
object ResultToServiceMapper : Lambda<ValuePair>(1), UnaryFunction<Command2, ValuePair> {
    /**
     * Each absent side becomes none, so every result carries both slots.
     */
    override fun invoke(ior: Command2): ValuePair =
        when (ior) {
            is Command2.OnlyFirst -> ValuePairs.of(OptionalValues.of(ior.value()),
                OptionalValue.Companion.none())
            is Command2.OnlySecond -> ValuePairs.of(OptionalValue.Companion.none(),
                OptionalValues.of(ior.value()))
            is Command2.Both -> ValuePairs.of(OptionalValues.of(ior.first()),
                OptionalValues.of(ior.second()))
        }
}
