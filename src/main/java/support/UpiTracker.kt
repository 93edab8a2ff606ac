/*
 * Forwards the UPI list's two analytics calls to the payment tracker, passing every argument
 * through unchanged.
 */
package support

import com.alralin.commons.AuthModel
import o.PaymentTracker

/**
 * The UPI app list's analytics under the names it calls them by: the list's landing and the tap
 * on a UPI app (the payment's start) are o.PaymentTracker's UPI events.
 */
internal object UpiTracker {

    fun trackScreen(authModel: AuthModel) {
        PaymentTracker.trackUpiLanded(authModel)
    }

    fun trackEvent(
        base64Request: String,
        upiPaymentType: String,
        upiAppSelected: String,
        upiHealth: String,
        isPrimaryAttempt: Boolean
    ) {
        // The health text and isPrimaryAttempt go through as given; this object adds nothing of
        // its own.
        PaymentTracker.trackUpiPaymentInit(base64Request, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt)
    }
}
