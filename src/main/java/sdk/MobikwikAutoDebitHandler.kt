/*
 * Requests a Mobikwik wallet auto-debit and turns the reply into listener events plus wallet
 * events. autoDebit subscribes on io and emits Loading and a request event on the calling thread.
 * Then, on the main thread, it completes with an inline payment result, launches the returned
 * charge URL, or reports an error. The decoded auth model is shared by every event call, and
 * dispose cancels the pending request.
 */
package sdk

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import o.toPaymentResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

internal class MobikwikAutoDebitHandler(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val options: ArrayList<String>?,
    val amount: Double?
) : AutoDebitHandler {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Decoded from base64Request on first use and reused by every event and amount calculation.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(
            WalletRepository.requestAutoDebit(base64Request, checksum, Wallet.MOBIKWIK, options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    onSubscribe(autoDebitListener)
                }
                .subscribe(
                    { response -> handleDebit(response, autoDebitListener) },
                    { error -> emitFailure(autoDebitListener, error) },
                )
        )
    }

    private fun onSubscribe(listener: ResponseListener<PaymentResult>) {
        listener.onEvent(Response.Loading)

        // isOverAmount picks the event. With an auth amount of 100, an amount of 150 logs a full
        // request for 150. An amount of 40 logs a partial request for the remaining 60.
        if (isOverAmount()) {
            WalletEventOperations.pushAutoDebitRequest(authModel, Wallet.MOBIKWIK.name, amount)
        } else {
            WalletEventOperations.pushPartialAutoDebitRequest(authModel, Wallet.MOBIKWIK.name, remainingAmount())
        }
    }

    private fun handleDebit(response: WalletAutoDebitMutation.WalletAutoDebit, listener: ResponseListener<PaymentResult>) {
        if (response.chargeUrl.isNullOrBlank()) {
            // Without a charge URL the debit result is expected inline
            val handled = response.paymentResult?.toPaymentResult()?.let { result ->
                WalletEventOperations.trackAutoDebit(authModel, Wallet.MOBIKWIK.name, result.status?.toInt() == 1, response.message)
                // Status 1 is tracked as success, but the result is delivered as Complete whatever
                // its status.
                listener.onEvent(Response.Complete(result))
            }

            // handled is null when paymentResult is absent or doesn't convert. That case goes
            // through emitFailure with an unknown error.
            if (handled == null) {
                emitFailure(listener, ErrorResult.unknown())
            }
        } else if (activity != null && requestCode != null) {
            // With a charge URL and an activity to launch from, the flow moves to
            // ChargeUrlLauncher. The listener gets no further event from this handler.
            ChargeUrlLauncher.launch(
                activity,
                requestCode,
                response.chargeUrl,
                Wallet.MOBIKWIK,
                base64Request,
                checksum,
                options,
                amount,
            )
        } else {
            // Without an activity or a request code the charge URL can't be opened. This error
            // goes straight to the listener, skipping the failure tracking in emitFailure.
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun emitFailure(listener: ResponseListener<PaymentResult>, error: Throwable) {
        if (isOverAmount()) {
            WalletEventOperations.trackAutoDebit(authModel, Wallet.MOBIKWIK.name, false, null)
        } else {
            WalletEventOperations.trackAutoDebitFailureWithAmount(authModel, Wallet.MOBIKWIK.name, false, null, remainingAmount())
        }

        listener.onEvent(Response.Error(error))
    }

    private fun isOverAmount(): Boolean {
        // A null amount counts as 0.0. It is then never over unless the auth amount is negative,
        // and remainingAmount returns the full auth amount.
        return if ((amount ?: 0.00) > authModel.amount) {
            true
        } else {
            false
        }
    }

    private fun remainingAmount(): Double {
        return authModel.amount - (amount ?: 0.00)
    }

    /**
     * Disposing cancels a request still in flight, so its listener callbacks are not invoked
     * afterwards.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
