/*
 * Wraps the wallet and payment GraphQL calls for the wallet parts. Each request forwards to
 * WalletApi or PaymentApi and passes through nonNull, whose !! would end the stream with a
 * NullPointerException error on a null value. The device-id objects all return
 * DeviceInfo.getDeviceId(). The Consumer classes turn a subscription into a listener callback, and
 * UrlQueryString shapes a charge page's result.
 */
package o

import android.content.Intent
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.apollographql.apollo.api.Input
import com.alralin.graphql.type.Customer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject

/*
 * The wallet parts' requests, threads and helpers under the names their files call them by. The
 * requests are o.WalletApi's and PaymentApi's (the payments GraphQL service); the threads are
 * RxJava's I/O scheduler and the main thread; the device id is the payments SDK's (DeviceInfo).
 */

/** o.WalletApi's wallet requests under the names the in-house, Paytm and PhonePe parts use. */
object WalletRequests {
    /**
     * A getter that returns the object itself, so WalletRequests.DEFAULT.x and WalletRequests.x
     * are the same call.
     */
    val DEFAULT: WalletRequests get() = this

    fun unlinkWallet(base64Request: String, checksum: String, wallet: Wallet) = WalletApi.unlinkWallet(base64Request, checksum, wallet).nonNull()

    fun sendOtp(base64Request: String, checksum: String, mobileNumber: String, deviceId: String, wallet: Wallet) =
        WalletApi.sendOtp(base64Request, checksum, mobileNumber, deviceId, wallet).nonNull()

    /**
     * requestOtp is sendOtp under a second name, with the same arguments in the same order.
     */
    fun requestOtp(base64Request: String, checksum: String, mobileNumber: String, deviceId: String, wallet: Wallet) =
        sendOtp(base64Request, checksum, mobileNumber, deviceId, wallet)

    /**
     * transactionAmount and walletVersionCode default to null, so callers may leave them out.
     */
    fun verifyOtp(
        base64Request: String, checksum: String, otp: String, validateToken: String, deviceId: String, wallet: Wallet,
        transactionAmount: Double? = null, walletVersionCode: Int? = null,
    ) = WalletApi.validateOtp(base64Request, checksum, otp, validateToken, deviceId, wallet, transactionAmount, walletVersionCode).nonNull()
}

/** The same requests as RxJava observables with the operator names the MobiKwik parts call. */
object WalletRepository {
    fun unlinkWallet(base64Request: String, checksum: String, wallet: Wallet) =
        WalletRequests.unlinkWallet(base64Request, checksum, wallet)

    /**
     * offerTags may be null and is passed on as it is.
     */
    fun walletAutoDebit(base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?) =
        WalletApi.autoDebit(base64Request, checksum, wallet, offerTags).nonNull()
}

/** The PhonePe linking OTP part's names: the OTP operations, and the requests behind them. */
interface WalletOtpApi : internal.OtpHandler {
    /**
     * A companion on the interface lets Kotlin callers write WalletOtpApi.sendOtp without an
     * instance. Classes that implement the interface do not get these methods.
     */
    companion object {
        fun sendOtp(base64Request: String, checksum: String, mobileNumber: String, deviceId: String, wallet: Wallet) =
            WalletRequests.sendOtp(base64Request, checksum, mobileNumber, deviceId, wallet)

        /**
         * Here the two optional values have no defaults, so every caller passes them, null
         * allowed.
         */
        fun verifyOtp(
            base64Request: String, checksum: String, otp: String, validateToken: String, deviceId: String, wallet: Wallet,
            transactionAmount: Double?, walletVersionCode: Int?,
        ) = WalletRequests.verifyOtp(base64Request, checksum, otp, validateToken, deviceId, wallet, transactionAmount, walletVersionCode)
    }
}

/** PhonePe's add-money request (PaymentApi.walletAddMoney). */
object WalletApiProvider {
    /**
     * This is a getter, so each read asks PaymentApi.service() again rather than keeping a value.
     */
    val walletApi: PaymentApi get() = PaymentApi.service()
}

/**
 * The keys come in the order merchantKey, accountKey, the same order walletAddMoney takes them.
 * createOrder below takes accountKey first.
 */
fun PaymentApi.addMoney(
    merchantKey: String, accountKey: String, checksum: String, base64Request: String, walletName: com.alralin.graphql.type.Wallet,
    customer: Customer, amount: Double, redirectUrl: String, walletVersionCode: Int?, orderNumber: String?,
) = walletAddMoney(merchantKey, accountKey, checksum, base64Request, walletName, customer, amount, redirectUrl, walletVersionCode, orderNumber).nonNull()

/** Amazon Pay's order and the check of its transaction, as the Amazon Pay part calls them. */
fun PaymentApi.createOrder(
    accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String, orderNumber: String,
    amount: Double, checksum: String, base64Request: String, offerTags: List<String>?,
) = Observable.wrap(
    createAmazonpayOrder(accountKey, merchantKey, customer, successUrl, failureUrl, orderNumber, amount, checksum, base64Request, offerTags).nonNull(),
)

/**
 * pspResponse may be null and is passed on unchanged.
 */
fun PaymentApi.verifyAndUpdate(accountKey: String, merchantKey: String, transactionRefNumber: String, pspResponse: String?) =
    verifyAndUpdateTxn(accountKey, merchantKey, transactionRefNumber, pspResponse).nonNull()

/** The values of a GraphQL call, which emits each once and never null. */
fun <T : Any> Observable<T?>.nonNull(): Observable<T> = map { it!! }

/**
 * Forwards to the Wallet's mapWallet for the GraphQL form.
 */
fun Wallet.toGraphql() = mapWallet()

/** Whether PhonePe can pay this order: it can debit, or top up. */
fun Wallet.allowed(debitPossible: Boolean, topupPossible: Boolean) = isTransactionPossible(debitPossible, topupPossible)

/** The version code of the PhonePe app that PhonePe's wallet requests carry; null without the app. */
@Suppress("DEPRECATION")
fun sessionId(): Int? = internal.Bootstrap.context?.let { context ->
    runCatching { context.packageManager.getPackageInfo(com.phonepe.intent.sdk.api.PhonePe.PACKAGE_NAME, 0).versionCode }.getOrNull()
}

/** The device id that the wallet requests carry (the payments SDK's). */
object Environment {
    /**
     * Environment.clientKey, RequestIds.create, RequestIdProvider.requestId and
     * ClientInfo.defaults all return the same DeviceInfo device id, not a fresh id per request.
     */
    fun clientKey(): String = DeviceInfo.getDeviceId()
}

object RequestIds {
    fun create(): String = DeviceInfo.getDeviceId()
}

object RequestIdProvider {
    fun requestId(): String = DeviceInfo.getDeviceId()
}

object ClientInfo {
    fun defaults(): String = DeviceInfo.getDeviceId()
}

object LazyFactory {
    /**
     * Kotlin's lazy runs the initializer at most once, on the first read, and locks so that
     * concurrent first reads still run it only once.
     */
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** An optional GraphQL input from a value that may be absent. */
object InputMapper {
    /**
     * Apollo's Input.optional marks a null value as absent, so the field is left out of the
     * request instead of being sent as null.
     */
    fun <T> from(value: T?): Input<T> = Input.optional(value)

    fun <T> values(value: T?): Input<T> = from(value)
}

object getViewModelStore {
    @JvmField
    val values = InputMapper
}

/** The disposables of the Paytm OTP part (CompositeDisposable, added to with +=). */
class DisposableHolder {
    /**
     * Once disposed, a CompositeDisposable disposes anything added later straight away, so +=
     * after dispose cancels the new request.
     */
    private val disposables = CompositeDisposable()

    operator fun plusAssign(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun dispose() = disposables.dispose()
}

/** When MobiKwik's OTP requests start: the OTP part hears Loading and tracks the request. */
class SendOtpStartAction(
    private val listener: ResponseListener<SendOtpResult>,
    private val client: MobikwikOtpClient,
    private val isResend: Boolean,
) : Consumer<Disposable> {
    /**
     * MobikwikOtpClient.onSendOtpSubscribed gets the listener, the client and the resend flag. As
     * a Consumer<Disposable>, this class fits doOnSubscribe.
     */
    override fun accept(disposable: Disposable) = MobikwikOtpClient.onSendOtpSubscribed(listener, client, isResend)
}

class VerifyOtpStartAction(
    private val listener: ResponseListener<WalletDetails>,
    private val client: MobikwikOtpClient,
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = MobikwikOtpClient.onVerifyOtpSubscribed(listener, client)
}

/** When MobiKwik's wallet details are asked for: the listener hears Loading. */
class LoadingEventConsumer(private val listener: ResponseListener<WalletDetails>) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = MobikwikWalletManager.dispatchLoading(listener)
}

/** o.WalletApi's wallet details, in the $default form that the MobiKwik handler calls. */
object WalletService {
    @JvmField
    val DEFAULT = this

    @JvmStatic
    fun getWalletDetails(
        service: WalletService, base64Request: String, checksum: String, wallet: Wallet, transactionAmount: Double?,
        deviceId: String?, walletVersionCode: Int?, defaultsMask: Int,
    ): Observable<WalletDetails> = WalletApi.fetchWalletBalance(base64Request, checksum, wallet, transactionAmount, deviceId, walletVersionCode).nonNull()
}

/** What Amazon Pay's charge page returns: its query values (or the intent's extras) as JSON. */
object UrlQueryString {
    fun parse(resultCode: Int, intent: Intent?): JSONObject {
        // resultCode goes in first, then each query parameter of the returned URI, then each
        // extra. A later key with the same name overwrites an earlier one, and an extra with a
        // null value removes that key. For example, resultCode -1 and the query status=ok&id=5
        // give {resultCode:-1, status:"ok", id:"5"}.
        val json = JSONObject().put("resultCode", resultCode)
        // A missing intent, URI or extras bundle adds nothing.
        intent?.data?.let { uri -> uri.queryParameterNames.forEach { json.put(it, uri.getQueryParameter(it)) } }
        intent?.extras?.let { extras -> extras.keySet().forEach { json.put(it, extras.get(it)?.toString()) } }
        return json
    }
}

/** Amazon Pay's request context for the merchant, in the SDK's custom tab. */
object ChargeUrlBuilder {
    fun build(activity: android.app.Activity, merchantId: String, customTabsIntent: androidx.browser.customtabs.CustomTabsIntent) =
        com.amazon.apay.hardened.external.model.APayRequestContext(activity, merchantId, customTabsIntent)
}

/** Amazon Pay's charge page of a URL. */
object ChargeIntentFactory {
    /**
     * The SDK's getChargeIntent gives the intent that opens the charge URL in the given request
     * context.
     */
    fun withUrl(request: com.amazon.apay.hardened.external.model.APayRequestContext, chargeUrl: String): Intent =
        com.amazon.apay.hardened.external.AmazonPay.getChargeIntent(request, chargeUrl)
}
