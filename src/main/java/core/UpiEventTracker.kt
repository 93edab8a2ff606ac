/*
 * Each method forwards its arguments unchanged to one PaymentTracker call and only renames it.
 * Order requested and created map to payment init and its status. Intent launched and result map
 * to payment start and end, and verification maps to payment status. The blacklist status keeps
 * its name, and trackOrderCreated's txnRefNo defaults to null.
 */
package core

import o.PaymentTracker

/** The Google Pay flow's events under the names UpiPaymentHandler uses: o.PaymentTracker's GPay events. */
internal object UpiEventTracker {
    fun trackUpiFetchBlacklistAppsInitStatus(base64Request: String, success: Boolean) =
        PaymentTracker.trackUpiFetchBlacklistAppsInitStatus(base64Request, success)

    fun trackOrderRequested(base64Request: String) = PaymentTracker.trackGPayPaymentInit(base64Request)

    fun trackOrderCreated(base64Request: String, success: Boolean, txnRefNo: String? = null) =
        PaymentTracker.trackGpayPaymentInitStatus(base64Request, success, txnRefNo)

    fun trackIntentLaunched(base64Request: String) = PaymentTracker.trackGPayPaymentStart(base64Request)

    fun trackIntentResult(base64Request: String, responseData: String, resultCode: String) =
        PaymentTracker.trackGPayPaymentEnd(base64Request, responseData, resultCode)

    fun trackVerification(base64Request: String, success: Boolean) =
        PaymentTracker.trackGPayPaymentStatus(base64Request, success)
}
