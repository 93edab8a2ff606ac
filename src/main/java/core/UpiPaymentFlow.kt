/*
 * The activity passes each result together with the flow's base64 request and the result Intent,
 * which may be null; dispose is the flow's cleanup hook.
 */
package core

import android.content.Intent

/**
 * A UPI payment flow that UpiActivity runs: it gets the UPI app's activity result and is disposed
 * when the activity goes away. The Google Pay flow (UpiPaymentHandler) also starts by pay; the
 * intent flow (common.Dependency) and the PhonePe flow (o.UpiPaymentHandler) hand the result on
 * under their own names.
 */
interface UpiPaymentFlow {
    fun handleResult(base64Request: String, resultCode: Int, data: Intent?)

    fun dispose()
}
