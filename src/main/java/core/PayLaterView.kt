/*
 * The four abstract methods belong to the screen, and the defaults map step callbacks onto them.
 * onClose and onResendFailed both end in onOtpSendFailed, and onError needs no mapping.
 */
package core

import com.alralin.commons.PaymentResult

/**
 * The pay-later screen (PayLaterActivity) as its steps see it. The account step calls it
 * PayLaterHost (onPaymentComplete once the OTP is sent, onClose when it can't be), the OTP step
 * PayLaterListener (onPaymentResult, onError, onResendFailed): those names lead to the screen's own.
 */
interface PayLaterView {
    fun onOtpRequested(transactionRefNo: String, dueDate: String)

    fun onOtpSendFailed()

    fun onPaymentSuccess(paymentResult: PaymentResult)

    fun onError(throwable: Throwable)

    fun onPaymentComplete(transactionRefNo: String, dueDate: String) = onOtpRequested(transactionRefNo, dueDate)

    fun onClose() = onOtpSendFailed()

    fun onPaymentResult(result: PaymentResult) = onPaymentSuccess(result)

    fun onResendFailed() = onOtpSendFailed()
}
