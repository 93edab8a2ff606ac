/*
 * Subclasses OtpViewModel, passing the contract as the click handler and the logout text as the
 * description, then names its inherited observables after the sheet's steps. The presenter calls
 * these small setters. Each one writes one or more observables, and the binding redraws from them.
 */
package o

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11Pro.R

/**
 * The mobile-verify sheet's page as its presenter (MobileVerifyPresenter) drives it; the sheet's
 * binding (OtpVerificationBinding) shows it as its OtpViewModel: the typed number is its otp field
 * (with the prefix), the error its message, the consent box (unticked at first) its checked field, a request in flight
 * its loading, the code step its otpVisible and hintVisible, the resend timer its progressVisible and
 * timeLeftText, the sheet's content its spinnerVisible; the line under the input offers to log out.
 */
class MobileVerifyViewModel(contract: MobileVerifyContract, resourceProvider: ResourceProvider) :
    OtpViewModel(contract, resourceProvider.getString(R.string.mobile_verify_logout)) {

    init {
        // checked would otherwise start as null; setting false gives the consent box a definite
        // unticked state. hintVisible and logoutVisible start the number step with its log-out
        // line showing.
        checked.set(false)
        hintVisible.set(true)
        logoutVisible.set(true)
    }

    fun getMobileInput(): ObservableField<String> = otp

    fun getErrorMessage(): ObservableField<String> = message

    fun getToggleState(): ObservableField<Boolean> = checked

    fun clearError() = message.set(null)

    fun showProgress() = loading.set(true)

    fun hideProgress() = loading.set(false)

    /** The code step: the code input shows and the number step hides. */
    fun showOtpInput() {
        otpVisible.set(true)
        hintVisible.set(false)
    }

    /** The number step again: the code step and its timer hide. */
    fun showMobileInput() {
        otpVisible.set(false)
        // Because the timer is hidden here, a later return to the code step needs startResendTimer
        // again.
        progressVisible.set(false)
        hintVisible.set(true)
    }

    fun startResendTimer() = progressVisible.set(true)

    fun updateTimeLeft(timeLeft: String) = timeLeftText.set(timeLeft)

    /** A new code is awaited: the old timer text and error go. */
    fun resetOtpInput() {
        // progressVisible is left as it is, so a running timer stays shown.
        timeLeftText.set(null)
        message.set(null)
    }

    /** The number input shows, for the user to type their number. */
    fun requestPhoneNumber() = hintVisible.set(true)

    /** The sheet's content shows (enabled) or hides. */
    fun enable(enabled: Boolean) = spinnerVisible.set(enabled)
}
