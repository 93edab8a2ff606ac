package core

import com.alralin.graphql.api.GetNetBankingConfigQuery

/** The OTP page that the net banking page matched, as the OTP sheet reads it (core.OtpPage). */
typealias OtpReadConfig = OtpPage

/** A net banking OTP page as the OTP sheet reads it; missing fields are empty, with no wait timer or resends. */
fun GetNetBankingConfigQuery.NetBankingPaymentPage.toOtpReadConfig(): OtpReadConfig =
    OtpPage(otpInputField.orEmpty(), otpSubmitButton.orEmpty(), otpResendLink.orEmpty(), timer ?: 0, resendLimit ?: 0)
