/*
 * Runs wallet requests as RxJava streams and turns each outcome into listener events plus
 * analytics. The outer handler unlinks a Mobikwik wallet, and the nested handler runs a Paytm
 * auto-debit. Both send Loading when the stream is subscribed, then Complete or Error. Every
 * subscription goes into the handler's CompositeDisposable, so dispose() cancels work in flight.
 * The AuthModel used for analytics is parsed from base64Request only on first use.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class MobikwikUnlinkHandler(
    val base64Request: String,
    private val checksum: String
) : UnlinkWalletHandler {

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so a handler
     * can't be reused after dispose().
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Lazy, so the request string is parsed only when the first analytics event needs it.
     */
    private val authModel: AuthModel by lazy {
        asAuthModel(base64Request)
    }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // subscribeOn puts the repository call on io wherever it sits in the chain, while
        // observeOn makes both result lambdas run on the main thread.
        disposable.add(
            WalletRepository
                .unlinkWallet(base64Request, checksum, Wallet.MOBIKWIK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onStart(unlinkWalletListener) }
                .subscribe(
                    { success -> onSuccess(unlinkWalletListener, success) },
                    { error -> onError(unlinkWalletListener, error) }
                )
        )
    }

    /**
     * Runs at subscription, before any result arrives, so the listener sees Loading first.
     */
    private fun onStart(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        WalletAnalytics.logEvent(authModel, "WalletDelinkStart", Wallet.MOBIKWIK.name)
    }

    private fun onSuccess(
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        success: UnlinkWalletMutation.UnlinkWallet
    ) {
        // The failure path logs this same event name with Success=false, so the two outcomes
        // differ only by that flag.
        WalletAnalytics
            .logEvent(
                authModel,
                "WalletDelinkStatus",
                Wallet.MOBIKWIK.name,
                mapOf("Success" to true)
            )
        unlinkWalletListener.onEvent(
            Response.Complete(
                UnlinkResult(success.message)
            )
        )
    }

    private fun onError(unlinkWalletListener: ResponseListener<UnlinkResult>, error: Throwable) {
        WalletAnalytics
            .logEvent(
                authModel,
                "WalletDelinkStatus",
                Wallet.MOBIKWIK.name,
                mapOf("Success" to false)
            )
        unlinkWalletListener.onEvent(Response.Error(error))
    }

    /**
     * Cancels a pending unlink; the listener then gets no Complete or Error.
     */
    override fun dispose() {
        disposable.dispose()
    }

    /**
     * Follows the same subscribe and dispose pattern for a Paytm auto-debit. list, which may be
     * null, goes to the repository unchanged, and amount is used only by the start event.
     */
    class PaytmAutoDebitHandler(
        val base64Request: String,
        private val checksum: String,
        private val list: ArrayList<String>?,
        val amount: Double?
    ) : AutoDebitHandler {

        private val disposable: CompositeDisposable = CompositeDisposable()

        private val authModel: AuthModel by lazy { asAuthModel(base64Request) }

        override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
            disposable.add(
                WalletRepository.walletAutoDebit(
                    base64Request,
                    checksum,
                    Wallet.PAYTM,
                    list
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { onStart(autoDebitListener) }
                    .subscribe(
                        { success -> onDebit(autoDebitListener, success) },
                        { error -> onError(autoDebitListener, error) }
                    )
            )
        }

        private fun onDebit(
            autoDebitListener: ResponseListener<PaymentResult>,
            success: WalletAutoDebitMutation.WalletAutoDebit
        ) {
            handleDebit(success, autoDebitListener)
        }

        private fun onError(autoDebitListener: ResponseListener<PaymentResult>, error: Throwable) {
            handleError(autoDebitListener, error)
        }

        private fun handleDebit(
            success: WalletAutoDebitMutation.WalletAutoDebit,
            listener: ResponseListener<PaymentResult>
        ) {
            // A null paymentResult, or a null from the mapper, falls through the elvis to
            // handleError with ErrorResult.unknown(). For example, a response with no
            // paymentResult reaches the listener as an Error, not a Complete.
            success.paymentResult?.let { PaymentResultMapper.toPaymentResult(it) }?.let { paymentResult ->
                // a status of 1 marks a successful payment
                WalletAnalytics
                    .log(
                        authModel,
                        Wallet.PAYTM.name,
                        paymentResult.status?.toInt() == 1,
                        success.message
                    )
                // Complete is sent whatever the status is, so a null status or a status of 0 is
                // logged as unsuccessful but still delivered as Complete.
                listener.onEvent(
                    Response.Complete(
                        paymentResult
                    )
                )
            } ?: handleError(
                listener,
                ErrorResult.unknown()
            )
        }

        /**
         * Serves both stream errors and responses with no usable paymentResult, and logs the
         * failure with no message.
         */
        private fun handleError(listener: ResponseListener<PaymentResult>, throwable: Throwable) {
            WalletAnalytics
                .log(
                    authModel,
                    Wallet.PAYTM.name,
                    false,
                    null
                )
            listener.onEvent(Response.Error(throwable))
        }

        /**
         * The amount may be null and is passed to analytics unchanged.
         */
        private fun onStart(autoDebitListener: ResponseListener<PaymentResult>) {
            autoDebitListener.onEvent(Response.Loading)
            WalletAnalytics
                .logAutoDebitStart(authModel, Wallet.PAYTM.name, amount)
        }

        override fun dispose() {
            disposable.dispose()
        }
    }
}
