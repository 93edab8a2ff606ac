/*
 * Links the ALRALIN wallet in two steps. sendOtp requests an OTP for a mobile number and yields a
 * validateToken inside SendOtpResult; verifyOtp then submits the OTP with that token and yields
 * WalletDetails. The caller must carry the token from the first result into the second call. Each
 * step reports Loading on subscription, then Complete or Error, and logs to WalletTracker. Both
 * steps share the lazily parsed auth model and one subscription bag.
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the OTP link flow for the ALRALIN wallet: send an OTP, then verify it. Every request is
 * held in one bag, so dispose() cancels all that are still pending.
 */
class WalletLinkFlow(val base64Request: String, private val checksum: String) : LimitsHolder {

    /**
     * Parsed once from base64Request on first access. verifyOtp also reads its amount while
     * building the request, on the caller's thread.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    private val disposables = CompositeDisposable()

    /**
     * isResend only changes what trackStart logs, and the same request is sent either way.
     * mobileNumber is echoed back into SendOtpResult alongside the token.
     */
    override fun sendOtp(
        mobileNumber: String,
        isResend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        disposables.add(
            WalletRequests.DEFAULT.sendOtp(
                base64Request,
                checksum,
                mobileNumber,
                Environment.clientKey(),
                Wallet.ALRALIN
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // runs when the request is subscribed to
                .doOnSubscribe { sendOtpStart(sendOtpListener, isResend) }
                .subscribe({ sendOtpSuccess(sendOtpListener, mobileNumber, it) }, { sendOtpError(sendOtpListener, it) })
        )
    }

    private fun sendOtpStart(sendOtpListener: ResponseListener<SendOtpResult>, isResend: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletTracker.trackStart(authModel, Wallet.ALRALIN.name, isResend)
    }

    private fun sendOtpSuccess(
        sendOtpListener: ResponseListener<SendOtpResult>,
        mobileNumber: String,
        data: WalletSendOtpMutation.WalletOtpSend
    ) {
        // The response status is logged only on success; the failure path passes null in its
        // place.
        WalletTracker.trackResult(authModel, Wallet.ALRALIN.name, true, status = data.status)
        sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, data.validateToken)))
    }

    private fun sendOtpError(sendOtpListener: ResponseListener<SendOtpResult>, error: Throwable) {
        WalletTracker.trackResult(authModel, Wallet.ALRALIN.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    /**
     * validateToken must come from an earlier sendOtp result. Loading is emitted on the calling
     * thread, and the outcome is delivered on the main thread.
     */
    override fun verifyOtp(
        otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        disposables.add(
            WalletRequests.DEFAULT.verifyOtp(
                base64Request, checksum, otp, validateToken, Environment.clientKey(), Wallet.ALRALIN, authModel.amount
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // runs when the request is subscribed to
                .doOnSubscribe { verifyOtpStart(verifyOtpListener) }
                .subscribe({ verifyOtpSuccess(verifyOtpListener, it) }, { verifyOtpError(verifyOtpListener, it) })
        )
    }

    private fun verifyOtpStart(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletTracker.trackEvent(authModel, "WalletOTPSubmitted", Wallet.ALRALIN.name)
    }

    private fun verifyOtpSuccess(
        verifyOtpListener: ResponseListener<WalletDetails>, data: WalletOtpValidateMutation.WalletOtpValidate
    ) {
        WalletTracker.trackValidate(authModel, Wallet.ALRALIN.name, data)
        // The ALRALIN-specific meta is optional, and every field read from it below tolerates its
        // absence.
        val alraLinMeta = data.paymentPartnerMeta?.asAlraLinWalletMeta
        // Missing meta leaves the last three fields and the display message null. A null isLinked
        // becomes false. startSignupFlow is inverted, so true gives false, false gives true, and
        // null stays null.
        val walletDetails = WalletDetails(
            Wallet.ALRALIN,
            data.isLinked ?: false,
            data.balance,
            alraLinMeta?.displayMessage,
            true,
            alraLinMeta?.startSignupFlow?.not(),
            alraLinMeta?.creditLimitAvailable,
            alraLinMeta?.debitLimitAvailable
        )
        verifyOtpListener.onEvent(Response.Complete(walletDetails))
    }

    private fun verifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, error: Throwable) {
        // Passes null instead of response data, since no response exists on failure.
        WalletTracker.trackValidate(authModel, Wallet.ALRALIN.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    /**
     * A single call cancels every pending send and verify request. Because the bag stays disposed,
     * later sendOtp or verifyOtp calls still emit Loading but are cancelled as soon as they are
     * added.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
