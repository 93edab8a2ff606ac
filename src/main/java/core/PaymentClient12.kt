/*
 * Looks up a card payment and reports the outcome under the given request code through
 * TransitionLambda's result callback, if one is set. A null lookup sends code 0 with an empty
 * result intent; otherwise the status decides between error and success.
 */
package core

import com.alralin.commons.ErrorResult
import kotlin.jvm.internal.Lambda
import unnamed.Instrument
import unnamed.InstrumentAction

class PaymentClient12(private val client: PaymentClient,

                                          private val requestCode: Int) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        execute()
        // Returning Unit lets the object serve as a no-argument function.
        return Unit
    }

    public fun execute() {
        PaymentClient.findRegion(client, Instrument.CARD, InstrumentAction.PAY, null)?.let {
            val nextId = requestCode
            // Failure reports the error with result code 0, success reports true with -1
            if (Wrapped.isFailure(it.status())) {
                // If a failed status carries no error, no callback is made at all.
                it.status().error()?.let { error ->
                    TransitionLambda.resultCallback()?.invoke(nextId, 0, Wrapped.resultIntent(ErrorResult(error.code(), error.message())))
                }
            } else {
                TransitionLambda.resultCallback()?.invoke(nextId, -1, Wrapped.resultIntent(true))
            }
        } ?: TransitionLambda.resultCallback()?.invoke(requestCode, 0, Wrapped.resultIntent())
    }

}
