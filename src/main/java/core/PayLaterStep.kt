/*
 * Each step carries the request and checksum. The OTP step adds the phone, transaction reference
 * and due date from the OTP request.
 */
package core

/** The steps of the pay-later screen: the account (selection), then the OTP that pays. */
sealed class PayLaterStep {
    data class Selection(val base64Request: String, val checksum: String) : PayLaterStep()

    data class OtpVerification(
        val base64Request: String,
        val checksum: String,
        val phone: String,
        val transactionRefNo: String,
        val dueDate: String,
    ) : PayLaterStep()
}
