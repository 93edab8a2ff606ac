/*
 * Runs a Google Pay UPI payment through three entry points. startPayment reports whether Google
 * Pay can handle UPI intents. pay creates a UPI order through the payment API and launches Google
 * Pay with the request JSON that comes back. handleResult parses the activity result and sends it
 * to verifyAndUpdateTxn, and the verified payment result reaches the listener. The activity and
 * transactionRefNumber fields carry state from order creation to launch and verification, so
 * results must come back to the same instance that ran pay. All API subscriptions are held in one
 * container that dispose clears.
 */
package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.alralin.commons.AuthModel
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import o.PaymentApi
import common.UpiResultParser

import java.security.NoSuchAlgorithmException

import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * T is the type that the listener's Complete events carry; both the availability report and the
 * mapped payment result are cast to it without a check.
 */
class UpiPaymentHandler<T>(private val responseListener: ResponseListener<T>) : UpiPaymentFlow {

    /**
     * Resolved on first access, so the provider is not called until a request needs the API.
     */
    private val apiHolder = lazy {
        PaymentApiProvider.paymentApi()
    }
    private val api: PaymentApi
        get() = apiHolder.value
    /**
     * Collects every API subscription. dispose disposes those still running and leaves the
     * container reusable, though calling it first also creates the container.
     */
    private val requestsHolder = lazy {
        CompositeDisposable()
    }
    private val requests: CompositeDisposable
        get() = requestsHolder.value
    override fun dispose() = requests.clear()
    /**
     * Set by launchUpi and read once order creation succeeds, when Google Pay is launched.
     */
    private var activity: Activity? = null
    /**
     * Filled from the created order and sent with verification. It stays null if no order
     * succeeded, and verification then sends an empty string.
     */
    private var transactionRefNumber: String? = null
    private val gpayPackage = "com.google.android.apps.nbu.paisa.user"

    /**
     * Only emits Loading followed by the availability event; no order is created and nothing is
     * launched.
     */
    fun startPayment(context: Context, base64Request: String, checksum: String) {
        responseListener.onEvent(Response.Loading)
        trackAndLaunch(base64Request, isGpayInstalled(context))

    }

    private fun isGpayInstalled(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        val resolveInfoList = context.packageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resolveInfoList) {
            if (resolveInfo.activityInfo.packageName == gpayPackage) {
                return true
            }
        }
        return false;
    }

    private fun trackAndLaunch(base64Request: String, isGpayInstalled: Boolean) {
        // An installed Google Pay maps to SUCCESS; otherwise the code is UPI_NOT_REGISTERED.
        val availabilityCode: AvailabilityCode = if (isGpayInstalled) {
            AvailabilityCode.SUCCESS
        } else {
            AvailabilityCode.UPI_NOT_REGISTERED
        }
        // The listener gets availability as a Complete event before tracking runs.
        responseListener.onEvent(Response.Complete(UpiAvailability(UPI.GPAY, isGpayInstalled, availabilityCode)) as Response<T>)
        UpiEventTracker.trackUpiFetchBlacklistAppsInitStatus(base64Request, isGpayInstalled)
    }

    /**
     * The listener sees Loading before the order request is subscribed.
     */
    fun pay(activity: Activity, base64Request: String, checkSum: String, requestCode: Int, paramsList: ArrayList<String>) {
        this.responseListener.onEvent(Response.Loading)
        launchUpi(
                activity = activity,
                base64Request = base64Request,
                checkSum = checkSum,
                requestCode = requestCode
        )
    }

    /**
     * Each handled code ends in server verification. Any other result code is tracked but sends
     * nothing further to the listener.
     */
    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) {
        val result = UpiResultParser.parse(resultCode, data)
        val responseData: JSONObject = result.getJSONObject("responseData")
        val responseDataString: String = responseData.toString()
        val resultCodeString: String = result.getString("resultCodeString")

        UpiEventTracker.trackIntentResult(base64Request, responseDataString, resultCodeString)

        when (resultCode) {
            Activity.RESULT_OK -> handleSuccess(base64Request, result.toString())
            // A cancellation is verified as well, so the server's payment result decides the final
            // status.
            Activity.RESULT_CANCELED -> handleSuccess(base64Request, result.toString())
            Activity.RESULT_FIRST_USER -> {
                // Google Pay reports its failure reason in the "errorCode" extra
                val errorCode: Int? = data?.getIntExtra("errorCode", 8)
                // A null data intent gives a null errorCode, and a missing extra gives 8; both map
                // to the generic message. For example, 405 gives Merchant Account Error.
                result.put("statusCode", errorCode)
                result.put("statusCodeString", getStatusString(errorCode))
                handleSuccess(base64Request, result.toString())
            }
        }
    }


    private fun launchUpi(activity: Activity, base64Request: String, checkSum: String, requestCode: Int) {
        this.activity = activity
        // The account and merchant keys, customer, URLs, order number and amount all come from
        // base64Request. A missing URL or order number falls back to an empty string.
        val authModel: AuthModel = base64Request.asAuthModel()
        // Order creation runs on the io scheduler and delivers on the main thread. doOnSubscribe
        // tracks the request, and doOnError tracks the failed order before onError forwards the
        // throwable. A null data value throws inside the success callback.
        requests.add(api
                .createUpiPayment(accountKey = authModel.accountKey,
                        merchantKey = authModel.merchantKey,
                        customer = Customer(
                                id = authModel.customer.id,
                                phone = Input.fromNullable(authModel.customer.phone),
                                email = Input.fromNullable(authModel.customer.email),
                                meta = Input.fromNullable(authModel.customer.meta)
                        ),
                        successUrl = authModel.postPaymentUrl?.success ?: "",
                        failureUrl = authModel.postPaymentUrl?.failure ?: "",
                        orderNumber = authModel.orderNumber ?: "",
                        amount = authModel.amount,
                        paymentInstrument = PaymentInstrument.GPAY,
                        checksum = checkSum,
                        base64Request = base64Request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { markLoaded(base64Request) }
                .doOnError { reportUnavailable(base64Request) }
                .subscribe({ data -> onUpiMutation(base64Request, requestCode, data!!) }, { throwable -> onError(throwable) })
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun onUpiMutation(base64Request: String, requestCode: Int, data: UPIMutation.Data) {
        this.handleUpiData(data, base64Request, requestCode)
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun handleUpiData(data: UPIMutation.Data, base64Request: String, requestCode: Int) {
        // This value is stored for handleSuccess, which cannot receive it any other way.
        transactionRefNumber = data.createUPIOrder.transactionRefNumber
        UpiEventTracker.trackOrderCreated(base64Request, true, transactionRefNumber ?: "")
        UpiEventTracker.trackIntentLaunched(base64Request)
        // Uses the activity saved by launchUpi, with an empty request JSON if the order returned
        // none.
        GpayClientProvider.client().launchPayment(activity = activity, requestJson = data.createUPIOrder.requestJsonString
                ?: "", requestCode = requestCode)
    }


    private fun onError(error: Throwable) {
        responseListener.onEvent(Response.Error(error))

    }

    /**
     * Serves every handled result code, not only success: the parsed result JSON is posted as
     * pspResponse for the server to verify.
     */
    private fun handleSuccess(base64Request: String, data: String) {
        val authModel: AuthModel = base64Request.asAuthModel()
        // A verification failure is tracked through markFailed and then reaches the listener
        // through onError.
        requests.add(api
                .verifyAndUpdateTxn(accountKey = authModel.accountKey,
                        merchantKey = authModel.merchantKey,
                        transactionRefNumber = transactionRefNumber
                                ?: "",
                        pspResponse = data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { markFailed(base64Request) }
                .subscribe({ d -> onVerifyData(base64Request, d!!) }, { throwable -> onError(throwable) })
        )
    }

    private fun onVerifyData(base64Request: String, data: VerifyAndUpdateTxnMutation.Data) {
        handleVerifyData(base64Request, data)
    }

    private fun handleVerifyData(base64Request: String, data: VerifyAndUpdateTxnMutation.Data) {
        UpiEventTracker.trackVerification(base64Request, true)

        // A missing paymentResult becomes ErrorResult.unknown(); otherwise the mapped result is
        // cast to T without a check.
        data.verifyAndUpdateTxn.paymentResult?.let { paymentResultFragment ->
            responseListener.onEvent(Response.Complete(PaymentResultMapper.map(paymentResultFragment) as T))
        } ?: run {
            responseListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    companion object {
        /**
         * Example: 409 returns Buyer Account Error, while null or any code other than 405 and 409
         * returns the generic Google Pay message.
         */
        private fun getStatusString(code: Int?): String {

            return when (code) {
                405 -> "Merchant Account Error"
                409 -> "Buyer Account Error"
                else -> "Internal Error in Google Pay"
            }
        }

        /**
         * Runs when the order subscription starts, before any response arrives.
         */
        private fun markLoaded(base64Request: String) {
            UpiEventTracker.trackOrderRequested(base64Request)
        }

        /**
         * Records an order-creation failure; the error itself still goes to the listener through
         * onError.
         */
        private fun reportUnavailable(base64Request: String) {
            UpiEventTracker.trackOrderCreated(base64Request, false)
        }

        /**
         * Records a failed verification call, which is separate from a verified payment that
         * failed.
         */
        private fun markFailed(base64Request: String) {
            UpiEventTracker.trackVerification(base64Request, false)
        }
    }


}
