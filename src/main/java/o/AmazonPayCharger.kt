/*
 * Runs one Amazon Pay charge against a backend and reports progress and outcome through a
 * ResponseListener of PaymentResult. startPayment sends a createOrder request; the order result
 * either completes the payment at once, goes straight to verifyAndUpdate, or opens a charge page
 * in a Custom Tab. The host activity must pass its results to onActivityResult, which turns the
 * page's outcome into an error or another verify call. resultListener and transactionId hold state
 * across these asynchronous steps, and every request subscription goes into one
 * CompositeDisposable that dispose clears.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer

import java.util.ArrayList
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * base64Request is decoded lazily into authModel, which supplies the keys, amount and order fields
 * for every request; walletBalance only decides which tracking calls are made.
 */
class AmazonPayCharger(
    val base64Request: String,
    private val checksum: String,
    private val orderItems: ArrayList<String>?,
    val walletBalance: Double?
) : Carousel {

    /**
     * Stored so that callbacks arriving after startPayment returns, including onActivityResult,
     * can still report to the caller.
     */
    private var resultListener: ResponseListener<PaymentResult>? = null
    /**
     * Set from each createOrder result and read by onActivityResult to verify the charge; it stays
     * null until a first order result arrives.
     */
    private var transactionId: String? = null

    /**
     * Once disposed, RxJava disposes any subscription added later right away, so a startPayment
     * after dispose delivers no result.
     */
    private val disposables = CompositeDisposable()
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun startPayment(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        resultListener = chargeWalletListener
        // Only non-null when an earlier call on this instance already received an order result, so
        // a repeat attempt is tracked as pending first.
        transactionId?.run { PaymentTracker.trackPendingTxn(authModel, this) }

        // create the Amazon Pay order and handle its result
        val disposable = PaymentApi.service()
            .createOrder(
                authModel.accountKey,
                authModel.merchantKey,
                createCustomer(authModel),
                authModel.postPaymentUrl?.success ?: "",
                authModel.postPaymentUrl?.failure ?: "",
                authModel.orderNumber ?: "",
                authModel.amount,
                checksum,
                base64Request,
                this.orderItems
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onCreateOrderStart(chargeWalletListener) }
            .subscribe(
                { handleCreateOrder(activity, it) },
                { onCreateOrderError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Runs when the order request is subscribed, so the listener gets Loading before any result;
     * with a balance of 200 and an amount of 500 this tracks a shortfall of 300.
     */
    private fun onCreateOrderStart(chargeWalletListener: ResponseListener<PaymentResult>) {
        if (hasSufficientBalance()) {
            PaymentTracker.trackLoad(authModel, Wallet.AMAZONPAY.name, walletBalance)
        } else {
            PaymentTracker.trackLoadShortfall(authModel, Wallet.AMAZONPAY.name, shortfall())
        }
        chargeWalletListener.onEvent(Response.Loading)
    }

    private fun handleCreateOrder(activity: Activity, result: AmazonpayOrderMutation.Data) =
        handleCreateOrderResult(activity, result)

    private fun onCreateOrderError(e: Throwable) {
        PaymentTracker.trackFailure(authModel, "Failed", "AmazonPayChargeBalanceStatus")
        onFailure(e)
    }

    private fun createCustomer(auth: AuthModel): Customer {
        return Customer(
            auth.customer.id,
            getViewModelStore.values.values(auth.customer.phone),
            getViewModelStore.values.values(auth.customer.email),
            getViewModelStore.values.values(auth.customer.meta)
        )
    }

    /**
     * transactionId is overwritten before branching, so a later onActivityResult verifies the most
     * recent order.
     */
    private fun handleCreateOrderResult(activity: Activity, result: AmazonpayOrderMutation.Data) {
        val isSuccess = result.createAmazonpayOrder.success
        transactionId = result.createAmazonpayOrder.transactionId
        PaymentTracker.trackOrderCreated(authModel, isSuccess)

        if (isSuccess) {
            // A successful order counts as paid only when its status equals 1, and it needs no
            // charge page or verify step.
            result.createAmazonpayOrder.paymentResult?.run {
                PaymentTracker.trackComplete(
                    authModel, Wallet.AMAZONPAY.name, status == 1,
                    result.createAmazonpayOrder.message
                )
                resultListener?.onEvent(Response.Complete(PaymentResultMapper.fromOrderResult(this)))
            }
            return
        }

        // A failed order with a null or empty chargeUrl is verified at once with no response JSON;
        // otherwise the user must finish the charge on the page.
        if (result.createAmazonpayOrder.chargeUrl.orEmpty().isEmpty()) {
            verifyTransaction(null, result.createAmazonpayOrder.transactionId)
        } else {
            PaymentTracker.trackChargeUrl(authModel, result.createAmazonpayOrder.transactionId)
            result.createAmazonpayOrder.chargeUrl?.let { openChargeUrl(activity, it) }
        }
    }

    /**
     * The page opens in a Custom Tab with the primary color as the dark-scheme toolbar color.
     */
    private fun openChargeUrl(activity: Activity, chargeUrl: String) {
        val params = buildTabParams(activity)
        val tabsIntent = buildTabIntent(params)
        val request = ChargeUrlBuilder.build(
            activity,
            base64Request.asAuthModel().merchantKey,
            tabsIntent
        )
        ChargeIntentFactory.withUrl(request, chargeUrl).run {
            // Request code 2 is the value onActivityResult checks, so the two must stay equal.
            activity.startActivityForResult(this, 2)
        }
    }

    private fun buildTabParams(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.dpay_colorPrimary))
            .build()
    }

    private fun buildTabIntent(params: CustomTabColorSchemeParams): CustomTabsIntent {
        return CustomTabsIntent.Builder()
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params)
            .build()
    }

    /**
     * Shared by the no-charge-URL path, which passes null JSON, and by onActivityResult, which
     * passes the parsed result of the charge page.
     */
    private fun verifyTransaction(responseJson: String?, transactionId: String) {
        // verify the transaction and handle its result
        val disposable = PaymentApi.service()
            .verifyAndUpdate(
                authModel.accountKey,
                authModel.merchantKey,
                transactionId,
                responseJson
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onVerifyLoading() }
            .subscribe(
                { onVerifyResult(it) },
                { onVerifyError(it) }
            )
        disposables.add(disposable)
    }

    private fun onVerifyLoading() {
        resultListener?.onEvent(Response.Loading)
    }

    private fun onVerifyError(e: Throwable) {
        PaymentTracker.trackFailure(authModel, "Failed", "AmazonPayChargeOthersVerifyStatus")
        onFailure(e)
    }

    /**
     * A missing paymentResult is tracked as a failed finish and reported as an unknown error, so
     * the listener still gets a final event.
     */
    private fun onVerifyResult(result: VerifyAndUpdateTxnMutation.Data) {
        PaymentTracker.trackVerifyStatus(authModel, result.verifyAndUpdateTxn.status)
        result.verifyAndUpdateTxn.paymentResult?.run {
            val isSuccess = status == 1
            trackFinish(isSuccess, statusName)
            resultListener?.onEvent(Response.Complete(PaymentResultMapper.fromVerifyResult(this)))
        } ?: run {
            trackFinish(false, null)
            resultListener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Uses the same balance test as onCreateOrderStart, so the start event and the finish event
     * are tracked in the same way.
     */
    private fun trackFinish(isSuccess: Boolean, statusName: String?) {
        if (hasSufficientBalance()) {
            PaymentTracker.trackComplete(authModel, Wallet.AMAZONPAY.name, isSuccess, statusName)
        } else {
            PaymentTracker.trackCompleteShortfall(authModel, Wallet.AMAZONPAY.name, isSuccess, statusName, shortfall())
        }
    }

    /**
     * The shared end point for order, verify and charge-page errors: it tracks the finish as
     * failed and passes the throwable to the listener as Response.Error.
     */
    private fun onFailure(e: Throwable) {
        trackFinish(false, null)
        PaymentTracker.trackChargeResult(authModel, "Failed", e.message, null)
        resultListener?.onEvent(Response.Error(e))
    }

    /**
     * The checks run in order: wrong request code, then cancellation, then an Amazon Pay error in
     * the intent, and only then is the result parsed and verified.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // only results of the charge page opened in openChargeUrl
        if (requestCode != 2) return

        // A cancelled page is reported as a user cancellation without calling verify.
        if (resultCode == Activity.RESULT_CANCELED) {
            onFailure(ErrorResult.userCancelled())
            return
        }

        // When the intent carries an APayError, its a name becomes an FE003 ErrorResult; with no
        // name it falls back to an unknown error.
        val apayError = APayError.fromIntent(intent)
        if (apayError != null) {
            val apayErrorCode = APayError.fromIntent(intent)?.a?.name
            onFailure(apayErrorCode?.run {
                ErrorResult("FE003", this)
            } ?: ErrorResult.unknown())
            return
        }

        // The parsed result is tracked as a success and sent as JSON to verifyAndUpdate, which
        // decides the final status.
        val json = UrlQueryString.parse(resultCode, intent)
        PaymentTracker.trackChargeResult(authModel, "Success", null, json.toString())
        // With no transactionId there is nothing to verify, so the listener gets an unknown error.
        transactionId?.let {
            verifyTransaction(json.toString(), it)
        } ?: run {
            resultListener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    // whether the wallet balance is above the order amount
    private fun hasSufficientBalance(): Boolean = walletBalance?.toDouble() ?: 0.0 > authModel.amount

    // the order amount left after the wallet balance
    private fun shortfall(): Double = authModel.amount - (walletBalance?.toDouble() ?: 0.0)

    /**
     * Cancels any order or verify request still running, so no further events reach the listener
     * from those requests.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
