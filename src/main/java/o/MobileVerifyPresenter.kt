package o

import app.BasePresenter
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.OtpLayout
import common.LoginFeature
import kotlin.text.Regex
import o.CommonUtils as StringUtil

/**
 * The presenter to handle the functions of Mobile Verify View & page state
 * @param loginFeature [LoginFeature]: To perform the api calls for login purpose
 * @param verificationFeature [VerificationFeature]: To perform api calls and utility for verification purpose
 * @param resourceProvider [ResourceProvider]: Interface to get the resources
 */
class MobileVerifyPresenter(
    val loginFeature: LoginFeature,
    val verificationFeature: VerificationFeature,
    private val resourceProvider: ResourceProvider
) : BasePresenter<MobileVerifyViewModel>(), MobileVerifyContract, OtpLayout.OtpListener {

    public override fun initializeVM() = MobileVerifyViewModel(this,resourceProvider)

    /**
     * Function to submit the mobile number of the user to verify it.
     */
    override fun submitMobile() {
        // Tracked before validation, so invalid numbers are also counted as clicks.
        trackVerifyNowClicked()
        if (isValidMobileNumber(getMobileNumber())) {
            pageVM.showProgress()
            compositeDisposable.add(
                verificationFeature.verifyMobile(getMobileNumber())
                    .subscribeOn(ioScheduler())
                    .observeOn(mainScheduler())
                    .subscribe(
                        {
                            onOtpSent()
                        },
                        this::onVerifyError
                    )
            )
        } else {
            // Progress is not shown on this path, so there is nothing to hide.
            pageVM.getErrorMessage().set(resourceProvider.getString(2131887736))
        }
    }

    /**
     * Action performed once the mobile number has been submitted successfully
     */
    fun onOtpSent() {
        // The OTP input is shown and the resend timer started before progress is hidden. Events 4
        // and 3 are posted in that order.
        pageVM.showOtpInput()
        pageVM.startResendTimer()
        pageVM.hideProgress()
        postViewEvent(ViewEvent(4, ""))
        postViewEvent(ViewEvent(3, ""))
        trackBottomSheetShown()
    }

    /**
     * Action performed when there is any fault while hitting the api
     * @param error [Throwable]: Error thrown while  mobile number verify process
     */
    fun onVerifyError(error: Throwable) {
        if (error is ErrorModel) {
            // On MG307 the me query decides whether the number is already verified
            if (error.error.msgCode == "MG307") {
                showVerifyError(error.error.msgText)
            } else {
                pageVM.hideProgress()
                pageVM.getErrorMessage().set(error.error.msgText)
                trackVerifyMobileError(error.error.msgText)
            }
        } else {
            pageVM.hideProgress()
            pageVM.getErrorMessage().set(error.message)
            error.message?.let { trackVerifyMobileError(it) }
        }
    }

    /**
     * Fetches the user's data to check whether the mobile number is already verified
     * @param errorMsg [String]: The error returned by backend
     */
    fun showVerifyError(errorMsg: String) {
        trackMeQueryCalled()
        compositeDisposable.add(
            loginFeature.getAppConfigObservable()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(
                    {
                        onMeResult(it, errorMsg)
                    },
                    this::onVerifyError
                )
        )
    }

    /**
     * This method is invoked once the me query is complete
     * If the mobile number matches and is verified, saves it, posts the view event and tracks the success,
     * otherwise shows and tracks the error
     * @param data [MeQuery.Data]: The response of the me query
     * @param errorMsg [String]: The error returned by backend
     */
    fun onMeResult(data: MeQuery.Data,errorMsg:String) {
        // Both numbers are compared without the prefix. A null isMobileVerified counts as not
        // verified, so the backend error is shown instead.
        if (getMobileNumber() == data.me.mobileNumber &&
            data.me.isMobileVerified == true
        ) {
            verificationFeature.clearError()
            verificationFeature.saveMobileNumber(getMobileNumber())
            postViewEvent(ViewEvent(6, ""))
            showMessage(resourceProvider.getString(2131887679))
        } else {
            pageVM.getErrorMessage().set(errorMsg)
            trackVerifyMobileError(errorMsg)
        }
        // Runs on both branches, so the progress started in submitMobile is always hidden once the
        // me query succeeds.
        pageVM.hideProgress()
    }

    /**
     * Get the mobile number without its three-character prefix
     * @return [String]: The mobile number, or an empty string when the input is too short
     */
    fun getMobileNumber(): String {
        val mobileInput = pageVM.getMobileInput().get()
        // Drops the first three characters of the input, so "abc9876543210" gives "9876543210".
        // Null input or input of three characters or fewer gives "", which then fails
        // isValidMobileNumber.
        return if (mobileInput != null && mobileInput.length > 3) {
            mobileInput.substring(3)
        } else {
            ""
        }
    }

    /**
     * Posts view event 5
     */
    fun postEditMobileEvent(){
        postViewEvent(ViewEvent(5, ""))
    }

    /**
     * Logs the user out, tracks the log out and posts the view event
     */
    override fun logout() {
        // The view event is posted right away and does not wait for the logout to complete. Adding
        // the subscription to compositeDisposable ties it to this presenter.
        compositeDisposable.add(LogoutUseCase().invoke().subscribe())
        trackLogOut()
        postViewEvent(ViewEvent(8, null))
    }

    /**
     * Requests a new code for the mobile number
     */
    override fun onResendOtpClicked() {
        trackResendOtpTapped()
        // Sends the same stripped number as submitMobile. A failure is ignored and shows no error
        // on the page.
        compositeDisposable.add(
            verificationFeature.verifyMobile(getMobileNumber())
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(
                    {
                        // Only event 4 is posted on resend. The OTP input, resend timer and
                        // progress are left as they are.
                        postViewEvent(ViewEvent(4, ""))
                    },
                    {}
                )
        )
    }

    /**
     * Tracks the contact support click and posts the view event
     */
    override fun onContactSupportClicked() {
        trackContactSupport()
        postViewEvent(ViewEvent(7, ""))
    }

    fun requestPhoneNumber() {
        pageVM.requestPhoneNumber()
    }

    /**
     * Clears the error in the view model
     */
    fun clearError() {
        pageVM.clearError()
    }

    /**
     * Action to perform while editing the mobile number
     */
    override fun showError() {
        postEditMobileEvent()
        // The OTP input is reset before the mobile input comes back, so an old code is not kept
        // for a new number.
        pageVM.resetOtpInput()
        pageVM.showMobileInput()
        postViewEvent(ViewEvent(2, ""))
        trackEditNumber()
    }

    /**
     * Verifies the entered code for the mobile number while the progress is visible
     */
    override fun resendOtp(countryCode:String) {
        // Does nothing unless progress is visible, so the code is only sent while a request is in
        // flight on the page.
        if (isProgressVisible()) {
            trackOtpEntered()
            subscribe(
                verificationFeature.resendOtp(getMobileNumber(), countryCode),
                {
                    verificationFeature.clearError()
                    verificationFeature.saveMobileNumber(getMobileNumber())
                    // Saving the number before event 1 is posted means anything reacting to the
                    // event can read the saved number.
                    postViewEvent(ViewEvent(1, ""))
                    showMessage(resourceProvider.getString(2131887340))
                },
                { error ->
                    postError(verificationFeature.mapError(error))
                    if (error is ErrorModel) {
                        trackVerifyError(error.error.msgText)
                    } else {
                        // A null message is tracked as an empty string by trackVerifyError.
                        trackVerifyError(error.message)
                    }
                },
                {}
            )
        }
    }

    /**
     * Method to update the remaining time to proceed further
     * @param timeLeft [String]: The time left to attempt for otp verification
     */
    fun showTimeLeft(timeLeft: String) {
        pageVM.updateTimeLeft(timeLeft)
    }

    /**
     * Flips the toggle state; an unset state counts as true
     */
    override fun onToggleClicked(vm: MobileVerifyViewModel) {
        // A null state is read as true, so the first click sets it to false.
        vm.getToggleState().set(!(vm.getToggleState().get() ?: true))
    }

    /**
     * Tracks the successful verification with the given type
     */
    fun showMessage(type: String) {
        executeSafely {
            verificationFeature.trackEvent(NewEvents("MobileVerifySuccess").addProperty("type",type).addProperty("source", "mobile_verify_bottomsheet"))
        }
    }

    /**
     * track the logout event
     */
    fun trackLogOut(){
        executeSafely {
            verificationFeature.trackEvent(NewEvents("Log Out").addProperty("source", "mobile_verify_bottomsheet").addProperty("action","manual"))
        }
    }

    /**
     * track the event on edit number
     */
    fun trackEditNumber(){
        executeSafely {
            verificationFeature.trackEvent(NewEvents("EditMobileNumber").addProperty("mobileNumber",getMobileNumber()))
        }
    }

    /**
     * track the contact support event
     */
    fun trackContactSupport(){
        executeSafely {
            verificationFeature.trackEvent(NewEvents("ContactSupportClicked").addProperty("mobileNumber",getMobileNumber()))
        }
    }

    /**
     * track the meQuery called
     */
    fun trackMeQueryCalled(){
        executeSafely {
            verificationFeature.trackEvent(NewEvents("MeQueryCalled").addProperty("mobileNumber",getMobileNumber()))
        }
    }

    /**
     * track when the resend otp is tapped
     */
    fun trackResendOtpTapped(){
        executeSafely {
            verificationFeature.trackEvent(
                NewEvents("ResendOTPTapped")
                    .addProperty("screen", "mobile_verify_bottomsheet")
                    .addProperty("userMobileNumber", getMobileNumber())
                    .addProperty("variant",loginFeature.getVariant())
            )
        }
    }

    /**
     * track when the OTP is entered
     */
    fun trackOtpEntered(){
        executeSafely {
            verificationFeature.trackEvent(
                NewEvents("OTPEntered")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("variant",loginFeature.getVariant())
            )
        }
    }

    /**
     * track on verifying number
     */
    fun trackVerifyNowClicked(){
        executeSafely {
            verificationFeature.trackEvent(
                NewEvents("MobileVerifyNowClicked")
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    /**
     * track the verify error
     */
    fun trackVerifyMobileError(errorMsg:String){
        executeSafely {
            verificationFeature.trackEvent(
                NewEvents("VerifyMobileError")
                    .addProperty("errorMessage",errorMsg)
                    .addProperty("mobileNumber", getMobileNumber())
            )
        }
    }

    /**
     * track the verify popup is shown
     */
    fun trackVerifyPopUpShown(){
        executeSafely {
            verificationFeature.trackEvent(
                NewEvents("VerifyMobilePopUpShown")
            )
        }
    }

    /**
     * track the bottom sheet shown
     */
    fun trackBottomSheetShown(){
        executeSafely {
            VerifyEventTracker.logBottomSheetShown(
                verificationFeature as AnalyticsFeature,loginFeature.getVariant(), "mobile_verify_bottomsheet",verificationFeature.getUtmRedirection())
        }
    }
    /**
     * track the error bottom sheet
     */
    fun trackVerifyError(string:String?){
        executeSafely {
            VerifyEventTracker.logErrorSheet(
                verificationFeature as AnalyticsFeature,
                "mobile_verify_bottomsheet",
                string ?: "",
                loginFeature.getVariant(),
                "2FA", EventCategory.LOGIN.name)
        }
    }
    /**
     * Returns LoginFeature#isRNBottomTabsEnabled
     */
    fun isLoggedInEnabled(): Boolean {
        return loginFeature.isRNBottomTabsEnabled()
    }

    /**
     * function to get the variant name
     */
    fun getVariantName(): String {
        return loginFeature.getVariantName()
    }

    /**
     * Method to check if the progress is visible or not
     */
    fun isProgressVisible() = pageVM.getProgressVisible().get()

    /**
     * Method to get the instance of otpLayout
     */
    fun getOtpLayout(): OtpLayout.OtpListener = this

    // The sheet's members (MobileVerifyBottomSheet), under the names it calls.

    fun getOtpListener(): OtpLayout.OtpListener = getOtpLayout()

    /** The sheet is showing: its pop-up event is tracked. */
    fun onResumed() = trackVerifyPopUpShown()

    /** Whether the code step shows, where an SMS's code is written into the code field. */
    fun shouldShowOtp() = pageVM.getOtpVisible().get()

    /** A new code was sent: the resend timer shows. */
    fun onResendRequested() = pageVM.startResendTimer()

    fun setTimerText(timeLeft: String) = showTimeLeft(timeLeft)

    /** The timer ran out: the resend link is offered without a time. */
    fun onTimerFinished() = showTimeLeft("")

    /** The contact-support dialog's message. */
    fun getDialogMessage(): String = resourceProvider.getString(com.app.dream11Pro.R.string.mobile_verify_support_message)

    /** Whether a request of the sheet is in flight. */
    fun isVerifying() = pageVM.getLoading().get()

    companion object {
        @JvmStatic
        fun isValidMobileNumber(mobileNumber: String?) =
            !StringUtil.isEmpty(mobileNumber) &&
                    mobileNumber?.matches(Regex("\\+?\\d[\\d -]{8,12}\\d")) == true
    }
}
