/*
 * Wraps the SMS check's answer and exposes whether an OTP was found, the OTP itself, and the
 * checks that failed.
 */
package support

import o.OtpOrFailedParams

/** An SMS checked against the OTP page's regexes (app.OtpScriptHelper.validateSms's answer). */
class OtpParseResult(private val params: OtpOrFailedParams) {
    fun isComplete(): Boolean = params.isOtpFound

    fun otpCode(): String? = params.otp

    /** The names of the checks that failed (senderName, smsBody, otp). */
    fun matchedGroups(): List<String>? = params.failParams
}
