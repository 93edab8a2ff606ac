package o

import kotlin.jvm.internal.Lambda

/**
 * Holds the owner so each call reads that owner's current value source.
 */
class KeyValueSourceLambda internal constructor(private val owner: KeyValueSource<*, *>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // The argument is ignored; the next value is taken from the owner's value source.
    override fun invoke(p1: Any?): Any? {
        return owner.valueSource().next()
    }
}
