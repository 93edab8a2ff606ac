/*
 * Runs one UPI intent payment in three steps: it creates an order on the server, opens the chosen
 * UPI app with the returned intent URL, then verifies the app's result with the server.
 * startPayment must come first. It stores the activity and transaction reference that
 * onActivityResult later relies on. Network calls run on the io scheduler and report back on the
 * main thread, and their subscriptions go into one composite that dispose clears. The listener
 * gets Loading at the start and then exactly one Complete or Error for each call that finishes.
 */
package common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import o.toPaymentResult as toResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * UPI intent payment: creates the order, opens the UPI app and verifies its result.
 */
class UpiIntentHandler<T>(private val mResponseListener: ResponseListener<T>) : Dependency {

    private val horizontalProvider = lazy { GraphQlInterfaceProvider.provide() }
    /**
     * Holds every in-flight request so dispose can cancel them together.
     */
    private val typesProvider = lazy { CompositeDisposable() }

    private val horizontal by horizontalProvider
    private val types by typesProvider

    /**
     * Set once the order is created, and sent back during verification. It is still null if
     * verification runs before an order exists.
     */
    private var transactionRefNumber: String? = null

    /**
     * Kept from startPayment so launchUpiApp can start the UPI app from the same screen after the
     * order call returns.
     */
    private var activity: Activity? = null

    override fun dispose() {
        // clear cancels the pending requests but leaves the composite usable for later payments.
        types.clear()
    }

    /**
     * Expected to be called by the host with the result of the app started in launchUpiApp; the
     * whole parsed result is passed on as the PSP response.
     */
    override fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?) {

        val upiIntentResult = UpiResultParser.parse(requestCode, data)

        PaymentEventLogger.logResult(base64Request,
            transactionId = transactionRefNumber,
            orderType = "UPI_INTENT",
            status = upiIntentResult.getString("resultCodeString"),
            message = upiIntentResult.get("responseData").toString())

        verifyTransaction(base64Request = base64Request, message = upiIntentResult.toString())
    }

    fun startPayment(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {

        mResponseListener.onEvent(Response.Loading)

        startUpi(
            activity,
            base64Request = base64Request,
            checksum = checksum,
            upiApp = upiApp,
            requestCode
        )
    }

    private fun startUpi(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {

        this.activity = activity

        // The encoded request carries the account, merchant, customer, amount and return URLs;
        // missing URLs and order number become empty strings.
        val headers = base64Request.asAuthModel()

        types.add(
            horizontal.createUpiIntentOrder(
                    accountKey = headers.accountKey,
                    merchantKey = headers.merchantKey,
                    customer = Customer(email = Input.fromNullable(headers.customer.email),
                        phone = Input.fromNullable(headers.customer.phone),
                        id = headers.customer.id,
                        meta = Input.fromNullable(headers.customer.meta)),
                    successUrl = headers.postPaymentUrl?.success.orEmpty(),
                    failureUrl = headers.postPaymentUrl?.failure.orEmpty(),
                    orderNumber = headers.orderNumber.orEmpty(),
                    amount = headers.amount,
                    checksum = checksum,
                    base64Request = base64Request,
                    pspName = upiApp.displayName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onCreated(base64Request, upiApp, requestCode, it!!) }
                ) {
                    // Failure to create the order is logged and reported, and no UPI app is
                    // opened.
                    onCreateFailed(base64Request, it)
                }
        )
    }

    private fun onCreated(base64Request: String, upiApp: UpiApp, requestCode: Int, data: CreateUPIIntentOrderMutation.Data) {

        launchUpiApp(body = base64Request, data = data, app = upiApp, requestCode = requestCode)
    }

    private fun onCreateFailed(base64Request: String, throwable: Throwable) {

        PaymentEventLogger.logOrder(headers = base64Request, transactionId = null, orderType = "UPI_INTENT", status = "Failed")

        publishError(throwable)
    }

    private fun launchUpiApp(body: String, data: CreateUPIIntentOrderMutation.Data, app: UpiApp, requestCode: Int) {

        // Saved before launching so the later verification can reference this transaction.
        transactionRefNumber = data.createUPIIntentOrder.transactionRefNumber

        PaymentEventLogger.logOrder(headers = body, transactionId = transactionRefNumber, orderType = "UPI_INTENT", status = "Success")

        // An explicit package and class send the intent only to the selected app; the !! calls
        // throw if the app has no package or class name.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(data.createUPIIntentOrder.intentURL)
            setPackage(app.packageName)
            setClassName(app.packageName!!, app.className!!)
        }

        // Nothing is launched if no activity was stored.
        activity?.startActivityForResult(intent, requestCode)
    }

    private fun verifyTransaction(base64Request: String, message: String) {

        val headers = base64Request.asAuthModel()

        types.add(
            horizontal.verifyAndUpdateTxn(
                    accountKey = headers.accountKey,
                    merchantKey = headers.merchantKey,
                    transactionRefNumber = transactionRefNumber.orEmpty(),
                    pspResponse = message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onVerified(base64Request, it!!) }
                ) {
                    onVerifyFailed(base64Request, it)
                }
        )
    }

    private fun onVerified(base64Request: String, data: VerifyAndUpdateTxnMutation.Data) {

        publishResult(base64Request = base64Request, data = data)
    }

    private fun onVerifyFailed(base64Request: String, throwable: Throwable) {

        // The verification call itself failed, so no transaction status is logged.
        PaymentEventLogger.logVerification(headers = base64Request, orderType = "UPI_INTENT", status = "Failed", txnStatus = null)

        publishError(throwable)
    }

    private fun publishResult(base64Request: String, data: VerifyAndUpdateTxnMutation.Data) {

        // status only feeds the log; what the listener receives depends on whether paymentResult
        // is present.
        val txnStatus = if (data.verifyAndUpdateTxn.status) "Success" else "Failed"

        PaymentEventLogger.logVerification(headers = base64Request, orderType = "UPI_INTENT", status = "Success", txnStatus = txnStatus)

        data.verifyAndUpdateTxn.paymentResult?.let {
            // The cast to T is unchecked, so a type mismatch surfaces only where the listener uses
            // the value.
            mResponseListener.onEvent(Response.Complete(it.toResult() as T))
        } ?: run {
            // A verified response without a payment result is reported as an unknown error.
            mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun publishError(throwable: Throwable) {
        mResponseListener.onEvent(Response.Error(throwable))
    }
}
