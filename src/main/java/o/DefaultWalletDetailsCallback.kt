/*
 * Sends the OTP check to WalletApi on an IO thread and reports Loading, Complete or Error to the
 * listener on the main thread. Every request carries the base64 request and checksum given at
 * construction. Each call's subscription is held in one CompositeDisposable until release disposes
 * it.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The in-house wallet's OTP with KYC (WalletDetailsCallback): the OTP and its token are checked
 * with the user's KYC details and, for a JIT withdrawal, the winnings to move, and the wallet's
 * details come back.
 */
class DefaultWalletDetailsCallback(private val base64Request: String, private val checksum: String) : WalletDetailsCallback {
    private val disposables = CompositeDisposable()

    /** WalletCommandHandler hands in the OTP and its validate token (the interface names them otherwise). */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getWalletDetails(
        otp: String,
        validateToken: String,
        walletInfo: DreamXWalletInfo,
        responseListener: ResponseListener<WalletDetails>,
    ) {
        // The request is decoded once, so the same model supplies both the amount sent and the
        // analytics record.
        val authModel = base64Request.asAuthModel()
        // doOnSubscribe sits below subscribeOn, so Loading reaches the listener on the calling
        // thread before the request starts.
        disposables.add(WalletApi.validateOtpWithKyc(base64Request, checksum, otp, validateToken, DeviceInfo.getDeviceId(),
            Wallet.ALRALIN, walletInfo, authModel.amount).nonNull()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseListener.onEvent(Response.Loading) }
            .subscribe({ data ->
                WalletAnalytics.INSTANCE.trackWalletLinkStatusWithKyc(authModel, Wallet.ALRALIN.name, data.walletValidateOtpWithKyc)
                // Only a success is tracked; an error goes straight to the listener with no
                // analytics call.
                responseListener.onEvent(Response.Complete(data.toWalletDetails()))
            }, { responseListener.onEvent(Response.Error(it)) }))
    }

    /**
     * Disposing cancels any request still running. A disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    override fun release() = disposables.dispose()
}
