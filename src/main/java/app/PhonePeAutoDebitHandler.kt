/*
 * Runs a PhonePe wallet auto-debit request and reports its progress and outcome to a listener
 * while recording analytics. performAutoDebit calls the repository on an IO thread, delivers
 * Loading on subscribe and then Complete or Error on the main thread. Every outcome also goes
 * through trackAutoDebit. The requested amount is compared with the amount in the auth model
 * decoded from the request, and that comparison picks the top-up or auto-debit analytics path.
 * dispose releases the held subscription.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import o.PhonePeAutoDebitOperation
import o.toPaymentResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class PhonePeAutoDebitHandler(
    val base64Request: String,
    private val checksum: String,
    private val debitOptions: ArrayList<String>?,
    val amount: Double?
) : PhonePeAutoDebitOperation {

    /**
     * Decoded from base64Request on first use and reused afterwards, so the request is parsed at
     * most once per handler.
     */
    private val authModelHolder = lazy {
        base64Request.asAuthModel()
    }
    private val disposables = CompositeDisposable()
    private val authModel: AuthModel
        get() = authModelHolder.value

    override fun performAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(WalletRepository.autoDebit(
                base64Request,
                checksum,
                Wallet.PHONEPE,
                debitOptions,
                ClientDetails.userId(),
                DeviceDetails.deviceId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                autoDebitListener.onEvent(Response.Loading)
                if (needsTopUp()) {
                    AutoDebitTracker.trackWalletOtpAutoRead(
                        authModel,
                        Wallet.PHONEPE.name,
                        amount
                    )
                }
            }
            .subscribe(
                { processDebit(it, autoDebitListener) },
                { reportError(autoDebitListener, it) }
            ))
    }

    private fun processDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A missing payment result, or one that converts to null, is tracked as a failure and
        // reported as an unknown error.
        debit.paymentResult?.toPaymentResult()?.let {
            // A status of 1 marks a successful debit
            trackAutoDebit(it.status?.toInt() == 1, debit.message)
            listener.onEvent(Response.Complete(it))
        } ?: run {
            trackAutoDebit(false, null)
            reportError(listener, ErrorResult.unknown())
        }
    }

    private fun trackAutoDebit(success: Boolean, message: String?) {
        if (needsTopUp()) {
            AutoDebitTracker.trackTopUp(authModel, Wallet.PHONEPE.name, success, message)
        } else {
            AutoDebitTracker.trackAutoDebit(
                authModel,
                Wallet.PHONEPE.name,
                success,
                message,
                shortfall()
            )
        }
    }

    private fun reportError(listener: ResponseListener<PaymentResult>, e: Throwable) {
        trackAutoDebit(false, null)
        listener.onEvent(Response.Error(e))
    }

    private fun needsTopUp(): Boolean {
        // A null amount counts as 0.0, so it never needs a top-up; for example, an amount of 150
        // against an auth amount of 100 is a top-up.
        return (amount ?: 0.0) > authModel.amount
    }

    private fun shortfall(): Double {
        // Only called when no top-up is needed, so the result is zero or positive; for example,
        // 100 minus 60 gives 40.
        return authModel.amount - (amount ?: 0.0)
    }

    override fun dispose() = disposables.dispose()
}
