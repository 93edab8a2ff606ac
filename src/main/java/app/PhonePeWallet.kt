/*
 * Groups the PhonePe wallet clients and a few small adapters. The unlink client and the wallet
 * client both run one WalletApi request on the io scheduler and deliver the outcome on the main
 * thread. Each reports Loading to its listener when the request is subscribed, then exactly one
 * Complete or Error. The wallet client builds its feature callbacks once at construction and hands
 * them out through accessors. Each client keeps its subscriptions in a CompositeDisposable that
 * release() disposes, so calls made after release() are disposed as soon as they are added.
 */
package app

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.webview.BaseWebViewActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.ArrayList

object PhonePeWallet {
    class PhonePeUnlinkClient(
        val walletRequest: String, private val checksum: String
    ) : UnlinkWalletHandler {

        private val disposables = CompositeDisposable()

        override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            // The request's checksum and walletRequest are sent unchanged. doOnSubscribe emits
            // Loading and the start event before any result, and the two lambdas are the only
            // paths to a terminal event.
            disposables.add(WalletApi.delinkWalletQuery(walletRequest, checksum,
                Wallet.PHONEPE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(
                    UnlinkStartAction(unlinkWalletListener, this)
            ).subscribe(
                { notifySuccess(this, unlinkWalletListener, it) },
                { notifyFailure(this, unlinkWalletListener, it) }))
        }

        override fun release() {
            disposables.dispose()
        }

        /**
         * Lazy, so walletRequest is parsed once, at the first tracking call, and not at
         * construction.
         */
        private val authModel by lazy {
            walletRequest.asAuthModel()
        }

        /**
         * Adapter for doOnSubscribe: it ignores the Disposable it receives and only triggers the
         * start notification for its listener and client.
         */
        private class UnlinkStartAction(
            val listener: ResponseListener<UnlinkResult>, val unlinkClient: PhonePeUnlinkClient
        ) : Consumer<Any?> {
            override fun accept(response: Any?) {
                notifyStart(listener, unlinkClient)
            }
        }

        companion object {
            /**
             * Lives in the companion so the adapter class can call it with an explicit client
             * instead of an outer instance.
             */
            private fun notifyStart(
                listener: ResponseListener<UnlinkResult>, client: PhonePeUnlinkClient
            ) {
                listener.onEvent(Response.Loading)
                EventTracker.track(client.authModel, "WalletDelinkStart", Wallet.PHONEPE.name)
            }
        }

        /**
         * The status event is tracked before the listener sees Complete, which carries only the
         * mutation's message.
         */
        private fun notifySuccess(
            client: PhonePeUnlinkClient, unlinkWalletListener: ResponseListener<UnlinkResult>,
            wallet: UnlinkWalletMutation.UnlinkWallet
        ) {
            EventTracker.track(client.authModel, "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to true))
            unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
        }

        /**
         * Mirrors notifySuccess with Success set to false and passes the original Throwable
         * through unchanged.
         */
        private fun notifyFailure(client: PhonePeUnlinkClient, unlinkWalletListener: ResponseListener<UnlinkResult>, it: Throwable) {
            EventTracker.track(client.authModel, "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to false))
            unlinkWalletListener.onEvent(Response.Error(it))
        }
    }

    class PhonePeWalletClient(
        request: String,
        secretKey: String,
        paymentMethods: ArrayList<String>?,
        screenRefresh: Double?
    ) : WalletClient, ActivityResultHandler {

        private val disposables = CompositeDisposable()

        override fun onActivityResult(
                activity: Activity, requestCode: Int, resultCode: Int, data: Intent?
        ) {

            // Every other request code is ignored. The hard cast of paymentResult() is evaluated
            // only when the safe cast of the add-payment-methods callback succeeds, because the
            // call after ?. is skipped otherwise.
            if (requestCode == 9002) {
                addPaymentMethodsCallback().let {
                    (it as? PhonePeAddPaymentMethods)?.onActivityResult(requestCode, paymentResult() as PhonePePaymentResult)
                }
            }
        }

        /**
         * The pending callback may be null, hence the safe call; the other four are non-null vals
         * created at construction.
         */
        override fun release() {
            pendingWalletDetailsDataCallback()?.release()
            addPaymentMethodsCallback().release()
            paymentResult().release()
            loadAuthPaymentOptionsCallback().release()
            loadPaymentMethodsCallback().release()
            disposables.dispose()
        }

        override fun loadPaymentMethodsCallback() = loadPaymentMethodsCallback
        override fun addPaymentMethodsCallback() = addPaymentMethodsCallback
        override fun paymentResult() = paymentCallback
        override fun loadAuthPaymentOptionsCallback() = loadAuthPaymentOptionsCallback

        override fun pendingWalletDetailsDataCallback() = pendingWalletDetailsDataCallback

        private var pendingWalletDetailsDataCallback: PendingWalletDetailsDataCallback? = null
        /**
         * Property initializers and the init block run top to bottom, so ScreenRefresh.current()
         * is called here, again in init, and again on every fetchWalletDetails.
         */
        private val addPaymentMethodsCallback: AddPaymentMethodsCallback =
                PhonePeAddPaymentMethods(request, secretKey, ScreenRefresh.current(), screenRefresh)
        /**
         * The unlink client receives request and secretKey as its walletRequest and checksum.
         */
        private val loadPaymentMethodsCallback: UnlinkWalletHandler = PhonePeUnlinkClient(request, secretKey)
        private val paymentCallback: PaymentResultCallback = PhonePePaymentResult(request, secretKey, paymentMethods, screenRefresh)

        /**
         * Runs after the three callbacks above and before loadAuthPaymentOptionsCallback is built.
         */
        init {
            ScreenRefresh.current()
        }

        private val loadAuthPaymentOptionsCallback: LoadAuthPaymentOptionsCallback = PhonePeAuthPaymentOptions(request, secretKey)
        private var paymentResult: WalletDetailsCallback? = null
        override fun paymentResultCallback() =
                paymentResult

        private var onSessionExpireCallback: SessionExpireCallback? = null
        override fun onSessionExpireCallback() =
                onSessionExpireCallback

        /**
         * Fetches wallet details and reports the progress to the listener.
         *
         * @param request - base64Request
         * @param secretKey - checksum
         * @param listener - It returns response of type [Response]
         */
        override fun fetchWalletDetails(
                request: String,
                secretKey: String,
                listener: ResponseListener<WalletDetails>
        ) {
            // The amount is re-parsed from the request on every call. LinkTokenStore and
            // ScreenRefresh are read when the query is built, not when it is subscribed.
            disposables.add(WalletApi.getWalletListQuery(
                    request,
                    secretKey,
                    Wallet.PHONEPE,
                    request.asAuthModel().amount,
                    LinkTokenStore.saveOrLinkTokenEncrypted(),
                    ScreenRefresh.current()
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(WalletDetailsLoadingAction(listener)).subscribe({
                        notifyComplete(listener, it)
                    }, {
                        notifyError(listener, it)
                    }))
        }

        /**
         * Same adapter pattern as UnlinkStartAction, but it only emits Loading, with no tracking
         * event.
         */
        private class WalletDetailsLoadingAction(val listener: ResponseListener<WalletDetails>) : Consumer<Any?> {
            override fun accept(response: Any?) {
                notifyLoading(listener)
            }
        }

        /**
         * Stateless helpers that only wrap the value or error in a Response and forward it to the
         * listener.
         */
        companion object {
            private fun notifyLoading(listener: ResponseListener<WalletDetails>) {
                listener.onEvent(Response.Loading)
            }

            private fun notifyComplete(listener: ResponseListener<WalletDetails>, it: WalletDetails) {
                listener.onEvent(Response.Complete(it))
            }

            private fun notifyError(listener: ResponseListener<WalletDetails>, it: Throwable) {
                listener.onEvent(Response.Error(it))
            }
        }
    }

    /**
     * The button index i is ignored, so every button triggers the same static handler for the
     * activity.
     */
    class WebViewDialogClickListener(val activity: BaseWebViewActivity) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            BaseWebViewActivity.onDialogClick(activity, di)
        }
    }

    /**
     * Subscription-start adapter for PhonePeAuthPaymentOptions; the subscribed value is discarded.
     */
    class AuthPaymentOptionsStartAction(
        val listener: ResponseListener<Any>, val authPaymentOptions: PhonePeAuthPaymentOptions
    ) : Consumer<Any?> {

        override fun accept(value: Any?) {
            PhonePeAuthPaymentOptions.notifyStart(listener, authPaymentOptions)
        }
    }
}
