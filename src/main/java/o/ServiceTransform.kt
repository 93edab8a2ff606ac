package o

import kotlin.jvm.internal.Lambda

/**
 * Applies [fa] to both parts of a [ValuePair].
 */
class ServiceTransform(private val fa: BinaryFunction) : Lambda<Any?>(1), UnaryFunction<ValuePair, Any?> {
    /**
     * The pair is passed to fa as two separate arguments, first part first.
     */
    override fun invoke(it: ValuePair): Any? =
        fa.invoke(it.firstPart(), it.secondPart())
}
