/*
 * Turns JavaScript payment calls into PaymentService calls and every answer into a WritableMap.
 * Screen-based ways go through startForResult, which needs a current activity and registers a
 * result listener before it starts the screen. Net banking follows the same steps with its own
 * callback and request code. Data-only calls pass answer(promise), which settles on the SDK's
 * Complete or Error. The companion's wallet account flow (create, then handleActivityResult)
 * answers through WALLET_ACCOUNT_EVENT instead of a promise. getUpiApps merges several
 * availability checks with RxJava and resolves once.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.UpiHelper
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.JsonParser
import common.ActivityStack
import common.AppFeature
import common.ReactEvents
import io.reactivex.Observable
import io.reactivex.Single
import mock.MockPaymentProvider
import o.BuildConfig
import o.CardPaymentAction
import o.StoredCardAction
import o.TaskRunner
import o.PaymentFeature
import o.PaymentService
import o.PaymentServiceImpl
import o.ReactActivityHolder
import shared.ReactEventEmitter
import com.facebook.react.module.annotations.ReactModule

/**
 * The payments native module that JavaScript's add-cash and withdrawal screens call, and the
 * module's side of the UPI app checks. Each payment way goes through the app's payment façade
 * (PaymentServiceImpl) on the main thread. A way that opens a payment screen answers when the
 * screen returns to the React screen (its onActivityResult reaches ReactActivityHolder's listener);
 * the others answer when the payments SDK does. Every promise resolves with "success" and either
 * "data" (the SDK's answer as JSON) or "error" ("code", "message").
 */
@ReactModule(name = D11PaymentManager.NAME)
class D11PaymentManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName() = NAME

    /**
     * Made on first use; the payment feature is built with it, and TaskRunner runs the card
     * actions on it.
     */
    private val executor by lazy { ContextCompat.getMainExecutor(reactApplicationContext) }

    /** Automator and perf builds pay through the mock payments (their answers from the test's configuration). */
    private val service: PaymentService by lazy {
        // The lazy delegate reads the build flags only on first use, and every later call reuses
        // the same service instance.
        if (BuildConfig.isAutomatorBuild || BuildConfig.isPerfBuild) MockPaymentProvider() else PaymentServiceImpl(PaymentFeature(executor))
    }

    /**
     * The four pay-with methods below pass their arguments through unchanged; startForResult
     * supplies the activity and PAYMENT_REQUEST_CODE, so all four share that one request code.
     */
    @ReactMethod
    fun payWithGooglePay(base64: String, checkSum: String, offerTag: String, promise: Promise) =
        startForResult(promise) { activity, code -> service.payWithOffer(activity, code, base64, checkSum, offerTag) }

    @ReactMethod
    fun payWithPhonePe(base64: String, checkSum: String, offerTag: String, promise: Promise) =
        startForResult(promise) { activity, code -> service.payWithCoupon(activity, code, base64, checkSum, offerTag) }

    @ReactMethod
    fun payWithUpiApp(base64: String, checkSum: String, upiAppName: String, promise: Promise) =
        startForResult(promise) { activity, code -> service.payWithUpiApp(activity, code, base64, checkSum, upiAppName) }

    @ReactMethod
    fun payWithVpa(base64: String, checkSum: String, vpa: String, promise: Promise) =
        startForResult(promise) { activity, code -> service.payWithVpa(activity, code, base64, checkSum, vpa) }

    /** Whether an installed UPI app carries exactly this name (not through the payments SDK). */
    @ReactMethod
    fun isUpiAppInstalled(appName: String, promise: Promise) =
        service.fetchUpiApps(reactApplicationContext, "", "", UpiAppNameListener(promise, appName))

    /** Whether the payments SDK pays through this UPI app (a deposit channel, GOOGLEPAY or PHONEPE). */
    @ReactMethod
    fun isUpiSdkAvailable(appName: String, base64: String?, checkSum: String?, promise: Promise) =
        service.checkUpiAvailability(upiOf(appName), base64, checkSum, UpiAvailabilityListener(promise, appName))

    /**
     * The UPI apps of appNames that can pay on this device, in the order given: the deposit
     * channels through the payments SDK (or, where it shows none, the app itself), the other names
     * when an installed UPI app carries them.
     */
    @ReactMethod
    fun getUpiApps(appNames: ReadableArray, merchantId: String, orderId: String, promise: Promise) {
        // Every name starts as unavailable and non-SDK. These placeholders only fix the caller's
        // order; the listeners emit their own UPIApp lists, and those alone decide the answer.
        val apps = (0 until appNames.size()).map { UPIApp(appNames.getString(it), false, false) }
        // Names that sdkUpiOf maps to a deposit channel are checked through the SDK, and every
        // other name is matched against installed apps. Example: for appNames [a, b], where only a
        // equals a channel's rawValue, a goes to sdkApps and b goes to intentApps.
        val (sdkApps, intentApps) = apps.partition { sdkUpiOf(it.appName) != null }
        // One Observable per SDK app, plus one for all the intent apps together. Observable.create
        // is cold, so no check starts until concat subscribes to it.
        val checks = sdkApps.map { app ->
            val upi = sdkUpiOf(app.appName)!!
            Observable.create<List<UPIApp>> { service.checkUpiAvailability(upi, null, null, UpiSdkAvailabilityListener(it, upi, merchantId, orderId)) }
        } + Observable.create<List<UPIApp>> { service.fetchUpiApps(reactApplicationContext, "", "", UpiAppFilterListener(it, intentApps)) }
        // concat subscribes to each check only after the previous one completes, so every listener
        // must complete its emitter for the promise to resolve.
        Observable.concat(checks).toList().subscribe { lists ->
            val found = lists.flatten().filter { it.isAvailable }.associateBy { it.appName }
            val answer = Arguments.createArray()
            // The order follows appNames, not the order in which checks finished. Unavailable and
            // unreported names are dropped, and an available name reported twice keeps its last
            // entry (associateBy).
            apps.mapNotNull { found[it.appName] }.forEach { answer.pushMap(toWritableMap(it)) }
            promise.resolve(answer)
        }
    }

    @ReactMethod
    fun payWithCard(base64: String, checkSum: String, card: ReadableMap, consentType: String, promise: Promise) {
        // Missing text fields become empty strings through orEmpty; the two expiry numbers get no
        // such default.
        val details = CardDetails(
            card.getString("cardNumber").orEmpty(), card.getString("cvv").orEmpty(), card.getInt("expiryMonth"),
            card.getInt("expiryYear"), card.getString("nameOnCard").orEmpty(), card.getString("nickname").orEmpty(),
        )
        // ConsentType.valueOf runs inside the start lambda, after the result listener is
        // registered, and throws IllegalArgumentException for a name that is not a constant.
        startForResult(promise) { activity, code -> service.payWithCard(activity, code, base64, checkSum, details, ConsentType.valueOf(consentType)) }
    }

    @ReactMethod
    fun payWithSavedCard(base64: String, checkSum: String, cvv: String, cardToken: String, consentType: String, promise: Promise) =
        startForResult(promise) { activity, code ->
            service.payWithCvvToken(activity, code, base64, checkSum, cvv, cardToken, ConsentType.valueOf(consentType))
        }

    /** Opens the card screen, where a new card is entered and saved. */
    @ReactMethod
    fun startCardPayment(base64: String, checkSum: String, promise: Promise) =
        startForResult(promise) { activity, code -> TaskRunner.run(executor, CardPaymentAction(activity, code, base64, checkSum)) }

    /** Opens the card screen, where a new card is entered, then saved and paid with on the card page. */
    @ReactMethod
    fun payWithStoredCard(base64: String, checkSum: String, promise: Promise) =
        startForResult(promise) { activity, code -> TaskRunner.run(executor, StoredCardAction(activity, code, base64, checkSum)) }

    /**
     * Like the other data-only calls, this opens no screen and needs no activity; the promise
     * settles through answer.
     */
    @ReactMethod
    fun fetchSavedCards(base64: String, checkSum: String, promise: Promise) =
        service.fetchSavedCards(base64, checkSum, answer(promise))

    @ReactMethod
    fun removeSavedCard(base64: String, checkSum: String, cardToken: String, promise: Promise) =
        service.removeSavedCard(base64, checkSum, cardToken, answer(promise))

    /**
     * BinDetailsPaymentFlow.valueOf runs before the service is called, so an unknown flow name
     * throws here.
     */
    @ReactMethod
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: String, promise: Promise) =
        service.fetchBinInfo(base64, checkSum, cardNumber, BinDetailsPaymentFlow.valueOf(paymentFlow), answer(promise))

    /**
     * Unlike startForResult, this registers NetBankingResultCallback and passes
     * NET_BANKING_REQUEST_CODE, so its result is told apart from PAYMENT_REQUEST_CODE screens.
     */
    @ReactMethod
    fun payWithNetBanking(base64: String, checkSum: String, bankCode: String, promise: Promise) {
        val activity = currentActivity ?: return noScreen(promise)
        ReactActivityHolder.setActivityResultListener(NetBankingResultCallback(promise))
        service.payWithBank(activity, base64, checkSum, bankCode, NET_BANKING_REQUEST_CODE)
    }

    @ReactMethod
    fun fetchWalletDetails(base64: String, checkSum: String, wallet: String, promise: Promise) =
        service.fetchWalletDetails(base64, checkSum, Wallet.valueOf(wallet), answer(promise))

    @ReactMethod
    fun linkWallet(base64: String, checkSum: String, wallet: String, promise: Promise) =
        startForResult(promise) { activity, code -> service.payWithWallet(activity, code, base64, checkSum, Wallet.valueOf(wallet)) }

    @ReactMethod
    fun payWithWallet(base64: String, checkSum: String, wallet: String, offerTag: String, promise: Promise) =
        startForResult(promise) { activity, code ->
            service.payWithWalletOffer(activity, code, base64, checkSum, Wallet.valueOf(wallet), offerTag)
        }

    /** Pays from the linked wallet without leaving the app when its balance covers the order. */
    @ReactMethod
    fun payWithWalletAutoDebit(base64: String, checkSum: String, wallet: String, walletBalance: Double, offerTag: String, promise: Promise) {
        val activity = currentActivity ?: return noScreen(promise)
        ReactActivityHolder.setActivityResultListener(resultCallback(promise, PAYMENT_REQUEST_CODE))
        service.payWithWalletAutoDebit(activity, PAYMENT_REQUEST_CODE, base64, checkSum, Wallet.valueOf(wallet), walletBalance, offerTag, answer(promise))
    }

    @ReactMethod
    fun unlinkWallet(base64: String, checkSum: String, wallet: String, promise: Promise) =
        service.unlinkWallet(base64, checkSum, Wallet.valueOf(wallet), answer(promise))

    /**
     * The pay-later provider is always LAZY_PAY here; JavaScript does not choose it.
     */
    @ReactMethod
    fun fetchPayLaterDetails(base64: String, checkSum: String, promise: Promise) =
        service.fetchPayLaterDetails(base64, checkSum, answer(promise), PayLaterEnum.LAZY_PAY)

    /** Links the pay-later account with the OTP it sends and pays. */
    @ReactMethod
    fun payWithPayLater(base64: String, checkSum: String, promise: Promise) =
        startForResult(promise) { activity, code -> service.payWithPayLater(activity, code, base64, checkSum, PayLaterEnum.LAZY_PAY) }

    @ReactMethod
    fun payLaterAutoDebit(base64: String, checkSum: String, promise: Promise) =
        service.verifyPayment(base64, checkSum, answer(promise))

    @ReactMethod
    fun unlinkPayLater(base64: String, checkSum: String, promise: Promise) =
        service.checkPayLaterAvailability(base64, checkSum, answer(promise), PayLaterEnum.LAZY_PAY)

    /**
     * The listener is registered before start runs, so a screen that returns at once still finds
     * it. With no current activity, the promise is rejected and nothing is registered or started.
     */
    private fun startForResult(promise: Promise, start: (Activity, Int) -> Unit) {
        val activity = currentActivity ?: return noScreen(promise)
        ReactActivityHolder.setActivityResultListener(resultCallback(promise, PAYMENT_REQUEST_CODE))
        start(activity, PAYMENT_REQUEST_CODE)
    }

    /**
     * E_NO_ACTIVITY is the module's only rejection; every other outcome, failures included,
     * resolves with a success flag.
     */
    private fun noScreen(promise: Promise) = promise.reject("E_NO_ACTIVITY", "No screen to start the payment from")

    /**
     * A UPI app as the JavaScript side sees it: its name (a deposit channel's raw value for the
     * SDK flows), whether it pays through the payments SDK, and whether it can pay on this device.
     */
    data class UPIApp(val appName: String, val isSdkFlow: Boolean, var available: Boolean) {
        // A read-only view of the mutable available flag, written out under the "isAvailable" key.
        val isAvailable: Boolean
            get() = available
    }

    companion object {
        /**
         * NAME is also the tag under which handleActivityResult logs a failed wallet account.
         */
        const val NAME = "D11PaymentManager"

        /** The request codes of the payment screens: net banking's (its callback's), the others', wallet creation's. */
        const val NET_BANKING_REQUEST_CODE = 600
        /**
         * Each flow's callback checks for its own code, so these three values must stay distinct.
         */
        const val PAYMENT_REQUEST_CODE = 601
        const val WALLET_ACCOUNT_REQUEST_CODE = 602

        /** The event that tells JavaScript how the wallet account that it asked for ended. */
        const val WALLET_ACCOUNT_EVENT = "DPayWalletAccountResult"

        /**
         * A getter, not a stored value: it fetches the application instance on each use, so the
         * companion keeps no reference to it.
         */
        private val application get() = DreamApplication.getInstance()

        /**
         * The answer a promise resolves with: text, flags and numbers keep their type, and a UPIApp is
         * nested under the same three keys the flat answers use.
         */
        fun toWritableMap(values: Map<String, Any?>): WritableMap {
            val map = Arguments.createMap()
            // Branch order matters. Boolean and Int are tested before Number, so 3 stays an int
            // while 3L or 2.5f becomes a double (3.0, 2.5). Any type not listed falls back to
            // toString().
            values.forEach { (key, value) ->
                when (value) {
                    // A null value still writes its key, as JavaScript null; failure removes null
                    // values first, so their keys are left out.
                    null -> map.putNull(key)
                    is String -> map.putString(key, value)
                    is Boolean -> map.putBoolean(key, value)
                    is Int -> map.putInt(key, value)
                    is Number -> map.putDouble(key, value.toDouble())
                    is WritableMap -> map.putMap(key, value)
                    is UPIApp -> map.putMap(key, toWritableMap(value))
                    else -> map.putString(key, value.toString())
                }
            }
            return map
        }

        private fun toWritableMap(app: UPIApp): WritableMap =
            toWritableMap(mapOf("appName" to app.appName, "isSdkFlow" to app.isSdkFlow, "isAvailable" to app.isAvailable))

        /**
         * The answer to a payment screen that did not end with RESULT_OK: success false, and the error
         * that the screen's "result" extra carries (a Result's JSON), under the same "error", "code"
         * and "message" names, when there is one.
         */
        fun parseResult(data: Intent?): WritableMap {
            val json = data?.getStringExtra("result")
            // A missing extra, or a Result without an error, gives only success false. A malformed
            // extra makes Gson throw to the caller.
            return failure(json?.let { Gson().fromJson(it, Result::class.java)?.error })
        }

        /**
         * filterValues drops a null error before conversion, so a failure without an error has
         * only the success key, not an error key set to null.
         */
        private fun failure(error: ErrorResult?): WritableMap = toWritableMap(
            mapOf("success" to false, "error" to error?.let { toWritableMap(mapOf("code" to it.code, "message" to it.message)) })
                .filterValues { it != null },
        )

        /** A screen's RESULT_OK answer: success, and the data of its "result" extra as JSON. */
        private fun success(data: Intent?): WritableMap {
            // Only the data member of the result object is kept, and toString writes it back out
            // as a JSON string. An absent extra or a missing data member gives null data, and a
            // non-object extra throws from asJsonObject.
            val result = data?.getStringExtra("result")?.let { JsonParser.parseString(it).asJsonObject.get("data") }
            return toWritableMap(mapOf("success" to true, "data" to result?.toString()))
        }

        /** Resolves the promise with the result of the screen started under requestCode. */
        private fun resultCallback(promise: Promise, requestCode: Int): (Int, Int, Intent?) -> Unit = { code, resultCode, data ->
            if (code == requestCode) {
                // Results for other request codes are ignored and leave the promise pending. Any
                // result other than RESULT_OK, RESULT_CANCELED included, goes through parseResult.
                promise.resolve(if (resultCode == Activity.RESULT_OK) success(data) else parseResult(data))
            }
        }

        /** Resolves the promise with the payments SDK's answer; Loading is not an answer. */
        private fun <T> answer(promise: Promise) = ResponseListener<T> { response ->
            when (response) {
                is Response.Complete -> promise.resolve(toWritableMap(mapOf("success" to true, "data" to Gson().toJson(response.data))))
                is Response.Error -> promise.resolve(failure(response.throwable as? ErrorResult ?: ErrorResult.unknown()))
                // Complete data goes through Gson.toJson, so "data" is a JSON string, not a nested
                // map. An Error whose throwable is not an ErrorResult resolves as
                // ErrorResult.unknown().
                Response.Loading -> Unit
            }
        }

        /**
         * The deposit channel that pays through a UPI app's SDK flow (the reverse of
         * ResponseMapper.upiAvailabilityResponse); null for a UPI app without one.
         */
        fun toDepositChannel(upi: UPI): DepositChannel? = when (upi) {
            // Only these two constants map; every other UPI constant returns null, and that null
            // is what makes sdkUpiOf treat the app as a non-SDK app.
            UPI.GPAY -> DepositChannel.GOOGLEPAY
            UPI.PHONEPE -> DepositChannel.PHONEPE
            else -> null
        }

        /**
         * Searches every UPI constant for the one whose deposit channel's rawValue equals appName;
         * it returns null when no channel's rawValue matches.
         */
        private fun sdkUpiOf(appName: String): UPI? = UPI.values().firstOrNull { toDepositChannel(it)?.rawValue == appName }

        /**
         * Falls back to the UPI constant of exactly that name; UPI.valueOf throws
         * IllegalArgumentException when neither lookup matches.
         */
        private fun upiOf(appName: String): UPI = sdkUpiOf(appName) ?: UPI.valueOf(appName)

        /** Whether an app of this package is among the device's UPI apps. */
        fun gpayTask(packageName: String, merchantId: String, orderId: String): Single<Boolean> =
            Single.fromObservable(Observable.create { UpiHelper.getDeviceUpiApps(application, UpiPackageMatchListener(it, packageName)) })

        /** Whether a UPI app of this name (any case) is among the device's UPI apps. */
        fun upiTask(appName: String, merchantId: String, orderId: String): Single<Boolean> =
            Single.fromObservable(Observable.create { UpiHelper.getDeviceUpiApps(application, UpiAppMatchListener(it, appName)) })

        /**
         * Starts creating the in-house (DPay) wallet account from the signed request (base64 and
         * its checksum) and the user's details: the wallet onboarding screen opens on the activity,
         * with the winnings to move at once when JIT withdrawal is on. Its result comes back to
         * handleActivityResult.
         */
        fun create(
            activity: Activity,
            base64: String,
            checkSum: String,
            firstName: String,
            lastName: String,
            dob: String,
            pan: String,
            isJITEnabled: Boolean,
            jitPrizeDue: Double?,
        ) {
            // The KYC fields are passed as firstName, lastName, pan, dob, which differs from the
            // parameter order of create; jitPrizeDue may be null.
            val walletInfo = DreamXWalletInfo(KycInfo(firstName, lastName, pan, dob), isJITEnabled, jitPrizeDue)
            // A separate service is built on the given activity's main executor, so create needs
            // no module instance. WALLET_ACCOUNT_REQUEST_CODE is what handleActivityResult later
            // matches.
            PaymentServiceImpl(PaymentFeature(ContextCompat.getMainExecutor(activity)))
                .linkWallet(activity, WALLET_ACCOUNT_REQUEST_CODE, base64, checkSum, walletInfo)
        }

        /**
         * The wallet onboarding screen's result: JavaScript gets the wallet's name with the answer
         * a promise would get, the payment result listener runs, and a failure is logged.
         */
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: AppFeature) {
            // Returns early for any other code, so it can be called for every activity result
            // without answering unrelated screens.
            if (requestCode != WALLET_ACCOUNT_REQUEST_CODE) return
            val answer = if (resultCode == Activity.RESULT_OK) success(data) else parseResult(data)
            // The event map carries success, data or error, plus wallet.
            answer.putString("wallet", walletName)
            if (resultCode != Activity.RESULT_OK) {
                appFeature.pushLogsDataHighway(NAME, "$walletName wallet account not created")
            }
            // The event goes to whichever React context the application holds at that moment; this
            // flow has no promise, so JavaScript learns the outcome only by listening for
            // WALLET_ACCOUNT_EVENT.
            ReactEventEmitter.emit(application.reactContext, WALLET_ACCOUNT_EVENT, ReactEvents.Payload.Data(answer), false)
            // Runs after the event on both success and failure.
            ActivityStack.onPaymentResult()
        }
    }
}
