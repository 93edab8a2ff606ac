package o

import kotlin.jvm.internal.Lambda

class PairMappedSourceLambda internal constructor(
    private val action: PairMappedSource<*>,
    private val listener: Function1<Any?, Any?>,
    private val ready: TypeRef,
    private val ready1: TypeRef
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Splits the mapped pair and converts each half with its own type before combining them.
    override fun invoke(p1: Any?): Any? {
        // The listener must return a ValuePair, or the cast throws ClassCastException.
        val service = listener(p1) as ValuePair<*, *>
        val i = service.first()
        val i1 = service.second()
        // First half is converted with ready, second with ready1, order kept.
        return action.targetSource()
            .combine(
                ValueConverter.convert(TypeResolver.resolve(ready), i),
                ValueConverter.convert(TypeResolver.resolve(ready1), i1)
            )
    }
}
