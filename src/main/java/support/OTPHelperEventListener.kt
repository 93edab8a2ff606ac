/*
 * Bridges the OTP helper's callbacks to the names the sheet implements. An implementer writes the
 * six abstract functions. Each default override forwards one callback to one of them, with its
 * arguments unchanged.
 */
package support

import common.OtpHelperEventListener

/**
 * common.OtpHelperEventListener (what com.alralin.cards.otp.OTPHelperView reports) under the
 * member names AutoOtpReadBottomSheet implements.
 */
interface OTPHelperEventListener : OtpHelperEventListener {
    fun onEnterManuallyClicked()

    fun onManualEntryRequested()

    fun onResendClicked()

    fun onOtpEntered(otpValue: String, interactionType: String)

    fun onAutoAbort()

    fun onTimerTick()

    /**
     * If an implementer overrides one of these forwards itself, that callback no longer reaches
     * its matching abstract function.
     */
    override fun onEnterOtpManually() = onEnterManuallyClicked()

    override fun onManualEntrySelected() = onManualEntryRequested()

    override fun onResendOtp() = onResendClicked()

    override fun onSubmitOtp(otpValue: String, source: String) = onOtpEntered(otpValue, source)

    override fun onCancelAutoSubmit() = onAutoAbort()

    override fun onOtpWaitTimeout() = onTimerTick()
}
