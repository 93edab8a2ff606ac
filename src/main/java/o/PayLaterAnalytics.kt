/*
 * Builds each pay-later event's parameters and sends them through PaymentAnalytics. params gives
 * the five AuthModel fields, otpParams adds the transaction reference and due date, and result
 * events add error keys and outcome fields on top. Every public method sends exactly one event.
 */
package o

import com.alralin.commons.AuthModel

/**
 * The pay-later screens' steps as payment analytics events (sent as BnplEventTracker sends the
 * pay-later requests' events): each carries the request's payment params and the step's own keys;
 * a step's result adds its error code and description, or the failure's remark, where known.
 */
object PayLaterAnalytics {
    private fun params(authModel: AuthModel): MutableMap<String, Any> = PaymentAnalytics.Companion.createPaymentParams(
        authModel.merchantKey, authModel.accountKey, authModel.customer.id, authModel.orderNumber, authModel.amount,
    )

    private fun send(name: String, params: Map<String, Any>) = PaymentAnalytics.Companion.trackEvent(name, params)

    /**
     * Resend and verify events share these two keys, so they line up on transaction and due date.
     */
    private fun otpParams(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        params(authModel).apply {
            put("txnRefNo", transactionRefNo)
            put("dueDate", dueDate)
        }

    /**
     * Puts only the values that are present, so a missing error leaves its key out of the event
     * instead of sending a null.
     */
    private fun MutableMap<String, Any>.putError(errorCode: String?, errorDescription: String?, remark: String?) = apply {
        errorCode?.let { put("errorCode", it) }
        errorDescription?.let { put("errorDescription", it) }
        remark?.let { put("remark", it) }
    }

    fun logScreenView(authModel: AuthModel) = send("BnplLinkScreenViewed", params(authModel))

    fun logPay(authModel: AuthModel) = send("BnplPayClicked", params(authModel))

    fun logCancel(authModel: AuthModel) = send("BnplCancelClicked", params(authModel))

    fun trackResendOtp(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        send("BnplResendOtpInit", otpParams(authModel, transactionRefNo, dueDate))

    fun trackResendOtpResult(
        authModel: AuthModel, transactionRefNo: String, dueDate: String, attemptsRemaining: Int?,
        errorCode: String? = null, errorDescription: String? = null, remark: String? = null,
    ) = send("BnplResendOtpStatus", otpParams(authModel, transactionRefNo, dueDate).putError(errorCode, errorDescription, remark).apply {
        // A null count leaves no attemptsRemaining key at all.
        attemptsRemaining?.let { put("attemptsRemaining", it) }
    })

    fun trackVerifyOtp(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        send("BnplVerifyOtpInit", otpParams(authModel, transactionRefNo, dueDate))

    fun trackVerifyOtpResult(
        authModel: AuthModel, transactionRefNo: String, dueDate: String, withOtp: Boolean,
        errorCode: String? = null, errorDescription: String? = null, remark: String? = null,
    ) = send("BnplVerifyOtpStatus", otpParams(authModel, transactionRefNo, dueDate).putError(errorCode, errorDescription, remark).apply {
        put("withOtp", withOtp)
        // The outcome ignores errorDescription. An errorCode of "E1" or any remark gives "failed",
        // but a description alone, with both of the others null, still reports "success".
        put("result", if (errorCode == null && remark == null) "success" else "failed")
    })
}
