/*
 * Starts an auto debit through WalletApi and reports each stage to a ResponseListener. The work
 * runs through workOn(Schedulers.io()), and its results are observed on the main thread. On
 * subscribe, the listener gets Loading and a start event is tracked: a full start or a partial
 * one, depending on balance versus the amount decoded from base64Request. A result with a charge
 * URL opens a charge page if an activity and a request code were given. Otherwise the mapped
 * payment result is reported as Complete, or as an unknown error. Subscriptions live in one
 * composite, so dispose() cancels work still pending.
 */
package app

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Call this class to initiate auto debit.
 */
class WalletAutoDebitHandler(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val providers: ArrayList<String>?,
    val balance: Double?
) : AutoDebitHandler {

    /**
     * Holds every auto-debit subscription so that dispose() can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Decoded only once, on first use, and shared by the tracking calls and both balance
     * properties.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Each call adds a new subscription to the same composite, and Loading is emitted on
     * subscribe, before any result.
     */
    override fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(
            WalletApi.autoDebit(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                providers,
                AutoDebitOptions.current()
            )
                .workOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onAutoDebitStarted(autoDebitListener, this) }
                .subscribe({ handleDebit(this, autoDebitListener, it) }) {
                    // Stream errors go to the listener unchanged, with no failure tracking, unlike
                    // failWith.
                    handleError(autoDebitListener, it)
                }
        )
    }

    /**
     * A null balance counts as 0.0. For example, balance 100 and amount 80 give true.
     */
    private val exceedsBalance: Boolean
        get() = (balance ?: 0.0) > authModel.amount

    /**
     * For example, amount 80 and balance 50 give 30. The value goes negative when the balance is
     * larger than the amount.
     */
    private val remainingBalance: Double
        get() = authModel.amount - (balance ?: 0.0)

    private fun processDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A non-blank chargeUrl means the debit needs a charge page. A null or blank one is
        // treated as already finished.
        if (!debit.chargeUrl.isNullOrBlank()) {
            checkRedirect(debit, listener)
        } else {
            processCompletedDebit(debit, listener)
        }
    }

    private fun checkRedirect(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // The platform parameters are joined onto chargeUrl with a leading '&'.
        val completer = debit.chargeUrl + "&platform=app&device=android"
        // Both values are needed to launch the page. Without them, the listener gets an unknown
        // error instead.
        if (activity != null && requestCode != null) {
            ChargePageLauncher.launch(
                activity, requestCode, completer, Wallet.ALRALIN,
                base64Request, checksum, providers, balance
            )
        } else {
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun processCompletedDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // Either a null paymentResult or a null mapping falls through to failWith with an unknown
        // error.
        debit.paymentResult?.let { PaymentResultMapper.toPaymentResult(it) }
            ?.let {
                // Success is recorded only when the status converts to 1.
                PaymentTracker.trackPaymentResult(
                    authModel,
                    Wallet.ALRALIN.name,
                    it.status?.toInt() == 1,
                    debit.message,
                )
                listener.onEvent(Response.Complete(it))
                // Returning Unit keeps the let result non-null, so the failure branch is skipped
                // after Complete.
                Unit
            } ?: run {
            failWith(listener, ErrorResult.unknown())
        }
    }

    private fun failWith(listener: ResponseListener<PaymentResult>, e: Throwable) {
        // Tracks a plain failure when the balance is larger than the amount. Otherwise it tracks a
        // partial failure carrying remainingBalance.
        if (exceedsBalance) {
            PaymentTracker.trackPaymentResult(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null
            )
        } else {
            PaymentTracker.trackPartialPaymentResult(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null,
                remainingBalance
            )
        }
        listener.onEvent(Response.Error(e))
    }

    override fun dispose() {
        disposables.dispose()
    }

    companion object {

        private fun onAutoDebitStarted(
            autoDebitListener: ResponseListener<PaymentResult>,
            handler: WalletAutoDebitHandler
        ) {
            autoDebitListener.onEvent(Response.Loading)
            // Gives access to the handler's private authModel and balance properties.
            with(handler) {
                // Uses the same split as failWith: a full start logs the balance, and a partial
                // start logs the remaining amount.
                if (exceedsBalance) {
                    PaymentTracker.trackPaymentStarted(
                        authModel,
                        Wallet.ALRALIN.name,
                        balance
                    )
                } else {
                    PaymentTracker.trackPartialPaymentStarted(authModel, Wallet.ALRALIN.name, remainingBalance)
                }
            }
        }

        private fun handleDebit(
            handler: WalletAutoDebitHandler,
            autoDebitListener: ResponseListener<PaymentResult>,
            debit: WalletAutoDebitMutation.WalletAutoDebit
        ) {
            handler.processDebit(debit, autoDebitListener)
        }

        private fun handleError(
            autoDebitListener: ResponseListener<PaymentResult>,
            e: Throwable
        ) {
            autoDebitListener.onEvent(Response.Error(e))
        }
    }
}
