/*
 * Sends analytics events for several payment flows: most track methods decode a base64 request
 * string into an AuthModel with ExtensionsKt.asAuthModel, then get a property map of merchant key,
 * account key, customer id, order number and amount through the nested EventLogger. Each method
 * then adds its own keys and sends the map under a fixed event name through
 * EventLogger.Companion.logEvent, which hands it to PaymentAnalytics. The two landed methods take
 * an AuthModel directly and skip the decode. The wallet methods add nothing themselves and only
 * forward their arguments to WalletAnalytics. The class keeps no state beyond its singleton, and
 * nothing in it checks which order the events are sent in.
 */
package o;

import android.text.TextUtils;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields besides the singleton, so calls from any thread share nothing here; only
 * trackPayment is an instance method, and so it is the only member that needs INSTANCE.
 */
public final class PaymentTracker {

    /**
     * The way to reach trackPayment, since that method is not static.
     */
    public static final PaymentTracker INSTANCE = new PaymentTracker();

    /**
     * A private constructor keeps INSTANCE the only object of this class.
     */
    private PaymentTracker() {
    }

    /**
     * Pattern shared by the base64 trackers: null-check the arguments, decode the request, build
     * the base properties, add extras, then log under a literal event name.
     */
    public static void trackPpePaymentInit(final String base64Request) {
        // A null request fails here, before anything is decoded or logged.
        Intrinsics.checkNotNull(base64Request, "base64Request");
        // The decoded model must carry a customer, because the next step reads
        // getCustomer().getId() without a null check.
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        // The five base fields come from the decoded request, so every event for one request
        // shares the same merchant, account, customer, order and amount values.
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        // Logs only the base properties, with no extra keys.
        EventLogger.Companion.logEvent("PpePaymentInit", properties);
    }

    public static void trackPpePaymentInitStatus(final String base64Request, final boolean success) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Result is stored as the string "success" or "failed", not as a boolean, so the value has
        // to stay in step with the other status events that use the same key.
        if (success) {
            properties.put("result", "success");
        } else {
            properties.put("result", "failed");
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        // The event name is a literal, so changing it changes what downstream analytics receive.
        EventLogger.Companion.logEvent("PpePaymentInitStatus", properties);
    }

    public static void trackPpePaymentStart(final String base64Request) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("PpePaymentStart", properties);
    }

    /**
     * All three strings are required, and both extras are always added, even when empty.
     */
    public static void trackPpePaymentEnd(final String base64Request, final String responseData, final String resultCode) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(responseData, "responseData");
        Intrinsics.checkNotNull(resultCode, "resultCode");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        // Puts below write into the map baseProperties returns, so that map has to be mutable.
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Ppe uses the key "paymentResponse" for the raw response, while the GPay end event stores
        // the same kind of value under "gpayResponse".
        properties.put("paymentResponse", responseData);
        properties.put("resultCode", resultCode);
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("PpePaymentEnd", properties);
    }

    public static void trackPpePaymentStatus(final String base64Request, final boolean success) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Both "result" and "status" get the same value; the two keys never disagree in this
        // event.
        if (success) {
            properties.put("result", "success");
            properties.put("status", "success");
        } else {
            properties.put("status", "failed");
            properties.put("result", "failed");
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("PpePaymentStatus", properties);
    }

    public static void trackPpeShouldShow(final String base64Request, final boolean shouldShow) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final EventLogger.Companion eventLogger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Stored as a boxed Boolean, unlike the "success"/"failed" strings that other events put
        // under "result".
        properties.put("shouldShow", shouldShow);
        EventConstants constants = EventConstants.INSTANCE;
        EventLogger.Companion.logEvent("PpeShouldShow", properties);
    }

    /**
     * code is required and is recorded under "availabilityMessage", next to the boolean
     * isAvailable.
     */
    public static void trackPpeIsAvailable(final String base64Request, final boolean isAvailable, final String code) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(code, "code");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final EventLogger.Companion eventLogger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("isAvailable", isAvailable);
        properties.put("availabilityMessage", code);
        EventConstants constants = EventConstants.INSTANCE;
        EventLogger.Companion.logEvent("PpeIsAvailable", properties);
    }

    /**
     * The GPay methods follow the same steps as the Ppe ones, with their own event names and
     * response key.
     */
    public static void trackGPayPaymentInit(final String base64Request) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("GPayPaymentInit", properties);
    }

    /**
     * Only bit 4 is read, so other bits change nothing: a mask of 5 gives 5 & 4 = 4, txnRefNo
     * becomes null and the event has no txnRefNo key; a mask of 3 gives 0 and the passed txnRefNo
     * is kept.
     */
    public static void trackGpayPaymentInitStatus(String base64Request, boolean success, String txnRefNo, int defaultsMask) {
        // Bit 4 of defaultsMask means txnRefNo was left out
        if ((defaultsMask & 4) != 0) {
            txnRefNo = null;
        }
        trackGpayPaymentInitStatus(base64Request, success, txnRefNo);
    }

    /**
     * txnRefNo is optional: no null check is made on it, unlike base64Request.
     */
    public static void trackGpayPaymentInitStatus(String base64Request, boolean success, String txnRefNo) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        if (success) {
            properties.put("result", "success");
        } else {
            properties.put("result", "failed");
        }
        // Only a null value is skipped; an empty string is still recorded, unlike the UPI methods
        // below, which test with TextUtils.isEmpty.
        if (txnRefNo != null) {
            properties.put("txnRefNo", txnRefNo);
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("GpayPaymentInitStatus", properties);
    }

    public static void trackGPayPaymentStart(final String base64Request) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("GPayPaymentStart", properties);
    }

    /**
     * Same as the Ppe end event, except that the response is stored under "gpayResponse".
     */
    public static void trackGPayPaymentEnd(final String base64Request, final String responseData, final String resultCode) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(responseData, "responseData");
        Intrinsics.checkNotNull(resultCode, "resultCode");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("gpayResponse", responseData);
        properties.put("resultCode", resultCode);
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("GPayPaymentEnd", properties);
    }

    public static void trackGPayPaymentStatus(final String base64Request, final boolean success) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // As in the Ppe status event, "result" and "status" are set to the same word.
        if (success) {
            properties.put("result", "success");
            properties.put("status", "success");
        } else {
            properties.put("status", "failed");
            properties.put("result", "failed");
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("GPayPaymentStatus", properties);
    }

    public static void trackGPayShouldShow(final String base64Request, final boolean shouldShow) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final EventLogger.Companion eventLogger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("shouldShow", shouldShow);
        EventConstants constants = EventConstants.INSTANCE;
        EventLogger.Companion.logEvent("GPayShouldShow", properties);
    }

    public static void trackUpiAppsAvailable(final String base64Request, final List<String> appsList) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(appsList, "appsList");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Kotlin's joinToString with separator ", ", empty prefix and postfix, limit -1 (no limit,
        // so the "..." truncation never applies) and no transform: ["a", "b"] becomes "a, b", and
        // an empty list becomes "".
        properties.put("PSPs", CollectionsKt.joinToString((Iterable) appsList, ", ", "", "", -1, "...", null));
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiAppsAvailable", properties);
    }

    /**
     * Logs only the base properties when the blacklist fetch starts.
     */
    public static void trackUpiFetchBlacklistAppsInit(final String base64Request) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiFetchBlacklistAppsInit", properties);
    }

    public static void trackUpiFetchBlacklistAppsInitStatus(final String base64Request, final boolean success) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        // Records the fetch outcome with the same "success"/"failed" strings used elsewhere.
        if (success) {
            properties.put("result", "success");
        } else {
            properties.put("result", "failed");
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiFetchBlacklistAppsInitStatus", properties);
    }

    /**
     * Each bit blanks one argument to "", and the five-argument overload then leaves that key out:
     * a mask of 12 drops both upiAppSelected and upiHealth, while a mask of 8 drops only
     * upiHealth.
     */
    public static void trackUpiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask mean upiAppSelected and upiHealth were left out
        if ((defaultsMask & 4) != 0) {
            upiAppSelected = "";
        }
        if ((defaultsMask & 8) != 0) {
            upiHealth = "";
        }
        trackUpiPaymentInit(base64Request, upiPaymentType, upiAppSelected, upiHealth, isPrimaryAttempt);
    }

    /**
     * All four strings must be non-null, so optional values are passed as "" rather than null.
     */
    public static void trackUpiPaymentInit(String base64Request, String upiPaymentType, String upiAppSelected, String upiHealth, boolean isPrimaryAttempt) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNull(upiAppSelected, "upiAppSelected");
        Intrinsics.checkNotNull(upiHealth, "upiHealth");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("upiPaymentType", upiPaymentType);
        // isPrimaryAttempt is always recorded, as a boxed Boolean.
        properties.put("isPrimaryAttempt", isPrimaryAttempt);
        // Because nulls were rejected above, this check only skips the empty string that the mask
        // overload writes in.
        if (!TextUtils.isEmpty(upiAppSelected)) {
            properties.put("upiAppSelected", upiAppSelected);
        }
        if (!TextUtils.isEmpty(upiHealth)) {
            properties.put("upiHealth", upiHealth);
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiPaymentInit", properties);
    }

    /**
     * txnRefNo is not null-checked and is put into the map as given; upiPaymentType and result are
     * required.
     */
    public static void trackUpiPaymentInitStatus(String base64Request, String txnRefNo, String upiPaymentType, String result) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNull(result, "result");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("txnRefNo", txnRefNo);
        properties.put("upiPaymentType", upiPaymentType);
        properties.put("result", result);
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiPaymentInitStatus", properties);
    }

    /**
     * Only base64Request and upiPaymentType are null-checked, so txnRefNo, resultCode and
     * paymentResponse may be null.
     */
    public static void trackUpiPaymentEnd(String base64Request, String txnRefNo, String upiPaymentType, String resultCode, String paymentResponse) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(upiPaymentType, "upiPaymentType");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("txnRefNo", txnRefNo);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out
        // instead of storing an empty value.
        if (!TextUtils.isEmpty(resultCode)) {
            properties.put("resultCode", resultCode);
        }
        if (!TextUtils.isEmpty(paymentResponse)) {
            properties.put("paymentResponse", paymentResponse);
        }
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiPaymentEnd", properties);
    }

    /**
     * status is optional and only added when non-empty, while result is always recorded.
     */
    public static void trackUpiPaymentStatus(String base64Request, String upiPaymentType, String result, String status) {
        Intrinsics.checkNotNull(base64Request, "base64Request");
        Intrinsics.checkNotNull(upiPaymentType, "upiPaymentType");
        Intrinsics.checkNotNull(result, "result");
        final AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        properties.put("upiPaymentType", upiPaymentType);
        if (!TextUtils.isEmpty(status)) {
            properties.put("status", status);
        }
        properties.put("result", result);
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiPaymentStatus", properties);
    }

    /**
     * Takes an already decoded AuthModel, so callers that hold one skip the base64 decode; the
     * event has only the base properties.
     */
    public static void trackUpiLanded(final AuthModel authModel) {
        Intrinsics.checkNotNull(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiLanded", properties);
    }

    /**
     * Same as trackUpiLanded but logged under the collect event name.
     */
    public static void trackUpiCollectLanded(final AuthModel authModel) {
        Intrinsics.checkNotNull(authModel, "authModel");
        EventLogger.Companion logger = EventLogger.Companion;
        final Map<String, Object> properties = EventLogger.Companion.baseProperties(authModel.getMerchantKey(), authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount());
        EventLogger.Companion eventLogger = EventLogger.Companion;
        EventLogger.Companion.logEvent("UpiCollectLanded", properties);
    }

    // The wallet payments' events under the names their parts call them by (WalletAnalytics' events).

    public final void trackPayment(AuthModel authModel, String walletName, boolean success, String message, Double amount) {
        // Forwards amount as the recharge-status amount; the result is the same as
        // trackPartialPaymentResult with amount passed as remaining.
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, walletName, success, message, amount);
    }

    public static void trackPaymentStarted(AuthModel authModel, String walletName, Double balance) {
        // A payment start maps to the wallet charge-start event, with the current balance.
        WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, walletName, balance);
    }

    public static void trackPartialPaymentStarted(AuthModel authModel, String walletName, Double remaining) {
        // A partial payment start maps to the recharge-start event, where remaining is the amount
        // still to be covered.
        WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, walletName, remaining);
    }

    public static void trackPaymentResult(AuthModel authModel, String walletName, boolean success, String message) {
        // A full payment result maps to the charge-status event, which takes no amount.
        WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, walletName, success, message);
    }

    public static void trackPartialPaymentResult(AuthModel authModel, String walletName, boolean success, String message, Double remaining) {
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, walletName, success, message, remaining);
    }

    public static void trackLoad(AuthModel authModel, String walletName, Double balance) {
        // Alias of trackPaymentStarted; the balance is passed through unchanged.
        trackPaymentStarted(authModel, walletName, balance);
    }

    public static void trackLoadShortfall(AuthModel authModel, String walletName, Double shortfall) {
        // Alias of trackPartialPaymentStarted, with the shortfall passed as the remaining amount.
        trackPartialPaymentStarted(authModel, walletName, shortfall);
    }

    public static void trackComplete(AuthModel authModel, String walletName, boolean success, String message) {
        // Alias of trackPaymentResult.
        trackPaymentResult(authModel, walletName, success, message);
    }

    public static void trackCompleteShortfall(AuthModel authModel, String walletName, boolean success, String message, Double shortfall) {
        // Alias of trackPartialPaymentResult, with the shortfall passed as the remaining amount.
        trackPartialPaymentResult(authModel, walletName, success, message, shortfall);
    }

    public static void trackPendingTxn(AuthModel authModel, String transactionId) {
        // Forwards the transaction id to WalletAnalytics' balance-charge init event.
        WalletAnalytics.trackAmazonPayChargeBalanceInit(authModel, transactionId);
    }

    public static void trackChargeUrl(AuthModel authModel, String transactionId) {
        // Forwards the transaction id to WalletAnalytics' charge-others init event.
        WalletAnalytics.trackAmazonPayChargeOthersInit(authModel, transactionId);
    }

    public static void trackOrderCreated(AuthModel authModel, boolean success) {
        // The success flag becomes the outcome of the balance-charge status event.
        WalletAnalytics.trackAmazonPayChargeBalanceStatus(authModel, success);
    }

    public static void trackFailure(AuthModel authModel, String result, String eventName) {
        // eventName is forwarded as the verify-status event argument, with null for the last
        // parameter.
        WalletAnalytics.trackVerifyStatus(authModel, result, eventName, null);
    }

    public static void trackVerifyStatus(AuthModel authModel, Boolean verified) {
        // Boolean.TRUE.equals turns a null verified into false, so only an explicit true is
        // reported as verified.
        WalletAnalytics.INSTANCE.trackAmazonPayChargeOthersVerify(authModel, Boolean.TRUE.equals(verified));
    }

    public static void trackChargeResult(AuthModel authModel, String status, String message, String response) {
        // Passes status, message and the raw response straight through to the charge-others status
        // event.
        WalletAnalytics.trackAmazonPayChargeOthersStatus(authModel, status, message, response);
    }

    /**
     * The payments event logger under the name this tracker calls it by: PaymentAnalytics, whose
     * payment params and event sending these are.
     */
    private static final class EventLogger {
        /**
         * The single Companion every tracker goes through, so changing the logging path here
         * changes it for all events.
         */
        static final Companion Companion = new Companion();

        static final class Companion {
            /**
             * Every base64 and landed tracker gets its map from here, and they all add keys to it,
             * so the map createPaymentParams returns must accept puts.
             */
            static Map<String, Object> baseProperties(String merchantKey, String accountKey,
                    String customerId, String orderNumber, double amount) {
                return PaymentAnalytics.Companion.createPaymentParams(merchantKey, accountKey,
                        customerId, orderNumber, amount);
            }

            /**
             * The single exit point to PaymentAnalytics; the name and the mutated map are passed
             * on as they are.
             */
            static void logEvent(String name, Map<String, Object> properties) {
                PaymentAnalytics.Companion.trackEvent(name, properties);
            }
        }
    }
}
