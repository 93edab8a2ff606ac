/*
 * Every function passes straight to app.OtpScriptHelper, which the card page's OtpReadHelper also
 * uses. Both pages therefore share page matching, OTP scripts and SMS checks, and differ only in
 * their config types.
 */
package core

import app.OtpScriptHelper
import com.alralin.graphql.api.GetNetBankingConfigQuery
import o.OtpOrFailedParams

/** The net banking page's page matching, OTP page scripts and SMS check, on app.OtpScriptHelper. */
object NetBankingPageHelper {
    /** The first page whose OTP (otpPage) or login page regex matches the address. */
    fun findPage(
        pages: List<GetNetBankingConfigQuery.NetBankingPaymentPage>,
        url: String,
        otpPage: Boolean
    ): GetNetBankingConfigQuery.NetBankingPaymentPage? = OtpScriptHelper.findNetBankingPage(pages, url, otpPage)

    /**
     * Unlike OtpReadHelper, resendLink may be null here; it is passed to checkElementsScript as it
     * is.
     */
    fun otpElementsScript(withResendLink: Boolean, otpInput: String, submitButton: String, resendLink: String?): String =
        OtpScriptHelper.checkElementsScript(withResendLink, otpInput, submitButton, resendLink)

    /** On a known OTP page reloaded: the OTP field reports its focus again. */
    fun fillOtpScript(otpInput: String): String = OtpScriptHelper.inputFocusListenerScript(otpInput)

    /**
     * The sender and the three regexes may be null; the SMS body may not.
     */
    fun parseOtp(sender: String?, senderRegex: String?, messageBodyRegex: String?, otpRegex: String?, message: String): OtpOrFailedParams =
        OtpScriptHelper.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, message)
}
