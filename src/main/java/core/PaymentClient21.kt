/*
 * Reports code 0 with an empty result intent for the request code when invoked; sends nothing if
 * no callback is set.
 */
package core

import kotlin.jvm.internal.Lambda

class PaymentClient21(private val requestCode: Int) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        execute()
        return Unit
    }

    public fun execute() {
        TransitionLambda.resultCallback()?.invoke(requestCode, 0, Wrapped.resultIntent())
    }

}
