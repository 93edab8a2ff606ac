/*
 * Wires Amazon Pay's charge, link, unlink and balance flows into one WalletHandler, built from a
 * base64 request and its checksum. Every network call goes through deliver. deliver runs the call
 * off the main thread, reports Loading and errors to the listener, and keeps the subscription in
 * one CompositeDisposable that release disposes. Activity results are handed to both the charger
 * and the linker. Linking needs start before onActivityResult, because start stores the listener
 * and launches the sign-in page under SIGN_IN_REQUEST.
 */
package internal

import android.app.Activity
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.type.Customer
import com.amazon.apay.hardened.external.AmazonPay
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ActivityResultHandler
import o.AmazonPayCharger
import io.reactivex.disposables.CompositeDisposable
import o.InputMapper
import o.PaymentApi
import o.PaymentLauncher
import o.WalletAnalytics
import o.WalletApi
import o.nonNull

/**
 * Amazon Pay's handler: its charge (AmazonPayCharger), the sign-in that links the wallet (Amazon
 * Pay's SDK, whose code the payments service exchanges), unlink and the wallet's details; it has
 * no auto-debit or OTP. It answers the pages that its flows open.
 */
class AmazonPayHandler(
    private val base64Request: String,
    private val checksum: String,
    offerTags: ArrayList<String>?,
    amount: Double?,
) : WalletHandler, ActivityResultHandler {
    private val charge = AmazonPayCharger(base64Request, checksum, offerTags, amount)
    private val link = AmazonPayLinker()
    private val unlink = AmazonPayUnlinker()
    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request on first use and then reused by every flow.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Builds the payments Customer from the auth model's customer, passing phone, email and meta
     * through InputMapper.from.
     */
    private fun customer() = Customer(
        authModel.customer.id, InputMapper.from(authModel.customer.phone), InputMapper.from(authModel.customer.email),
        InputMapper.from(authModel.customer.meta),
    )

    private fun <T : Any> deliver(request: Observable<T>, listener: ResponseListener<*>, onNext: (T) -> Unit) {
        // Work runs on the io scheduler and results arrive on the main thread. Loading goes out on
        // subscribe, an error becomes Response.Error, and onNext decides what a success sends.
        // After release, the already-disposed CompositeDisposable disposes any newly added
        // subscription at once.
        disposables.add(request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe(onNext) { listener.onEvent(Response.Error(it)) })
    }

    override fun getChargeHandler(): PaymentLauncher = charge

    override fun getLinkHandler(): LinkLauncher = link

    override fun autoDebitHandler(): AutoDebitHandler? = null

    override fun unlinkHandler(): UnlinkHandler = unlink

    override fun otpHandler(): OtpHandler? = null

    /**
     * Uses the request and checksum passed in here, not the ones this handler was built with.
     */
    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        deliver(WalletApi.fetchWalletBalance(base64Request, checksum, Wallet.AMAZONPAY).nonNull(), listener) {
            listener.onEvent(Response.Complete(it))
        }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Both get every result, and the linker drops any request code other than SIGN_IN_REQUEST.
        charge.onActivityResult(requestCode, resultCode, data)
        link.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        charge.dispose()
        disposables.dispose()
    }

    /** Signs in to Amazon Pay on its page, then has the payments service link the wallet with the code. */
    private inner class AmazonPayLinker : LinkLauncher {
        private var listener: ResponseListener<WalletDetails>? = null
        /**
         * One verifier per linker, sent both in the sign-in intent and with the code to the link
         * call, so the two stay paired.
         */
        private val codeVerifier = AmazonPay.newCodeVerifier()

        override fun start(activity: Activity, responseListener: ResponseListener<WalletDetails>) {
            listener = responseListener
            WalletAnalytics.trackAmazonPayLinkAuth(authModel)
            val request = APayRequestContext(activity, authModel.merchantKey, CustomTabsIntent.Builder().build())
            activity.startActivityForResult(AmazonPay.getAuthorizationIntent(request, codeVerifier), SIGN_IN_REQUEST)
        }

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // No listener means start never ran, so the result is dropped.
            val listener = listener ?: return
            if (requestCode != SIGN_IN_REQUEST) return
            val code = AmazonPay.getAuthorizationCode(data)
            // Example: RESULT_CANCELED gives userCancelled, while RESULT_OK with no code or with
            // an APayError gives unknown.
            if (resultCode != Activity.RESULT_OK || code == null || APayError.fromIntent(data) != null) {
                WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
                listener.onEvent(Response.Error(if (resultCode == Activity.RESULT_CANCELED) ErrorResult.userCancelled() else ErrorResult.unknown()))
                return
            }
            deliver(PaymentApi.service().linkAmazonpayWallet(
                authModel.merchantKey, authModel.accountKey, customer(), checksum, base64Request, code, codeVerifier, AmazonPay.REDIRECT_URI,
            ).nonNull(), listener) {
                WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, true)
                // Success reports the wallet as linked, with the balance that the link call
                // returned.
                listener.onEvent(Response.Complete(WalletDetails(Wallet.AMAZONPAY, true, it.linkAmazonpayWallet.balance)))
            }
        }

        override fun release() = Unit
    }

    private inner class AmazonPayUnlinker : UnlinkHandler {
        override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            WalletAnalytics.INSTANCE.trackAmazonPayDelinkStart(authModel)
            deliver(PaymentApi.service().unlinkAmazonpayWallet(authModel.merchantKey, authModel.accountKey, customer(), checksum, base64Request).nonNull(),
                unlinkWalletListener) {
                unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.unlinkAmazonpayWallet.message)))
            }
        }

        override fun dispose() = Unit
    }

    private companion object {
        /**
         * start and onActivityResult match on this request code.
         */
        const val SIGN_IN_REQUEST = 3
    }
}
