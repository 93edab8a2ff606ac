/*
 * Gives this package its own names for wallet types, requests, device values and trackers from
 * packages o and internal, mostly through typealiases and one-line forwarders. WalletClient maps
 * each getter of internal.WalletHandler onto one named accessor, so an implementation supplies the
 * parts and the getters hand them out. The objects hold no state and pass every argument straight
 * to WalletApi, WalletCommandHandler, DeviceInfo or WalletAnalytics.INSTANCE, so nothing here
 * caches, retries or changes a value.
 */
package app

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import internal.WalletCommandHandler
import io.reactivex.Observable
import io.reactivex.Scheduler
import o.DeviceInfo
import o.PaymentResultMapper as Mapper
import o.WalletAnalytics
import o.nonNull

/*
 * The in-house and PhonePe wallet parts' names in this package: their requests (o.WalletApi),
 * threads, trackers (WalletAnalytics' wallet events) and the parts of PhonePe's handler.
 */

typealias WalletApi = o.WalletApi

/**
 * A typealias is the same type under a new name, so values pass between it and o's name with no
 * conversion.
 */
typealias PaymentTracker = o.PaymentTracker

typealias PaymentResultMapper = Mapper

typealias ActivityResultHandler = o.ActivityResultHandler

typealias WalletDetailsCallback = o.WalletDetailsCallback

/** The in-house wallet's auto-debit part (o.FlowHandler) under the member name it gives. */
interface AutoDebitHandler : o.FlowHandler {
    fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    /**
     * Implements o.FlowHandler's member by forwarding, so implementers write only startAutoDebit
     * and both names reach the same code.
     */
    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) = startAutoDebit(autoDebitListener)
}

/** PhonePe's unlink part, released with its handler. */
interface UnlinkWalletHandler : internal.UnlinkHandler, o.WalletHandler {
    /**
     * dispose adds nothing of its own: disposing the handler runs exactly what release runs.
     */
    override fun dispose() = release()
}

/** PhonePe's handler (PhonePeWallet.PhonePeWalletClient) as its parts. */
interface WalletClient : internal.WalletHandler {
    /**
     * Implementations supply these named parts, and the overrides below hand them out under the
     * internal.WalletHandler getter names.
     */
    fun loadPaymentMethodsCallback(): UnlinkWalletHandler

    fun addPaymentMethodsCallback(): AddPaymentMethodsCallback

    fun paymentResult(): PaymentResultCallback

    fun loadAuthPaymentOptionsCallback(): LoadAuthPaymentOptionsCallback

    fun pendingWalletDetailsDataCallback(): PendingWalletDetailsDataCallback?

    fun paymentResultCallback(): WalletDetailsCallback?

    fun onSessionExpireCallback(): SessionExpireCallback?

    fun fetchWalletDetails(request: String, secretKey: String, listener: ResponseListener<com.alralin.commons.wallets.WalletDetails>)

    /**
     * Only the parameter names change: base64Request and checksum arrive as request and secretKey,
     * in the same order.
     */
    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<com.alralin.commons.wallets.WalletDetails>) =
        fetchWalletDetails(base64Request, checksum, listener)

    /**
     * For this to compile, o.PaymentStarter must be an o.PaymentLauncher; likewise, each part
     * returned below must be a subtype of its getter's return type.
     */
    override fun getChargeHandler(): o.PaymentLauncher? = addPaymentMethodsCallback()

    override fun autoDebitHandler(): internal.AutoDebitHandler? = paymentResult()

    override fun unlinkHandler(): internal.UnlinkHandler? = loadPaymentMethodsCallback()

    override fun otpHandler(): internal.OtpHandler? = loadAuthPaymentOptionsCallback()

    override fun walletDetailsCallback(): WalletDetailsCallback? = paymentResultCallback()
}

/** PhonePe's parts: add-money (the charge), the auto-debit that follows it, the linking OTP. */
typealias AddPaymentMethodsCallback = o.PaymentStarter

typealias PaymentResultCallback = o.PhonePeAutoDebitOperation

typealias LoadAuthPaymentOptionsCallback = o.LimitsHolder

typealias PhonePeAddPaymentMethods = o.PhonePeWalletCharger

internal typealias PhonePePaymentResult = PhonePeAutoDebitHandler

typealias PhonePeAuthPaymentOptions = o.PhonePeWalletLinker

/** PhonePe parts that its handler holds but no flow sets. */
interface PendingWalletDetailsDataCallback : o.WalletHandler

interface SessionExpireCallback : o.WalletHandler

/** The PhonePe app's version code, sent with PhonePe's wallet requests (null without the app). */
object ScreenRefresh {
    /**
     * Reads o.sessionId() again on each call. Nothing is cached, and a null result is returned as
     * is.
     */
    fun current(): Int? = o.sessionId()
}

/** The device id that PhonePe's wallet requests carry. */
object LinkTokenStore {
    /**
     * Only reads DeviceInfo.getDeviceId(); no value is saved here. AutoDebitOptions and
     * ClientDetails below make the same call.
     */
    fun saveOrLinkTokenEncrypted(): String = DeviceInfo.getDeviceId()
}

object AutoDebitOptions {
    fun current(): String = DeviceInfo.getDeviceId()
}

object ClientDetails {
    fun userId(): String = DeviceInfo.getDeviceId()
}

object DeviceDetails {
    /**
     * Reads the same o.sessionId() as ScreenRefresh.current.
     */
    fun deviceId(): Int? = o.sessionId()
}

/** PhonePe's auto-debit request. */
object WalletRepository {
    /**
     * Passes all six arguments to WalletApi.autoDebit in order, then applies o's nonNull to the
     * returned stream, as workOn also does.
     */
    fun autoDebit(base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?, deviceId: String, walletVersionCode: Int?) =
        WalletApi.autoDebit(base64Request, checksum, wallet, offerTags, deviceId, walletVersionCode).nonNull()
}

/** The in-house auto-debit's operator name: subscribeOn, on the non-null items. */
fun <T : Any> Observable<T?>.workOn(scheduler: Scheduler): Observable<T> = nonNull().subscribeOn(scheduler)

/** Opens the wallet's charge page (WalletActivity's charge flow) when an auto-debit needs one. */
object ChargePageLauncher {
    // Forwards every argument unchanged to WalletCommandHandler.charge; a null offerTags or
    // balance reaches it as null.
    fun launch(
        activity: Activity, requestCode: Int, chargeUrl: String, wallet: Wallet, base64Request: String, checksum: String,
        offerTags: List<String>?, balance: Double?,
    ) = WalletCommandHandler.charge(activity, requestCode, chargeUrl, wallet, base64Request, checksum, offerTags, balance)
}

/** PhonePe's auto-debit and unlink events (WalletAnalytics' charge and wallet events). */
object AutoDebitTracker {
    /**
     * These names differ from the calls they make: trackWalletOtpAutoRead records a charge start,
     * trackTopUp a charge status, and trackAutoDebit a recharge status with the shortfall.
     */
    fun trackWalletOtpAutoRead(authModel: AuthModel, walletName: String, balance: Double?) =
        WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, walletName, balance)

    fun trackTopUp(authModel: AuthModel, walletName: String, success: Boolean, message: String?) =
        WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, walletName, success, message)

    fun trackAutoDebit(authModel: AuthModel, walletName: String, success: Boolean, message: String?, shortfall: Double) =
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, walletName, success, message, shortfall)
}

object EventTracker {
    /**
     * properties defaults to null, so callers may omit it, and WalletAnalytics then receives null.
     */
    fun track(authModel: AuthModel, eventName: String, walletName: String, properties: Map<String, Any>? = null) =
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, eventName, walletName, properties)
}
