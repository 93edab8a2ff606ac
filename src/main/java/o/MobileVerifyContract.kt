/*
 * Default methods turn each OtpActionHandler click into one of the presenter's own actions. An
 * implementation therefore writes only the six abstract methods.
 */
package o

/**
 * What the mobile-verify sheet's presenter does for its page (MobileVerifyPresenter). The page's
 * binding hands its clicks on as the sheet's action handler (OtpActionHandler): the primary button
 * submits the number, the text under the input edits the number, the resend link asks for a new
 * code, the consent box toggles, the log-out line logs out and the help icon contacts support.
 */
interface MobileVerifyContract : OtpActionHandler {
    fun submitMobile()

    fun logout()

    fun onResendOtpClicked()

    fun onContactSupportClicked()

    fun showError()

    fun onToggleClicked(vm: MobileVerifyViewModel)

    override fun onUnableLoggingInClick() = submitMobile()

    override fun onValuesClick() = logout()

    override fun onResendClick() = onResendOtpClicked()

    override fun onValueClick() = onContactSupportClicked()

    /**
     * A change-number click is routed to showError.
     */
    override fun onChangeNumberClick() = showError()

    /**
     * The cast requires the view model handed back to be a MobileVerifyViewModel; any other
     * OtpViewModel throws ClassCastException.
     */
    override fun onCheckboxClick(viewModel: OtpViewModel) = onToggleClicked(viewModel as MobileVerifyViewModel)
}
