/*
 * Links a PhonePe wallet by one-time password in two steps. sendOtp requests a code for a mobile
 * number and returns a validate token. verifyOtp submits the code with that token and the
 * request's amount and returns wallet details. Both calls run on an IO thread and deliver on the
 * main thread. Each emits Loading at subscription, logs analytics, and reports Complete or Error
 * to the listener given to that call. The caller must keep the token from sendOtp to call
 * verifyOtp, and dispose cancels both kinds of pending call.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet.PHONEPE
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PhonePeWalletLinker(val base64Request: String,
                          private val checksum: String
) : WalletOtpFlow {

    private val disposables = CompositeDisposable()

    /**
     * The request is decoded lazily on first use and shared by both steps and their analytics.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(mobileNumber: String, isResendOtp: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // Each call takes a request id from RequestIdProvider.
        disposables.add(WalletOtpApi.sendOtp(base64Request, checksum, mobileNumber, RequestIdProvider.requestId(), PHONEPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    sendOtpListener.onEvent(Response.Loading)
                    // isResendOtp only changes the analytics event, not the request sent.
                    notifyOtpRequested(isResendOtp)
                }
                .subscribe(
                        { sendOtpResult(sendOtpListener, mobileNumber, it) },
                        { sendOtpFailure(sendOtpListener, it) }
                ))
    }

    private fun notifyOtpRequested(isResendOtp: Boolean) = WalletAnalytics.trackOtpRequested(authModel, PHONEPE.name, isResendOtp)

    private fun sendOtpResult(sendOtpListener: ResponseListener<SendOtpResult>, mobileNumber: String, send: WalletSendOtpMutation.WalletOtpSend) {
        // The response status is logged with a success flag of true.
        WalletAnalytics.trackOtpSent(authModel, PHONEPE.name, true, send.status)

        // The typed number is paired with the token that verifyOtp needs later.
        val result = SendOtpResult(mobileNumber, send.validateToken)

        sendOtpListener.onEvent(Response.Complete(result))
    }

    private fun sendOtpFailure(sendOtpListener: ResponseListener<SendOtpResult>, it: Throwable) {
        WalletAnalytics.trackOtpSent(authModel, PHONEPE.name, false, null)

        sendOtpListener.onEvent(Response.Error(it))
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        // This sends the gross amount from the decoded request together with the token from
        // sendOtp.
        disposables.add(WalletOtpApi.verifyOtp(base64Request, checksum, otp, validateToken, RequestIdProvider.requestId(), PHONEPE, authModel.amount, sessionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { notifyVerifying(verifyOtpListener) }
                .subscribe(
                        { verifyResult(verifyOtpListener, it) },
                        { verifyFailure(verifyOtpListener, it) }
                ))
    }

    private fun notifyVerifying(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackEvent(authModel, "WalletOTPSubmitted", PHONEPE.name)
    }

    private fun verifyResult(verifyOtpListener: ResponseListener<WalletDetails>, validate: WalletOtpValidateMutation.WalletOtpValidate) {
        WalletAnalytics.trackOtpVerified(authModel, PHONEPE.name, validate)

        val meta = validate.paymentPartnerMeta?.asPhonePeMeta

        // A missing isLinked counts as not linked. Missing meta gives a null display message and
        // passes false for both debit and top-up to PHONEPE.allowed.
        val details = WalletDetails(PHONEPE, validate.isLinked ?: false,
                validate.balance, meta?.displayMessage,
                PHONEPE.allowed(meta?.debitPossible ?: false, meta?.topupPossible ?: false)
        )

        verifyOtpListener.onEvent(Response.Complete(details))
    }

    private fun verifyFailure(verifyOtpListener: ResponseListener<WalletDetails>, it: Throwable) {
        // The failure is logged with null in place of a validate response.
        WalletAnalytics.trackOtpVerified(authModel, PHONEPE.name, null)

        verifyOtpListener.onEvent(Response.Error(it))
    }

    /**
     * After this, calls added by sendOtp or verifyOtp are disposed at once.
     */
    override fun dispose() {
        disposables.dispose()
    }


    companion object {
        /** When a linking request starts: the listener hears Loading. */
        fun notifyStart(listener: ResponseListener<Any>, linker: PhonePeWalletLinker) {
            listener.onEvent(Response.Loading)
        }
    }
}
