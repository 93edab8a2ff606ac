/*
 * Copies the five fields one to one with no defaults, unlike toOtpReadConfig for net banking
 * pages.
 */
package core

import com.alralin.graphql.api.GetOTPReadConfigQuery

/** The OTP sheet's view of a payment page from the OTP read config. */
object OtpPageMapper {
    fun fromPaymentPage(page: GetOTPReadConfigQuery.PaymentPage): OtpPage =
        OtpPage(page.otpInput, page.submitButton, page.resendLink, page.timer, page.resendLimit)
}
