/*
 * Stateless aliases: each function passes its arguments, in order, to one PaymentTracker Ppe event
 * and returns what that call returns. Callers use these names while the tracker keeps its own.
 */
package o

/** The PhonePe flow's events under the names PhonePePaymentHandler uses: PaymentTracker's PhonePe (Ppe) events. */
internal object UpiEventOperations {
    fun logOrderRequested(base64Request: String) = PaymentTracker.trackPpePaymentInit(base64Request)

    /**
     * Sends the init-status event with the success flag, not a separate pending event.
     */
    fun logPending(base64Request: String, success: Boolean) = PaymentTracker.trackPpePaymentInitStatus(base64Request, success)

    /**
     * Sends the payment-start event; the end event goes out through logResult.
     */
    fun logFinished(base64Request: String) = PaymentTracker.trackPpePaymentStart(base64Request)

    fun logResult(base64Request: String, responseData: String, resultCode: String) =
        PaymentTracker.trackPpePaymentEnd(base64Request, responseData, resultCode)

    fun logOutcome(base64Request: String, success: Boolean) = PaymentTracker.trackPpePaymentStatus(base64Request, success)

    fun logAvailability(base64Request: String, shouldShow: Boolean) = PaymentTracker.trackPpeShouldShow(base64Request, shouldShow)

    fun pushPhonePeAvailabilityEvent(base64Request: String, isAvailable: Boolean, code: String) =
        PaymentTracker.trackPpeIsAvailable(base64Request, isAvailable, code)
}
