/*
 * Sends and verifies one-time passwords for the PAYTM wallet, reporting progress to a listener the
 * caller supplies. Each request runs on the IO scheduler and delivers on the Android main thread:
 * the listener gets Loading on subscription, then Complete or Error, with an analytics event at
 * each stage. verifyOtp takes the validateToken that a send returns inside SendOtpResult, so a
 * send must succeed before a verify. Every subscription goes into one shared holder that dispose()
 * clears.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class WalletOtpService constructor(val base64Request: String,
                                            private val checksum: String) : WalletOtpApi {

    /**
     * Holds every subscription made by sendOtp and verifyOtp, so dispose() can cancel requests
     * still in flight and stop later listener callbacks.
     */
    private val disposables = DisposableHolder()

    /**
     * Parsed from base64Request only on the first analytics call, then reused by every later
     * tracking call.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(mobileNumber: String, isResendOtp: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // Each send gets a fresh id from RequestIds.create(), so a resend is a separate request.
        // isResendOtp only changes the analytics event.
        disposables += WalletRequests.requestOtp(base64Request, checksum, mobileNumber, RequestIds.create(), Wallet.PAYTM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSendOtpLoading(sendOtpListener, this, isResendOtp) }
                .subscribe({
                    onSendOtpSuccess(this, sendOtpListener, mobileNumber, it)
                }, {
                    onSendOtpError(this, sendOtpListener, it)
                })
    }

    // Track loading and notify UI
    private fun onSendOtpLoading(sendOtpListener: ResponseListener<SendOtpResult>, service: WalletOtpService, isResendOtp: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackOtpSend(service.authModel, Wallet.PAYTM.name, isResendOtp)
    }

    // Track success and notify UI
    private fun onSendOtpSuccess(service: WalletOtpService, sendOtpListener: ResponseListener<SendOtpResult>, mobileNumber: String, walletOtpSend: WalletSendOtpMutation.WalletOtpSend) {
        WalletAnalytics.trackOtpSent(service.authModel, Wallet.PAYTM.name, true, walletOtpSend.status)
        // Pairs the number with the server's validateToken so the caller can hand that token back
        // to verifyOtp.
        val sendOtpResult = SendOtpResult(mobileNumber, walletOtpSend.validateToken)
        sendOtpListener.onEvent(Response.Complete(sendOtpResult))
    }

    // Track error and notify UI
    private fun onSendOtpError(service: WalletOtpService, sendOtpListener: ResponseListener<SendOtpResult>, error: Throwable) {
        // A failed send is tracked as unsuccessful with a null status, since there is no server
        // response to read.
        WalletAnalytics.trackOtpSent(service.authModel, Wallet.PAYTM.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables += WalletRequests.verifyOtp(base64Request, checksum, otp, validateToken, RequestIds.create(), Wallet.PAYTM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onVerifyOtpLoading(verifyOtpListener, this) }
                .subscribe({
                    onVerifyOtpSuccess(this, verifyOtpListener, it)
                }, {
                    onVerifyOtpError(this, verifyOtpListener, it)
                })
    }

    // Track loading and notify UI
    private fun onVerifyOtpLoading(verifyOtpListener: ResponseListener<WalletDetails>, service: WalletOtpService) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.track(service.authModel, "WalletOTPSubmitted", Wallet.PAYTM.name)
    }

    // Track success and notify UI
    private fun onVerifyOtpSuccess(service: WalletOtpService, verifyOtpListener: ResponseListener<WalletDetails>, walletOtpValidate: WalletOtpValidateMutation.WalletOtpValidate) {
        WalletAnalytics.trackOtpVerified(service.authModel, Wallet.PAYTM.name, walletOtpValidate)
        // A null isLinked counts as not linked, and isExistingUser is always true on this path.
        val walletDetails = WalletDetails(Wallet.PAYTM, walletOtpValidate.isLinked ?: false, walletOtpValidate.balance, isExistingUser = true)
        verifyOtpListener.onEvent(Response.Complete(walletDetails))
    }

    // Track error and notify UI
    private fun onVerifyOtpError(service: WalletOtpService, verifyOtpListener: ResponseListener<WalletDetails>, error: Throwable) {
        // Passing null in place of the validate result records the verification as failed.
        WalletAnalytics.trackOtpVerified(service.authModel, Wallet.PAYTM.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    override fun dispose() = disposables.dispose()
}
