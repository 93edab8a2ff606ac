/*
 * Forwards each call unchanged to the matching PaymentTracker method, so callers keep their own
 * names while the tracker does the sending.
 */
package common

import o.PaymentTracker

/**
 * The UPI payment events under the names and parameters that UpiIntentHandler uses; each is one
 * of o.PaymentTracker's UPI events (UpiPaymentEnd, UpiPaymentInitStatus, UpiPaymentStatus).
 */
internal object PaymentEventLogger {
    fun logResult(headers: String, transactionId: String?, orderType: String, status: String?, message: String?) =
        PaymentTracker.trackUpiPaymentEnd(headers, transactionId, orderType, status, message)

    fun logOrder(headers: String, transactionId: String?, orderType: String, status: String) =
        PaymentTracker.trackUpiPaymentInitStatus(headers, transactionId, orderType, status)

    /**
     * Unlike the other two, this event carries no transaction id.
     */
    fun logVerification(headers: String, orderType: String, status: String, txnStatus: String?) =
        PaymentTracker.trackUpiPaymentStatus(headers, orderType, status, txnStatus)
}
