/*
 * Does the same as the card flow, but for UPI, and calls findRegion with three arguments. A null
 * lookup sends code 0 with an empty intent; a failed status sends its error code and message;
 * success sends true with -1.
 */
package core

import com.alralin.commons.ErrorResult
import kotlin.jvm.internal.Lambda
import unnamed.Instrument
import unnamed.InstrumentAction

class PaymentClient16(private val client: PaymentClient,

                                          private val requestCode: Int) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        execute()
        return Unit
    }

    public fun execute() {
        PaymentClient.findRegion(client, Instrument.UPI, InstrumentAction.PAY)?.let {
            val nextId = requestCode
            // Failure reports the error with result code 0, success reports true with -1
            if (Wrapped.isFailure(it.status())) {
                // A failed status without an error sends no callback.
                it.status().error()?.let { error ->
                    TransitionLambda.resultCallback()?.invoke(nextId, 0, Wrapped.resultIntent(ErrorResult(error.code(), error.message())))
                }
            } else {
                TransitionLambda.resultCallback()?.invoke(nextId, -1, Wrapped.resultIntent(true))
            }
        } ?: TransitionLambda.resultCallback()?.invoke(requestCode, 0, Wrapped.resultIntent())
    }

}
