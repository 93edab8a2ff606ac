/*
 * A thin pass-through to the script helper. Each function forwards its arguments unchanged and
 * returns the helper's result; parse wraps that result in OtpParseResult.
 */
package support

import app.OtpScriptHelper

/**
 * The OTP sheet's SMS check and page scripts, on app.OtpScriptHelper: parse checks an SMS against
 * the page's sender, body and OTP regexes; encode builds the script that focuses the OTP field,
 * mask the one that clicks the resend link, buildMessage the one that fills in the OTP and
 * clicks submit.
 */
object OtpSmsParser {
    /**
     * The body must be non-null, while the sender and each regex may be null. How a null regex is
     * treated is left to the helper.
     */
    fun parse(sender: String?, senderRegex: String?, messageBodyRegex: String?, otpRegex: String?, body: String): OtpParseResult =
        OtpParseResult(OtpScriptHelper.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, body))

    fun encode(otpInput: String): String = OtpScriptHelper.focusInputScript(otpInput)

    fun mask(resendLink: String): String = OtpScriptHelper.clickResendLinkScript(resendLink)

    fun buildMessage(otpInput: String, submitButton: String, otpValue: String): String =
        OtpScriptHelper.submitOtpScript(otpInput, submitButton, otpValue)
}
