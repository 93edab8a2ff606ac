/*
 * Wraps a ValueProvider as a one-argument function that ignores its argument and returns its
 * callback's result.
 */
package o

import kotlin.jvm.internal.Lambda

class ValueProviderLambda(private val owner: ValueProvider<*>) : Lambda<Any?>(1),
    ValueFunction {
    override fun invoke(input: Any?): Any? {
        return owner.getCallback().invoke()
    }
}
