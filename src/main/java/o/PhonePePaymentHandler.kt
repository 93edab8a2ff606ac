/*
 * Runs PhonePe UPI work for a ResponseListener along two paths. The availability path asks the
 * backend for a signed body and checksum, passes them to the PhonePe SDK availability check and
 * reports a UpiAvailability. If that chain fails, it falls back to asking the SDK whether a UPI
 * account is registered. The payment path creates an order through a GraphQL mutation, turns the
 * order's headers JSON into a map and launches the SDK transaction intent from the stored
 * activity; onPaymentResult then parses the returned intent and verifies it with the backend,
 * using the transactionId saved during the order step. Network calls run on the io scheduler,
 * deliver on the main thread and are held in one CompositeDisposable that dispose clears.
 */
package o

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import com.phonepe.intent.sdk.api.TransactionRequest
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import org.json.JSONException
import org.json.JSONObject
import com.apollographql.apollo.api.Input as OptionalInput
import io.reactivex.disposables.CompositeDisposable
import o.PaymentApi as GraphQlInterface
import o.toPaymentResult as toPaymentResponse
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

/**
 * T appears only in unchecked casts of the Response events sent to the listener, which receives
 * Loading, then either Complete (an availability or payment result) or Error.
 */
class PhonePePaymentHandler<T>(private val listener: ResponseListener<T>)
    : UpiPaymentHandler {

    /**
     * Lazy, so the GraphQL interface is only built on the first network call.
     */
    private val graphQlInterfaceLazy = lazy { GraphQlProvider.provideInterface() }
    /**
     * Holds every subscription made here; clearing it disposes them, so late results stop reaching
     * the listener, and the container can still take new subscriptions afterwards.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val upi: UPI = UPI.PHONEPE

    /**
     * Set by createOrder and read by startTransaction once the order mutation returns; while it is
     * null, the safe call launches nothing.
     */
    private var activity: Activity? = null
    /**
     * Comes from the order response and is sent by verifyTransaction, or an empty string if no
     * order finished on this instance, so verification relies on createOrder having run on the
     * same handler.
     */
    private var transactionId: String? = null

    private fun graphQlInterface(): GraphQlInterface = graphQlInterfaceLazy.value

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Entry point for the availability path; unless the guard returns early, the listener gets
     * Loading and then one Complete carrying a UpiAvailability.
     */
    fun startPhonePe(context: Context, base64Request: String, checkSum: String) {
        // An empty request or checksum returns before Loading is sent, so the listener hears
        // nothing at all.
        if (base64Request.isNullOrEmpty() || checkSum.isNullOrEmpty()) {
            return
        }
        PhonePe.init(context)
        listener.onEvent(Response.Loading)
        checkAvailability(base64Request, checkSum)
    }

    override fun initiatePayment(
        activity: Activity,
        base64Request: String,
        checkSum: String,
        resultCode: Int,
        targetApps: ArrayList<String?>?
    ) {
        // The PhonePe SDK must be initialised before its transaction intent is asked for.
        PhonePe.init(activity)
        listener.onEvent(Response.Loading)
        createOrder(activity, base64Request, checkSum, resultCode, targetApps)
    }

    override fun onPaymentResult(
        base64Request: String,
        resultCode: Int,
        data: Intent?
    ) {
        // org.json's getJSONObject and getString throw JSONException when a key is absent, so the
        // parsed result must hold both responseData and resultCodeString.
        val parsedData = PhonePeResultParser.parseResult(resultCode, data)
        val responseData = parsedData.getJSONObject("responseData")
        val resultCodeString = parsedData.getString("resultCodeString")

        UpiEventOperations.logResult(base64Request, responseData.toString(), resultCodeString)

        // The whole parsed object, not just responseData, is sent for verification.
        verifyTransaction(base64Request, parsedData.toString())
    }

    private fun verifyTransaction(base64Request: String, parsedData: String) {
        val authModel = base64Request.asAuthModel()

        // A failure logs a false outcome before onError reports it; the success path logs true in
        // handleVerifyResult.
        disposables.add(graphQlInterface().verifyAndUpdateTxn(
            authModel.accountKey, authModel.merchantKey, transactionId ?: "", parsedData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { UpiEventOperations.logOutcome(base64Request, false) }
            .subscribe(
                { data -> handleVerifyResult(base64Request, data!!) },
                { error -> onError(error) }
            )
        )
    }

    private fun handleVerifyResult(base64Request: String, result: VerifyAndUpdateTxnMutation.Data) {
        UpiEventOperations.logOutcome(base64Request, true)
        // A null paymentResult becomes an Error with ErrorResult.unknown instead of a Complete.
        result.verifyAndUpdateTxn.paymentResult?.let { payResult ->
            listener.onEvent(Response.Complete(payResult.toPaymentResponse()) as Response<T>)
        } ?: listener.onEvent(Response.Error(ErrorResult.unknown()))
    }

    private fun createOrder(
        activity: Activity,
        base64Request: String,
        checksum: String,
        resultCode: Int,
        targetApps: ArrayList<String?>?
    ) {
        // Kept for startTransaction, which runs later on the main thread after the mutation
        // answers.
        this.activity = activity
        val authModel = base64Request.asAuthModel()

        // Missing success or failure URLs and a missing order number are sent as empty strings;
        // null entries in targetApps are dropped, and a null list is sent as null.
        disposables.add(graphQlInterface().createPhonePeOrder(
            authModel.accountKey,
            authModel.merchantKey,
            Customer(
                authModel.customer.id,
                OptionalInput.fromNullable(authModel.customer.phone),
                OptionalInput.fromNullable(authModel.customer.email),
                OptionalInput.fromNullable(authModel.customer.meta)
            ),
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            authModel.orderNumber ?: "",
            authModel.amount,
            checksum,
            base64Request,
            targetApps?.filterNotNull()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UpiEventOperations.logOrderRequested(base64Request) }
            .doOnError { UpiEventOperations.logPending(base64Request, false) }
            .subscribe(
                { result -> handleOrderResult(base64Request, resultCode, result!!) },
                { error -> onError(error) }
            )
        )
    }

    private fun handleOrderResult(
        base64Req: String,
        resultCode: Int,
        result: PhonePeOrderMutation.Data
    ) {
        createPhonePeTransaction(base64Req, resultCode, result)
    }

    private fun createPhonePeTransaction(
        base64Request: String,
        resultCode: Int,
        result: PhonePeOrderMutation.Data
    ) {
        // Saved before the transaction launches so the later verification can name this order.
        transactionId = result.createPhonePeOrder.transactionId
        UpiEventOperations.logPending(base64Request, true)
        // The headers string must be a JSON object; each value is stored through toString, so
        // {"a":"x","n":1} becomes a→x and n→"1". A malformed string throws from the JSONObject
        // constructor, which this block does not catch.
        val headers = result.createPhonePeOrder.headers.let { headerStr ->
            val map = hashMapOf<String, String>()
            val jsonObject = JSONObject(headerStr)
            val keys = jsonObject.keys()
            for (key in keys) {
                try {
                    val value = jsonObject[key]
                    map[key] = value.toString()
                } catch (e: JSONException) {
                    // a header that can't be read is left out
                }
            }
            map
        }
        // The order step is logged as finished before the SDK screen opens.
        UpiEventOperations.logFinished(base64Request)
        startTransaction(
            result.createPhonePeOrder.base64Body,
            result.createPhonePeOrder.checksum,
            result.createPhonePeOrder.apiEndPoint,
            headers,
            resultCode
        )
    }

    private fun startTransaction(
        base64Body: String,
        checkSum: String,
        apiEndPoint: String,
        headers: HashMap<String, String>,
        resultCode: Int
    ) {
        // The transaction uses the body, checksum and endpoint from the order response, not the
        // caller's original request.
        val transactionRequest: TransactionRequest = TransactionRequestBuilder()
            .setData(base64Body)
            .setChecksum(checkSum)
            .setUrl(apiEndPoint)
            .setHeaders(headers)
            .build()
        try {
            // The outcome of the SDK screen returns through the activity's result callback rather
            // than to this class; onPaymentResult is the method that takes it up.
            activity?.startActivityForResult(PhonePe.getTransactionIntent(transactionRequest), resultCode)
        } catch (anfe: ActivityNotFoundException) {
            anfe.message
            // When no app can handle the intent, the listener gets an Error carrying
            // ErrorResult.unknown.
            onError(ErrorResult.unknown())
        }
    }

    private fun onError(error: Throwable) {
        listener.onEvent(Response.Error(error))
    }

    /**
     * Any failure in the chain, whether the backend query, an empty body or checksum, or an SDK
     * exception, goes to the registration fallback instead of producing an Error.
     */
    private fun checkAvailability(base64Request: String, checksum: String) {
        disposables.add(availabilityFlow(base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { availability -> onAvailabilityResult(base64Request, availability) },
                // when the availability check fails, fall back to the UPI registration check
                { checkUpiRegistered(base64Request) }
            )
        )
    }

    private fun onAvailabilityResult(base64Request: String, availability: AvailabilityData) {
        // The SDK's boolean and the mapped code are passed through unchanged; the listener is told
        // before the event is logged.
        val result = UpiAvailability(upi, availability.isAvailable(), availability.code())
        listener.onEvent(Response.Complete(result) as Response<T>)
        UpiEventOperations.logAvailability(base64Request, availability.isAvailable())
    }

    /**
     * No subscribeOn here because isUpiRegisteredFlow already applies one.
     */
    private fun checkUpiRegistered(base64Request: String) {
        disposables.add(isUpiRegisteredFlow()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { availability -> onUpiRegisteredResult(base64Request, availability) },
                { error -> onCheckFailed(error) }
            )
        )
    }

    private fun onUpiRegisteredResult(base64Request: String, response: AvailabilityData) {
        // The fallback records a PhonePe availability event with false and "timed_out" whatever
        // error caused it.
        UpiEventOperations.pushPhonePeAvailabilityEvent(base64Request, false, "timed_out")
        UpiEventOperations.logAvailability(base64Request, response.isAvailable())
        listener.onEvent(
            Response.Complete(UpiAvailability(upi, response.isAvailable(), response.code())) as Response<T>
        )
    }

    /**
     * Even a failed fallback reports Complete with available false and REQUEST_FAILED, so the
     * availability path ends in Complete rather than Error.
     */
    private fun onCheckFailed(error: Throwable) {
        listener.onEvent(
            Response.Complete(UpiAvailability(upi, false, AvailabilityCode.REQUEST_FAILED)) as Response<T>
        )
        error.printStackTrace()
    }

    private fun availabilityFlow(
        base64Request: String,
        checksum: String
    ): Observable<AvailabilityData> {
        // The backend's body and checksum feed the SDK check; an error in either stage ends the
        // chain.
        return fetchBase64AndChecksum(base64Request, checksum)
            .switchMap { checkAvailabilityObservable(base64Request, it) }
            .subscribeOn(Schedulers.io())
    }

    private fun fetchBase64AndChecksum(base64Request: String, checksum: String)
            : Observable<Base64ChecksumModel> {
        val authModel = base64Request.asAuthModel()
        // Only the customer id and phone are sent here, with a null phone sent as an empty string.
        return graphQlInterface().checkPhonePeAvailability(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                    authModel.customer.id,
                    OptionalInput.fromNullable(authModel.customer.phone ?: "")
                ),
                checksum,
                base64Request
            )
            .switchMap { it.toBase64ChecksumObservable() }
    }

    private fun CheckPhonePeAvailabilityQuery.Data.toBase64ChecksumObservable(): Observable<Base64ChecksumModel> {
        // A null or empty body or checksum becomes an error, which sends checkAvailability into
        // its fallback.
        return if (TextUtils.isEmpty(phonepeAvailability?.base64Body) || TextUtils.isEmpty(phonepeAvailability?.checksum)) {
            Observable.error(Throwable("Invalid base64 and Checksum"))
        } else {
            Observable.just(
                Base64ChecksumModel(
                    phonepeAvailability?.base64Body ?: "",
                    phonepeAvailability?.checksum ?: ""
                )
            )
        }
    }

    private fun checkAvailabilityObservable(base64Request: String, request: Base64ChecksumModel)
            : Observable<AvailabilityData> {
        // Bridges the SDK callback into an Observable that emits one value and completes.
        return Observable.create { emitter ->
            try {
                val checkPhonePeAvailabilityRequest = AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                    .setData(request.base64String)
                    .setChecksum(request.checksum)
                    .build()

                PhonePe.checkAvailability(
                    checkPhonePeAvailabilityRequest,
                    object : CheckPhonePeAvailabilityCallback {
                        override fun onResponse(response: Boolean, code: String) {
                            UpiEventOperations.pushPhonePeAvailabilityEvent(base64Request, response, code)
                            // Known codes decide the code regardless of the flag, so "SUCCESS"
                            // with response false still maps to SUCCESS while the availability
                            // flag stays false. Any other code follows the flag: true gives
                            // SUCCESS and false gives UPI_NOT_REGISTERED.
                            val availabilityCode = when (code) {
                                "NO_VALID_INSTRUMENT" -> AvailabilityCode.HEALTH_DOWN
                                "SUCCESS" -> AvailabilityCode.SUCCESS
                                "PHONEPE_APP_NOT_INSTALLED" -> AvailabilityCode.APP_NOT_INSTALLED
                                "UPI_NOT_REGISTERED" -> AvailabilityCode.UPI_NOT_REGISTERED
                                else -> if (response) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
                            }
                            val availability = AvailabilityData(response, availabilityCode)
                            emitter.onNext(availability)
                            emitter.onComplete()
                        }
                    }
                )
            } catch (error: Exception) {
                // The original exception is replaced by a generic "Invalid Request" error, which
                // triggers the registration fallback.
                emitter.onError(Throwable("Invalid Request"))
            }
        }
    }

    private fun isUpiRegisteredFlow(): Observable<AvailabilityData> {
        return Observable.create<AvailabilityData> { emitter ->
            try {
                PhonePe.isUPIAccountRegistered(object : ShowPhonePeCallback {
                    override fun onResponse(response: Boolean) {
                        val code = if (response) AvailabilityCode.SUCCESS
                            else AvailabilityCode.UPI_NOT_REGISTERED
                        val result = AvailabilityData(response, code)
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                })
            } catch (error: Exception) {
                // An SDK exception here becomes a normal REQUEST_FAILED value rather than an
                // error, so it reaches onUpiRegisteredResult and not onCheckFailed.
                emitter.onNext(
                    AvailabilityData(false, AvailabilityCode.REQUEST_FAILED)
                )
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }
}
