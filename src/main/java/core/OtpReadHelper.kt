/*
 * Every function passes straight to app.OtpScriptHelper, the same code NetBankingPageHelper uses.
 * The card and net banking pages therefore match pages, build scripts and check SMS in the same
 * way.
 */
package core

import app.OtpScriptHelper
import com.alralin.graphql.api.GetOTPReadConfigQuery
import o.OtpOrFailedParams

/** The card payment page's OTP page matching, page scripts and SMS check, on app.OtpScriptHelper. */
object OtpReadHelper {
    fun findPaymentPage(pages: List<GetOTPReadConfigQuery.PaymentPage>, url: String): GetOTPReadConfigQuery.PaymentPage? =
        OtpScriptHelper.findPaymentPage(pages, url)

    /**
     * resendLink is non-null here, while the net banking page's may be null.
     */
    fun buildElementsCheckScript(withResendLink: Boolean, otpInput: String, submitButton: String, resendLink: String): String =
        OtpScriptHelper.checkElementsScript(withResendLink, otpInput, submitButton, resendLink)

    fun buildInputFocusScript(otpInput: String): String = OtpScriptHelper.inputFocusListenerScript(otpInput)

    fun parseOtp(sender: String?, senderRegex: String?, messageBodyRegex: String?, otpRegex: String?, message: String): OtpOrFailedParams =
        OtpScriptHelper.validateSms(sender, senderRegex, messageBodyRegex, otpRegex, message)
}
