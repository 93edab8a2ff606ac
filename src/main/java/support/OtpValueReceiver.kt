/*
 * A single entry point through which the OTP sheet hands each built script to the page that runs
 * it.
 */
package support

/**
 * A payment page that takes what the OTP sheet sends it: the page script that focuses the OTP
 * field, clicks the resend link, or fills in the OTP and submits it (support.OtpSmsParser builds them).
 */
interface OtpValueReceiver {
    fun setOtpValue(value: String)
}
