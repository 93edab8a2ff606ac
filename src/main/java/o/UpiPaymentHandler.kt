/*
 * Connects the general UpiPaymentFlow to this flow: implementers write initiatePayment and
 * onPaymentResult, and the default handleResult forwards its three arguments unchanged to
 * onPaymentResult.
 */
package o

import android.app.Activity
import android.content.Intent
import core.UpiPaymentFlow

/**
 * The PhonePe UPI flow as UpiActivity runs it: initiatePayment starts it, onPaymentResult takes
 * the PhonePe app's activity result (UpiPaymentFlow.handleResult hands it on).
 */
interface UpiPaymentHandler : UpiPaymentFlow {
    fun initiatePayment(activity: Activity, base64Request: String, checkSum: String, resultCode: Int, targetApps: ArrayList<String?>?)

    fun onPaymentResult(base64Request: String, resultCode: Int, data: Intent?)

    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) =
        onPaymentResult(base64Request, resultCode, data)
}
