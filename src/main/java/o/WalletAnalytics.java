/*
 * Builds parameter maps for wallet link, OTP, charge, recharge, payment and wallet-creation
 * analytics events and passes each map, with its event name, to
 * AnalyticsLogger.Companion.logEvent. Wallet events start from getBaseParams, add the wallet name
 * and then any extra map. Transaction events start from baseTxnParams, which reads merchant,
 * account, user and order identifiers from the AuthModel. The $default helpers read a bit mask,
 * set omitted trailing arguments to null and then delegate. The static methods at the end forward
 * to the shared INSTANCE, so every path ends in the same few builders and no state is kept between
 * calls.
 */
package o;

import com.alralin.commons.AuthModel;
import com.alralin.commons.wallets.Wallet;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The only field is the static INSTANCE, so calls need no set-up and may come in any order.
 */
public final class WalletAnalytics implements AnalyticsParamsProvider {
    /**
     * The static forwarding methods at the end of the class reach the instance methods through
     * this object.
     */
    public static final WalletAnalytics INSTANCE = new WalletAnalytics();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private WalletAnalytics() {
    }

    @Override // o.AnalyticsParamsProvider
    public HashMap<String, Object> getBaseParams(AuthModel authModel) {
        // Delegates to the interface's DefaultImpls for the common fields; callers add keys to the
        // returned map before logging it.
        return AnalyticsParamsProvider.DefaultImpls.getBaseParams(this, authModel);
    }

    /**
     * Shared path for wallet events: base params first, then walletName, then the extra map. A key
     * in map therefore replaces the same key set earlier; for example, map {walletName=X} logs X
     * instead of str2.
     */
    public final void trackWalletEvent(AuthModel authModel, String str, String str2, Map<String, Object> map) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "eventName");
        Intrinsics.checkNotNull(str2, "walletName");
        HashMap<String, Object> params = getBaseParams(authModel);
        params.put("walletName", str2);
        // A null map adds nothing; null values inside a non-null map are kept as entries with null
        // values, since HashMap allows them.
        if (map != null) {
            params.putAll(map);
        }
        AnalyticsLogger.Companion.logEvent(str, params);
    }

    // Bit 8 of the mask leaves the extra map out.
    public static void trackWalletEvent$default(WalletAnalytics analytics, AuthModel authModel, String str, String str2, Map map, int i) {
        // trackWalletLinkStart passes 8 with a null map, so map stays null; mask 0 would keep
        // whatever map the caller gave.
        if ((i & 8) != 0) {
            map = null;
        }
        analytics.trackWalletEvent(authModel, str, str2, map);
    }

    public final void trackWalletLinkStart(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // Mask 8 sends no extra map, so only the base params and walletName are logged.
        trackWalletEvent$default(this, authModel, "WalletLinkStart", str, null, 8);
    }

    public final void trackWalletOtpLanded(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // Same shape as WalletLinkStart; only the event name differs, and its lowercase spelling
        // is sent exactly as written.
        trackWalletEvent$default(this, authModel, "walletOtpLanded", str, null, 8);
    }

    public final void trackWalletOtpTimedOut(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // The timed-out and auto-read events also log only the base params and walletName.
        trackWalletEvent$default(this, authModel, "WalletOtpTimedOut", str, null, 8);
    }

    public final void trackWalletOtpAutoRead(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        trackWalletEvent$default(this, authModel, "WalletOtpAutoRead", str, null, 8);
    }

    public final void trackWalletNumberSubmitted(AuthModel authModel, String str, boolean z) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // isResend is logged as the string "true" or "false", not as a Boolean.
        trackWalletEvent(authModel, "WalletNumberSubmitted", str, MapsKt.mapOf(TuplesKt.to("isResend", String.valueOf(z))));
    }

    /**
     * Always logs the same five extra keys; their values come from the OTP-validate response or,
     * when that is null, from fixed defaults.
     */
    public final void trackWalletLinkStatus(AuthModel authModel, String str, WalletOtpValidateMutation.WalletOtpValidate walletOtpValidate) {
        Map map;
        Map map2;
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // A null response skips the lookups and falls through to the defaults map built below.
        if (walletOtpValidate == null) {
            map2 = null;
        } else {
            Pair[] pairArr = new Pair[5];
            pairArr[0] = TuplesKt.to("isLinkSuccess", walletOtpValidate.isLinked());
            pairArr[1] = TuplesKt.to("walletBalance", walletOtpValidate.getBalance());
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta;
            // If the partner meta or its nested object is absent, the value is null but the key is
            // still logged.
            pairArr[2] = TuplesKt.to("isDebitPossible", (paymentPartnerMeta == null || (asPhonePeMeta = paymentPartnerMeta.getAsPhonePeMeta()) == null) ? null : asPhonePeMeta.getDebitPossible());
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta2 = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta2;
            pairArr[3] = TuplesKt.to("isRechargePossible", (paymentPartnerMeta2 == null || (asPhonePeMeta2 = paymentPartnerMeta2.getAsPhonePeMeta()) == null) ? null : asPhonePeMeta2.getTopupPossible());
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta3 = walletOtpValidate.getPaymentPartnerMeta();
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta3;
            String displayMessage = null;
            // Same null-safe lookup as the two pairs above, written as an if-block; displayMessage
            // stays null when either level is missing.
            if (!(paymentPartnerMeta3 == null || (asPhonePeMeta3 = paymentPartnerMeta3.getAsPhonePeMeta()) == null)) {
                displayMessage = asPhonePeMeta3.getDisplayMessage();
            }
            pairArr[4] = TuplesKt.to("responseMessage", displayMessage);
            // mapOf never returns null, so map2 is non-null whenever a response was given.
            map2 = MapsKt.mapOf(pairArr);
        }
        // Reached only when walletOtpValidate was null: the flags become false, walletBalance 0.0
        // and responseMessage null.
        if (map2 == null) {
            map = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.FALSE), TuplesKt.to("isDebitPossible", Boolean.FALSE), TuplesKt.to("isRechargePossible", Boolean.FALSE), TuplesKt.to("walletBalance", Double.valueOf(0.0)), TuplesKt.to("responseMessage", null));
        } else {
            map = map2;
        }
        trackWalletEvent(authModel, "WalletLinkStatus", str, map);
    }

    public final void trackWalletLinkStatusWithKyc(AuthModel authModel, String str, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc walletValidateOtpWithKyc) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // Unlike trackWalletLinkStatus, this response must be non-null, and only two extra keys
        // are sent under the same WalletLinkStatus event name.
        Intrinsics.checkNotNull(walletValidateOtpWithKyc, "dataOtpValidateData");
        trackWalletEvent(authModel, "WalletLinkStatus", str, MapsKt.mapOf(TuplesKt.to("isLinkSuccess", walletValidateOtpWithKyc.isLinked()), TuplesKt.to("walletBalance", walletValidateOtpWithKyc.getBalance())));
    }

    public final void trackWalletNumberSubmitStatus(AuthModel authModel, String str, boolean z, String str2) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        String str3 = "WalletNumberSubmitStatus";
        // Success is boxed as a Boolean; a null str2 is still logged as a responseMessage entry
        // with a null value.
        trackWalletEvent(authModel, str3, str, MapsKt.mapOf(TuplesKt.to("Success", Boolean.valueOf(z)), TuplesKt.to("responseMessage", str2)));
    }

    /**
     * Builds the string-only map shared by transaction events: four identifiers read from
     * authModel, plus txnRefNo when str is non-null. For example, str null gives four keys and str
     * "R1" gives five.
     */
    public static HashMap<String, String> baseTxnParams(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantKey", authModel.getMerchantKey());
        hashMap.put("accountKey", authModel.getAccountKey());
        hashMap.put("userID", authModel.getCustomer().getId());
        hashMap.put("merchantOrderNo", authModel.getOrderNumber());
        if (str != null) {
            hashMap.put("txnRefNo", str);
        }
        return hashMap;
    }

    // Bits 4, 8 and 16 of the mask leave the matching trailing strings out.
    public static void trackPaymentStatusDefaults$default(WalletAnalytics analytics, AuthModel authModel, String str, String str2, String str3, String str4, int i) {
        if ((i & 4) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            str3 = null;
        }
        if ((i & 16) != 0) {
            str4 = null;
        }
        // Delegates once the mask has replaced any omitted strings with null.
        trackPaymentProcessingStatus(authModel, str, str2, str3, str4);
    }

    /**
     * str4 becomes txnRefNo through baseTxnParams. str is the required status, and str2 and str3
     * are added only when non-null, so absent values produce no key at all, unlike the wallet
     * events, which keep null-valued keys.
     */
    public static void trackPaymentProcessingStatus(AuthModel authModel, String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "status");
        HashMap<String, String> baseTxnParams = baseTxnParams(authModel, str4);
        baseTxnParams.put("paymentProcessingStatus", str);
        if (str2 != null) {
            baseTxnParams.put("paymentResponse", str2);
        }
        if (str3 != null) {
            baseTxnParams.put("paymentProcessingStatusMessage", str3);
        }
        AnalyticsLogger.Companion.logEvent("PaytmPaymentEnd", baseTxnParams);
    }

    public final void trackAmazonPayLinkStatus(AuthModel authModel, boolean z) {
        Intrinsics.checkNotNull(authModel, "authModel");
        // The wallet name comes from the enum constant's name(), so it matches the constant's
        // spelling exactly.
        String name = Wallet.AMAZONPAY.name();
        String str = "WalletLinkStatus";
        // Sends the same five keys as trackWalletLinkStatus, but every value except the link flag
        // is null.
        trackWalletEvent(authModel, str, name, MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.valueOf(z)), TuplesKt.to("walletBalance", null), TuplesKt.to("isDebitPossible", null), TuplesKt.to("isRechargePossible", null), TuplesKt.to("responseMessage", null)));
    }

    public final void trackAmazonPayChargeOthersVerify(AuthModel authModel, boolean z) {
        Intrinsics.checkNotNull(authModel, "authModel");
        // Mask 8 drops the transaction reference, so the logged result is "success" or "failed"
        // with no txnRefNo.
        trackVerifyStatusDefaults$default(this, authModel, z ? "success" : "failed", "AmazonPayChargeOthersVerifyStatus", null, 8);
    }

    public static void trackAmazonPayChargeBalanceStatus(AuthModel authModel, boolean z) {
        Intrinsics.checkNotNull(authModel, "authModel");
        HashMap<String, String> baseTxnParams = baseTxnParams(authModel, null);
        // result is fixed to "success" on this path, whatever z is.
        baseTxnParams.put("result", "success");
        // insufficientBalance is the inverse of z, written as a string: z true logs "false".
        baseTxnParams.put("insufficientBalance", String.valueOf(!z));
        AnalyticsLogger.Companion.logEvent("AmazonPayChargeBalanceStatus", baseTxnParams);
    }

    // Bit 8 of the mask leaves the transaction reference out.
    public static void trackVerifyStatusDefaults$default(WalletAnalytics analytics, AuthModel authModel, String str, String str2, String str3, int i) {
        if ((i & 8) != 0) {
            str3 = null;
        }
        trackVerifyStatus(authModel, str, str2, str3);
    }

    /**
     * Logs base transaction params plus result=str under the event name the caller chooses; a
     * non-null str3 becomes txnRefNo.
     */
    public static void trackVerifyStatus(AuthModel authModel, String str, String str2, String str3) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "status");
        Intrinsics.checkNotNull(str2, "eventName");
        HashMap<String, String> baseTxnParams = baseTxnParams(authModel, str3);
        baseTxnParams.put("result", str);
        AnalyticsLogger.Companion.logEvent(str2, baseTxnParams);
    }

    /**
     * No transaction reference is passed; statusMessage and paymentResponse are added only when
     * non-null.
     */
    public static void trackAmazonPayChargeOthersStatus(AuthModel authModel, String str, String str2, String str3) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "status");
        HashMap<String, String> baseTxnParams = baseTxnParams(authModel, null);
        baseTxnParams.put("status", str);
        if (str2 != null) {
            baseTxnParams.put("statusMessage", str2);
        }
        if (str3 != null) {
            baseTxnParams.put("paymentResponse", str3);
        }
        AnalyticsLogger.Companion.logEvent("AmazonPayChargeOthersStatus", baseTxnParams);
    }

    public final void trackAmazonPayDelinkStart(AuthModel authModel) {
        Intrinsics.checkNotNull(authModel, "authModel");
        String name = Wallet.AMAZONPAY.name();
        String str = "WalletDelinkStart";
        // Mask 8 again means no extra map.
        trackWalletEvent$default(this, authModel, str, name, null, 8);
    }

    public static void trackAmazonPayChargeBalanceInit(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "chargeTransactionId");
        // The charge transaction id is required here and is logged as txnRefNo.
        AnalyticsLogger.Companion.logEvent("AmazonPayChargeBalanceInit", baseTxnParams(authModel, str));
    }

    public static void trackAmazonPayChargeOthersInit(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "transactionId");
        AnalyticsLogger.Companion.logEvent("AmazonPayChargeOthersInit", baseTxnParams(authModel, str));
    }

    public static void trackAmazonPayLinkAuth(AuthModel authModel) {
        Intrinsics.checkNotNull(authModel, "authModel");
        // Only the four identifier keys are sent, because no reference is passed.
        AnalyticsLogger.Companion.logEvent("AmazonPayLinkAuth", baseTxnParams(authModel, null));
    }

    public static void trackPaytmPaymentInit(AuthModel authModel) {
        Intrinsics.checkNotNull(authModel, "authModel");
        AnalyticsLogger.Companion.logEvent("PaytmPaymentInit", baseTxnParams(authModel, null));
    }

    public static void trackPaytmPaymentStart(AuthModel authModel, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "transactionRefNumber");
        // The reference number is required and becomes txnRefNo.
        AnalyticsLogger.Companion.logEvent("PaytmPaymentStart", baseTxnParams(authModel, str));
    }

    public final void trackWalletChargeStart(AuthModel authModel, String str, Double d) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // A null balance is still logged, as a walletBalance entry with a null value.
        trackWalletEvent(authModel, "WalletChargeStart", str, MapsKt.mapOf(TuplesKt.to("walletBalance", d)));
    }

    public final void trackWalletChargeStatus(AuthModel authModel, String str, boolean z, String str2) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        trackWalletEvent(authModel, "WalletChargeStatus", str, MapsKt.mapOf(TuplesKt.to("isChargeSuccess", Boolean.valueOf(z)), TuplesKt.to("responseMessage", str2)));
    }

    public final void trackWalletRechargeStart(AuthModel authModel, String str, Double d) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        trackWalletEvent(authModel, "WalletRechargeStart", str, MapsKt.mapOf(TuplesKt.to("rechargeAmount", d)));
    }

    public final void trackWalletRechargeStatus(AuthModel authModel, String str, boolean z, String str2, Double d) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "walletName");
        // Three extra keys are sent; responseMessage and rechargeAmount may be null and are kept
        // as null entries.
        trackWalletEvent(authModel, "WalletRechargeStatus", str, MapsKt.mapOf(TuplesKt.to("isRechargeSuccess", Boolean.valueOf(z)), TuplesKt.to("responseMessage", str2), TuplesKt.to("rechargeAmount", d)));
    }

    /**
     * Base params plus a fixed ALRALIN wallet name and the eligibility flag; each caller adds its
     * own keys on top.
     */
    private final HashMap<String, Object> alraLinParams(AuthModel authModel, boolean z) {
        // walletName is put after the base params, so it replaces any walletName the base map
        // already holds.
        HashMap<String, Object> params = getBaseParams(authModel);
        params.put("walletName", Wallet.ALRALIN.name());
        params.put("is_jit_eligible", Boolean.valueOf(z));
        return params;
    }

    public final void trackCreateWalletOtpLanded(AuthModel authModel, boolean z, Double d) {
        Intrinsics.checkNotNull(authModel, "authModel");
        HashMap<String, Object> alraLinParams = alraLinParams(authModel, z);
        // withdrawalAmount is read from authModel, not passed in, so it reflects the model's
        // current amount.
        alraLinParams.put("withdrawalAmount", authModel.getAmount());
        alraLinParams.put("dream11winningsBalance", d);
        AnalyticsLogger.Companion.logEvent("CreateWalletOTPLanded", alraLinParams);
    }

    public final void trackCreateWalletOtpInteracted(AuthModel authModel, String str, Boolean bool, boolean z, Double d) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "interaction");
        HashMap<String, Object> alraLinParams = alraLinParams(authModel, z);
        alraLinParams.put("withdrawalAmount", authModel.getAmount());
        alraLinParams.put("selection", str);
        // bool may be null, and that null is kept as the isOtpAutoRead value.
        alraLinParams.put("isOtpAutoRead", bool);
        alraLinParams.put("dream11winningsBalance", d);
        AnalyticsLogger.Companion.logEvent("CreateWalletOTPInteracted", alraLinParams);
    }

    public final void trackOtpError(AuthModel authModel, boolean z, String str) {
        Intrinsics.checkNotNull(authModel, "authModel");
        Intrinsics.checkNotNull(str, "source");
        HashMap<String, Object> alraLinParams = alraLinParams(authModel, z);
        alraLinParams.put("source", str);
        AnalyticsLogger.Companion.logEvent("OTPError", alraLinParams);
    }

    public final void trackCreatingWalletScreenLanded(AuthModel authModel, boolean z) {
        Intrinsics.checkNotNull(authModel, "authModel");
        AnalyticsLogger.Companion.logEvent("CreatingWalletScreenLanded", alraLinParams(authModel, z));
    }

    // Bits 64, 128 and 256 of the mask leave the matching trailing balances out.
    public static void trackOnboardingStatusDefaults$default(WalletAnalytics analytics, AuthModel authModel, boolean z, String str, boolean z2, String str2, Double d, Double d2, Double d3, Double d4, int i) {
        // Example: mask 448 (64+128+256) sets all three trailing balances to null, while mask 64
        // sets only d2 to null and keeps d3 and d4.
        analytics.trackCreateWalletOnboardingStatusLanded(authModel, z, str, z2, str2, d, (i & 64) != 0 ? null : d2, (i & 128) != 0 ? null : d3, (i & 256) != 0 ? null : d4);
    }

    public final void trackCreateWalletOnboardingStatusLanded(AuthModel authModel, boolean z, String str, boolean z2, String str2, Double d, Double d2, Double d3, Double d4) {
        Intrinsics.checkNotNull(authModel, "authModel");
        HashMap<String, Object> alraLinParams = alraLinParams(authModel, z);
        alraLinParams.put("totalWalletBalance", d);
        alraLinParams.put("dreamXwalletBalance", d2);
        alraLinParams.put("bonus", d4);
        alraLinParams.put("dream11winningsBalance", d3);
        // Here status is the string "success" or "failure", whereas the Interacted event logs
        // status as a Boolean.
        alraLinParams.put("status", z2 ? "success" : "failure");
        alraLinParams.put("withdrawalAmount", authModel.getAmount());
        alraLinParams.put("errorType", str2);
        alraLinParams.put("wrapperOrderId", str);
        AnalyticsLogger.Companion.logEvent("CreateWalletOnboardingStatusLanded", alraLinParams);
    }

    // Bits 64, 128 and 256 of the mask leave the matching trailing balances out.
    public static void trackOnboardingInteractedDefaults$default(WalletAnalytics analytics, AuthModel authModel, boolean z, String str, String str2, boolean z2, Double d, Double d2, Double d3, Double d4, int i) {
        analytics.trackCreateWalletOnboardingStatusInteracted(authModel, z, str, str2, z2, d, (i & 64) != 0 ? null : d2, (i & 128) != 0 ? null : d3, (i & 256) != 0 ? null : d4);
    }

    public final void trackCreateWalletOnboardingStatusInteracted(AuthModel authModel, boolean z, String str, String str2, boolean z2, Double d, Double d2, Double d3, Double d4) {
        Intrinsics.checkNotNull(authModel, "authModel");
        HashMap<String, Object> alraLinParams = alraLinParams(authModel, z);
        alraLinParams.put("selection", str);
        alraLinParams.put("wrapperOrderId", str2);
        // Boolean status, unlike the string form used by the Landed event above.
        alraLinParams.put("status", Boolean.valueOf(z2));
        alraLinParams.put("withdrawalAmount", authModel.getAmount());
        alraLinParams.put("totalWalletBalance", d);
        alraLinParams.put("dreamXwalletBalance", d2);
        alraLinParams.put("dream11winningsBalance", d3);
        alraLinParams.put("bonus", d4);
        AnalyticsLogger.Companion.logEvent("CreateWalletOnboardingStatusInteracted", alraLinParams);
    }

    // The wallet parts' names for the events above.

    public static void trackOtpSend(AuthModel authModel, String walletName, boolean isResend) {
        // These static aliases do no null checks of their own; the checks in the instance methods
        // they call still run.
        INSTANCE.trackWalletNumberSubmitted(authModel, walletName, isResend);
    }

    public static void trackOtpRequested(AuthModel authModel, String walletName, boolean isResend) {
        INSTANCE.trackWalletNumberSubmitted(authModel, walletName, isResend);
    }

    public static void logOtpRequested(AuthModel authModel, String walletName, boolean isResend) {
        INSTANCE.trackWalletNumberSubmitted(authModel, walletName, isResend);
    }

    /**
     * Both OTP-sent aliases log WalletNumberSubmitStatus with Success and responseMessage.
     */
    public static void trackOtpSent(AuthModel authModel, String walletName, boolean success, String status) {
        INSTANCE.trackWalletNumberSubmitStatus(authModel, walletName, success, status);
    }

    public static void logOtpSent(AuthModel authModel, String walletName, boolean success, String status) {
        INSTANCE.trackWalletNumberSubmitStatus(authModel, walletName, success, status);
    }

    /**
     * A null validate logs the default false and 0.0 values from trackWalletLinkStatus.
     */
    public static void trackOtpVerified(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate validate) {
        INSTANCE.trackWalletLinkStatus(authModel, walletName, validate);
    }

    public static void logOtpValidated(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate validate) {
        INSTANCE.trackWalletLinkStatus(authModel, walletName, validate);
    }

    /**
     * Passes a null map, so only the base params and walletName are logged under the given event
     * name.
     */
    public static void track(AuthModel authModel, String eventName, String walletName) {
        INSTANCE.trackWalletEvent(authModel, eventName, walletName, null);
    }

    public static void trackEvent(AuthModel authModel, String eventName, String walletName) {
        INSTANCE.trackWalletEvent(authModel, eventName, walletName, null);
    }

    public static void logEvent(AuthModel authModel, String eventName, String walletName) {
        INSTANCE.trackWalletEvent(authModel, eventName, walletName, null);
    }

    /**
     * Keys in map override walletName and the base params, as in trackWalletEvent.
     */
    public static void logEvent(AuthModel authModel, String eventName, String walletName, Map<String, Object> map) {
        INSTANCE.trackWalletEvent(authModel, eventName, walletName, map);
    }

    public static void trackLinkWalletScreen(AuthModel authModel, String walletName) {
        INSTANCE.trackWalletLinkStart(authModel, walletName);
    }

    public static void trackAddMoneyStarted(AuthModel authModel, String walletName, double amount) {
        // The primitive amount is boxed to a Double, so rechargeAmount is never null on this path.
        INSTANCE.trackWalletRechargeStart(authModel, walletName, amount);
    }

    public static void trackAddMoneyFailed(AuthModel authModel, String walletName, boolean success, String message, double amount) {
        // success is forwarded unchanged, so true logs isRechargeSuccess true.
        INSTANCE.trackWalletRechargeStatus(authModel, walletName, success, message, amount);
    }

    public static void logAutoDebitStart(AuthModel authModel, String walletName, Double balance) {
        // A null balance is passed through and logged as a null walletBalance.
        INSTANCE.trackWalletChargeStart(authModel, walletName, balance);
    }

    public static void log(AuthModel authModel, String walletName, boolean success, String message) {
        // Logs WalletChargeStatus with isChargeSuccess and responseMessage.
        INSTANCE.trackWalletChargeStatus(authModel, walletName, success, message);
    }

    public static void trackWalletFlow(AuthModel authModel, boolean isJit) {
        // Logs the screen-landed event with only the shared creation params.
        INSTANCE.trackCreatingWalletScreenLanded(authModel, isJit);
    }

    public static void trackWalletScreen(AuthModel authModel, boolean isJit, String orderId, boolean success, String errorType, Double totalBalance) {
        // The three trailing balances are passed as null, the same result as the $default helper
        // with mask 448.
        INSTANCE.trackCreateWalletOnboardingStatusLanded(authModel, isJit, orderId, success, errorType, totalBalance, null, null, null);
    }

    public static void trackWalletAction(AuthModel authModel, boolean isJit, String selection, String orderId, boolean success, Double totalBalance) {
        // As above, the three trailing balances are null, so only the total balance is logged.
        INSTANCE.trackCreateWalletOnboardingStatusInteracted(authModel, isJit, selection, orderId, success, totalBalance, null, null, null);
    }
}
