/*
 * Sends and verifies a wallet OTP for the MOBIKWIK wallet through WalletApi, using the client's
 * encoded request and checksum. Each request runs on the io scheduler and delivers on the Android
 * main thread. The listener gets a Loading event when the request is subscribed, then one Complete
 * or Error event. Every stage also logs a WalletAnalytics event with the parsed auth model. All
 * subscriptions live in one CompositeDisposable, so dispose cancels any request still in flight.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MobikwikOtpClient(
    val base64Request: String,
    private val checksum: String
) : WalletOtpHandler {

    private val disposables = CompositeDisposable()
    /**
     * The AuthModel is derived from base64Request through LazyFactory. authModel() reads it for
     * every analytics call.
     */
    private val authModelLazy = LazyFactory.create { base64Request.asAuthModel() }

    private fun authModel(): AuthModel = authModelLazy.value

    /**
     * z has no other use here than being forwarded to logOtpRequested when loading starts.
     */
    override fun sendOtp(
        mobileNumber: String,
        z: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        val disposable = WalletApi.requestOtp(
            base64Request,
            checksum,
            mobileNumber,
            ClientInfo.defaults(),
            Wallet.MOBIKWIK
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SendOtpStartAction(sendOtpListener, this, z))
            .subscribe({ send -> onSendOtpSuccess(this, sendOtpListener, mobileNumber, send) }
            ) { e -> onSendOtpFailure(this, sendOtpListener, e) }

        // Once disposables has been disposed, RxJava disposes any newly added subscription at
        // once, so calls after dispose() produce no events.
        disposables.add(disposable)
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        val disposable = WalletApi.verify(
            base64Request,
            checksum,
            otp,
            validateToken,
            ClientInfo.defaults(),
            Wallet.MOBIKWIK
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(VerifyOtpStartAction(verifyOtpListener, this))
            .subscribe({ validate -> onVerifyOtpSuccess(this, verifyOtpListener, validate) }
            ) { e -> onVerifyOtpFailure(this, verifyOtpListener, e) }

        disposables.add(disposable)
    }

    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        private fun onSendOtpLoading(
            sendOtpListener: ResponseListener<SendOtpResult>,
            wrapper: MobikwikOtpClient,
            z: Boolean
        ) {
            // Loading reaches the listener before the analytics event is logged.
            sendOtpListener.onEvent(Response.Loading)
            WalletAnalytics.logOtpRequested(wrapper.authModel(), Wallet.MOBIKWIK.name, z)
        }

        @JvmStatic
        private fun onSendOtpSuccess(
            wrapper: MobikwikOtpClient,
            sendOtpListener: ResponseListener<SendOtpResult>,
            mobileNumber: String,
            send: WalletSendOtpMutation.WalletOtpSend
        ) {

            WalletAnalytics.logOtpSent(
                wrapper.authModel(),
                Wallet.MOBIKWIK.name,
                true,
                send.status
            )
            // The validateToken from the response is returned with the number, and the caller
            // passes it back to verifyOtp.
            val result = SendOtpResult(mobileNumber, send.validateToken)
            sendOtpListener.onEvent(Response.Complete(result))
        }

        @JvmStatic
        private fun onSendOtpFailure(
            wrapper: MobikwikOtpClient,
            sendOtpListener: ResponseListener<SendOtpResult>,
            e: Throwable
        ) {
            // A failed send is logged with success false and no status before the error reaches
            // the listener.
            WalletAnalytics.logOtpSent(wrapper.authModel(), Wallet.MOBIKWIK.name, false, null)
            sendOtpListener.onEvent(Response.Error(e))
        }

        @JvmStatic
        private fun onVerifyOtpLoading(
            verifyOtpListener: ResponseListener<WalletDetails>,
            wrapper: MobikwikOtpClient
        ) {

            verifyOtpListener.onEvent(Response.Loading)
            WalletAnalytics.logEvent(
                wrapper.authModel(),
                "WalletOTPSubmitted",
                Wallet.MOBIKWIK.name
            )
        }

        @JvmStatic
        private fun onVerifyOtpSuccess(
            wrapper: MobikwikOtpClient,
            verifyOtpListener: ResponseListener<WalletDetails>,
            validate: WalletOtpValidateMutation.WalletOtpValidate
        ) {

            WalletAnalytics.logOtpValidated(wrapper.authModel(), Wallet.MOBIKWIK.name, validate)
            // A null isLinked becomes false. isOtpVerified is true only on this success path.
            val walletDetails = WalletDetails(
                Wallet.MOBIKWIK,
                validate.isLinked ?: false,
                validate.balance,
                isOtpVerified = true
            )

            verifyOtpListener.onEvent(Response.Complete(walletDetails))
        }

        @JvmStatic
        private fun onVerifyOtpFailure(
            wrapper: MobikwikOtpClient,
            verifyOtpListener: ResponseListener<WalletDetails>,
            e: Throwable
        ) {
            // A null validate result in analytics marks the verification as failed.
            WalletAnalytics.logOtpValidated(
                wrapper.authModel(),
                Wallet.MOBIKWIK.name,
                null
            )
            verifyOtpListener.onEvent(Response.Error(e))
        }

        // Entry points for the subscribe actions created in verifyOtp and sendOtp.
        @JvmStatic
        fun onVerifyOtpSubscribed(listener: ResponseListener<WalletDetails>, size: MobikwikOtpClient) {
            onVerifyOtpLoading(listener, size)
        }

        @JvmStatic
        fun onSendOtpSubscribed(listener: ResponseListener<SendOtpResult>, size: MobikwikOtpClient, z: Boolean) {
            onSendOtpLoading(listener, size, z)
        }
    }
}
