/*
 * Bundles the wallet operations behind one WalletHandler. Each accessor returns a helper built
 * once in the constructor from the same encoded request and checksum, and release disposes all of
 * them together with the handler's own subscriptions. fetchDetails loads the wallet balance on an
 * IO thread and reports Loading, then Complete or Error. The private charger creates an order,
 * then verifies that order's transaction, and reports the verified payment result.
 */
package internal

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import o.InputMapper
import o.MobikwikUnlinkHandler
import o.PaymentApi
import o.PaymentLauncher
import o.WalletAnalytics
import o.WalletApi
import o.WalletOtpService
import o.nonNull
import o.toPaymentResult
import sdk.PaytmUnlinkHandler

/**
 * Paytm's handler: its linking OTP (WalletOtpService), unlink (PaytmUnlinkHandler), auto-debit
 * (PaytmAutoDebitHandler) and the wallet's details; its charge places a Paytm order and has the
 * payments service check the order's transaction, whose result it reports.
 */
class PaytmHandler(
    private val base64Request: String,
    private val checksum: String,
    offerTags: ArrayList<String>?,
    amount: Double?,
) : WalletHandler {
    /**
     * All helpers share the constructor's request and checksum. offerTags reach only auto-debit
     * and the charger, and amount reaches only auto-debit.
     */
    private val otp = WalletOtpService(base64Request, checksum)
    private val unlink = PaytmUnlinkHandler(base64Request, checksum)
    private val autoDebit = MobikwikUnlinkHandler.PaytmAutoDebitHandler(base64Request, checksum, offerTags, amount)
    private val charge = PaytmCharger(base64Request, checksum, offerTags)
    /**
     * Holds fetchDetails subscriptions so that release can cancel any balance request still in
     * flight.
     */
    private val disposables = CompositeDisposable()

    override fun getChargeHandler(): PaymentLauncher = charge

    override fun autoDebitHandler(): AutoDebitHandler = autoDebit

    override fun unlinkHandler(): UnlinkHandler = unlink

    override fun otpHandler(): OtpHandler = otp

    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) {
        // Uses the base64Request and checksum passed here, which shadow the constructor's values.
        // The request runs on an IO thread and is observed on the main thread, so Complete or
        // Error arrives there, while Loading is sent from doOnSubscribe on the calling thread at
        // subscribe time.
        disposables.add(WalletApi.fetchWalletBalance(base64Request, checksum, Wallet.PAYTM).nonNull()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) }))
    }

    /**
     * After disposables.dispose(), a later fetchDetails subscription added to the disposed
     * composite is disposed at once, so release ends the handler for good.
     */
    override fun release() {
        otp.dispose()
        unlink.dispose()
        autoDebit.dispose()
        charge.release()
        disposables.dispose()
    }

    /**
     * Chains two payments-service calls: it creates the order, then verifies its transaction using
     * the reference number the order response carried. Both run on IO and the outcome is observed
     * on the main thread.
     */
    private class PaytmCharger(
        private val base64Request: String,
        private val checksum: String,
        private val offerTags: List<String>?,
    ) : PaymentLauncher {
        private val disposables = CompositeDisposable()
        /**
         * Decoded from base64Request on first use only and then reused for every start call.
         */
        private val authModel by lazy { base64Request.asAuthModel() }

        override fun start(activity: Activity, responseListener: ResponseListener<PaymentResult>) {
            val api = PaymentApi.service()
            val customer = Customer(
                authModel.customer.id, InputMapper.from(authModel.customer.phone), InputMapper.from(authModel.customer.email),
                InputMapper.from(authModel.customer.meta),
            )
            // Missing success or failure URLs and a missing order number are sent as empty strings
            // via orEmpty, not as null. The start event is tracked with the new reference number
            // before verification begins.
            disposables.add(api.createPaytmOrder(
                authModel.accountKey, authModel.merchantKey, customer, authModel.postPaymentUrl?.success.orEmpty(),
                authModel.postPaymentUrl?.failure.orEmpty(), authModel.orderNumber.orEmpty(), authModel.amount, checksum,
                base64Request, offerTags,
            ).nonNull()
                .doOnNext { WalletAnalytics.trackPaytmPaymentStart(authModel, it.createPaytmOrder.transactionRefNumber) }
                .flatMap { api.verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey, it.createPaytmOrder.transactionRefNumber, null).nonNull() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls start, before the order request
                    // goes out, so the init event and Loading always come first.
                    WalletAnalytics.trackPaytmPaymentInit(authModel)
                    responseListener.onEvent(Response.Loading)
                }
                .subscribe({ verified ->
                    val result = verified.verifyAndUpdateTxn.paymentResult?.toPaymentResult()
                    // Only status 1 is logged as success; status 0, any other value, or a null
                    // result is logged as failed.
                    WalletAnalytics.trackPaymentProcessingStatus(authModel, if (result?.status == 1) "success" else "failed", null, null, null)
                    // A verified response without a payment result ends in Error with
                    // ErrorResult.unknown(), so the listener still receives a final event.
                    responseListener.onEvent(if (result != null) Response.Complete(result) else Response.Error(ErrorResult.unknown()))
                }, { responseListener.onEvent(Response.Error(it)) }))
        }

        /**
         * Disposing cancels an order or verification still in flight, and a start made after
         * release is disposed as soon as it is added.
         */
        override fun release() = disposables.dispose()
    }
}
