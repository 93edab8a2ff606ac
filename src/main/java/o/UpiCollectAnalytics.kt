/*
 * Holds no state; each call forwards at once to PaymentTracker. It passes either the auth model
 * unchanged, or the request, payment mode and merchant-id flag in PaymentTracker's parameter
 * order.
 */
package o

import com.alralin.commons.AuthModel

/**
 * The UPI-ID screen's analytics under the names it calls them by: setAuthModel reports that the
 * screen was shown for this payment, trackUpiCollect that a payment to the entered UPI ID starts
 * (the first try is the one that needs the merchant id); both are o.PaymentTracker's UPI events.
 * The UPI ID itself is not sent.
 */
object UpiCollectAnalytics {

    fun setAuthModel(authModel: AuthModel) {
        PaymentTracker.trackUpiCollectLanded(authModel)
    }

    fun trackUpiCollect(
        base64Request: String,
        paymentMode: String,
        vpaAddress: String,
        isMerchantIdNeeded: Boolean
    ) {
        PaymentTracker.trackUpiPaymentInit(base64Request, paymentMode, "", "", isMerchantIdNeeded)
    }
}
