/*
 * Adapts support.SmsOtpListener to a getOtp callback.
 */
package shared

/**
 * A listener of the SMS receiver (support.SmsOtpListener) under the member name that the pay-later
 * OTP step uses: each message's sender and body come to getOtp.
 */
interface SmsOtpListener : support.SmsOtpListener {
    fun getOtp(sender: String?, otpContaining: String?)

    /**
     * Forwards both nullable values unchanged, so implementers override getOtp only.
     */
    override fun onSmsReceived(sender: String?, body: String?) = getOtp(sender, body)
}
