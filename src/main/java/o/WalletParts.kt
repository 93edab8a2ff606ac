/*
 * Adapts each wallet part to the names the shared wallet interfaces expect, using Kotlin interface
 * default methods. An implementer writes only the part's own method, such as chargeWallet or
 * dispose, and start, release, onActivityResult or the handler getters reach it through these
 * defaults. WalletFlow and WalletProvider extend internal.WalletHandler, not o.WalletHandler, and
 * hand out each part through that interface's getters. The typealiases add no new types, so the
 * old and new names can be used in place of each other.
 */
package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import internal.AutoDebitHandler as WalletAutoDebit
import internal.OtpHandler
import internal.UnlinkHandler

/*
 * The parts of the wallets' handlers under the names that their files give them. Each part's files
 * name the same operation differently (a charge is started, launched or charged; an unlink part is
 * disposed or released), so each name below leads to the one operation of the canonical part
 * (o.PaymentLauncher, internal.AutoDebitHandler, internal.UnlinkHandler, internal.OtpHandler).
 */

/** A part that answers a screen that its flow opened. */
interface ActivityResultHandler : WalletHandler {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}

/** A charge through a payment page that the wallet's screen opens (the in-house wallet's). */
interface WalletCharger : PaymentLauncher, ActivityResultHandler {
    fun chargeWallet(activity: Activity, responseListener: ResponseListener<@JvmSuppressWildcards PaymentResult>)

    /**
     * Implementers write this three-argument form. The four-argument override below drops the
     * activity and calls it, and the different number of arguments keeps that override from
     * calling itself.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    /**
     * A caller holding a PaymentLauncher thus reaches chargeWallet through start.
     */
    override fun start(activity: Activity, responseListener: ResponseListener<PaymentResult>) = chargeWallet(activity, responseListener)

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)
}

/** A charge that starts a payment of its own (PhonePe's add-money, Amazon Pay's order). */
interface PaymentStarter : PaymentLauncher {
    fun startPayment(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun dispose()

    override fun start(activity: Activity, responseListener: ResponseListener<PaymentResult>) = startPayment(activity, responseListener)

    /**
     * release, reached through PaymentLauncher, only runs dispose.
     */
    override fun release() = dispose()
}

/**
 * Carousel is the same type as PaymentStarter, so either name can be implemented or passed.
 */
typealias Carousel = PaymentStarter

/** The in-house wallet's unlink part. */
interface CurrencyHolder : UnlinkHandler, WalletHandler {
    /**
     * The part's own dispose answers release, so releasing the whole handler disposes this part.
     */
    override fun release() = dispose()
}

typealias UnlinkFlow = CurrencyHolder

/** The in-house wallet's auto-debit part. */
interface FlowHandler : WalletAutoDebit, WalletHandler {
    override fun release() = dispose()
}

/**
 * Makes internal.AutoDebitHandler usable under its own name in this package. The import renames it
 * to WalletAutoDebit so the two names do not clash here.
 */
typealias AutoDebitHandler = WalletAutoDebit

/** A wallet's linking OTP part (the in-house wallet's, PhonePe's). */
interface LimitsHolder : OtpHandler, WalletHandler {
    override fun release() = dispose()
}

typealias WalletOtpFlow = LimitsHolder

/** The in-house wallet's order part (internal.AutoOrderHandler). */
interface Resettable : internal.AutoOrderHandler, WalletHandler

/** A loading dialog that the in-house wallet's handler dismisses when it is released. */
interface LoadingDialog {
    /**
     * Declared apart from WalletHandler, so a dialog is dismissed, not released.
     */
    fun dismiss()
}

/** The PhonePe auto-debit that follows PhonePe's add-money page: the listener given starts it. */
interface PhonePeAutoDebitOperation : WalletAutoDebit, WalletHandler {
    fun performAutoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    /**
     * autoDebit from WalletAutoDebit runs performAutoDebit with the same listener.
     */
    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) = performAutoDebit(autoDebitListener)

    fun setResponseListener(listener: ResponseListener<PaymentResult>) = performAutoDebit(listener)

    override fun release() = dispose()
}

/**
 * The in-house wallet's handler (DefaultWalletFlow) as its parts: the payment page's callback that
 * charges, unlink, auto-debit, the linking OTP, the OTP with KYC and the orders.
 */
interface WalletFlow : internal.WalletHandler {
    fun getDialog(): LoadingDialog?

    fun getResultHandler(): ActivityResultHandler

    fun getCurrency(): CurrencyHolder

    fun getFlow(): FlowHandler

    fun getLimits(): LimitsHolder

    fun getDetailsCallback(): WalletDetailsCallback

    fun getResettable(): Resettable

    /**
     * The safe cast gives null unless the result handler is also a PaymentLauncher: a
     * WalletCharger qualifies, while a plain PaymentActions does not.
     */
    override fun getChargeHandler(): PaymentLauncher? = getResultHandler() as? PaymentLauncher

    /**
     * The remaining getters hand each typed part to the internal.WalletHandler methods. The return
     * types only widen, so no cast is needed.
     */
    override fun autoDebitHandler(): WalletAutoDebit? = getFlow()

    override fun unlinkHandler(): UnlinkHandler? = getCurrency()

    override fun otpHandler(): OtpHandler? = getLimits()

    override fun walletDetailsCallback(): WalletDetailsCallback? = getDetailsCallback()

    override fun autoOrderHandler(): internal.AutoOrderHandler? = getResettable()
}

/** The in-house wallet's handler answers the payment page that it opened. */
interface PaymentActions : ActivityResultHandler

/** MobiKwik's parts: its payment page, unlink, auto-debit and OTP. */
interface ResultHandler : PaymentLauncher

interface DataStore : UnlinkHandler, WalletHandler {
    /**
     * As with CurrencyHolder, release runs dispose.
     */
    override fun release() = dispose()
}

/**
 * UnlinkWalletHandler and DataStore name one type.
 */
typealias UnlinkWalletHandler = DataStore

interface Resolver : WalletAutoDebit, WalletHandler {
    override fun release() = dispose()
}

/** MobiKwik's linking OTP part (o.Wrapper, its name in MobikwikWalletManager, is the Storyly share sheet's). */
interface WalletOtpHandler : OtpHandler, WalletHandler {
    override fun release() = dispose()
}

/** MobiKwik parts that its handler holds but no flow sets. */
interface TransitionCallback : WalletHandler

/**
 * Like TransitionCallback, it adds nothing to WalletHandler. The provider's getters for both may
 * return null, and neither feeds an internal.WalletHandler method.
 */
interface ListenerHolder : WalletHandler

/** MobiKwik's handler (MobikwikWalletManager) as its parts. */
interface WalletProvider : internal.WalletHandler {
    fun getResultHandler(): ResultHandler

    fun getDataStore(): DataStore

    fun getResolver(): Resolver

    fun getWrapper(): WalletOtpHandler

    fun getTransitionCallback(): TransitionCallback?

    fun getWalletDetailsCallback(): WalletDetailsCallback?

    fun getListenerHolder(): ListenerHolder?

    fun fetchWalletDetails(base64Request: String, checksum: String, responseListener: ResponseListener<@JvmSuppressWildcards WalletDetails>)

    /**
     * The internal fetchDetails override only passes its three arguments on to fetchWalletDetails.
     */
    override fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<@JvmSuppressWildcards WalletDetails>) =
        fetchWalletDetails(base64Request, checksum, listener)

    /**
     * ResultHandler already is a PaymentLauncher, so the getter's non-null part is returned
     * directly, with no cast.
     */
    override fun getChargeHandler(): PaymentLauncher? = getResultHandler()

    override fun autoDebitHandler(): WalletAutoDebit? = getResolver()

    override fun unlinkHandler(): UnlinkHandler? = getDataStore()

    override fun otpHandler(): OtpHandler? = getWrapper()

    override fun walletDetailsCallback(): WalletDetailsCallback? = getWalletDetailsCallback()
}
