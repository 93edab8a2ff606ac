/*
 * Every public method builds a new map from params, adds its own keys and sends it once under a
 * fixed name. The result events decide success in different ways. Eligibility and auto-debit
 * succeed when both error fields are null. Unlink follows isDelinked, and payment initiation
 * succeeds when txnRefNo is non-null. So for unlink and payment initiation, the result key and the
 * error keys are set independently. The $default helpers clear only the optional error arguments.
 * For example, trackInitiatePaymentResult$default with mask 24 (8 | 16) drops both error values,
 * whatever was passed.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.Map;

/**
 * Pay-later (BNPL) steps as payment analytics events, sent through PaymentAnalytics: each event
 * carries the payment params of the request (PaymentAnalytics.createPaymentParams) and the step's
 * own keys. A failed step adds the error code and description where they are known. The
 * trackX$default forms take a mask of the arguments left out (bit n for the n-th argument after
 * the tracker), which count as null.
 */
public final class BnplEventTracker {
    public static final BnplEventTracker INSTANCE = new BnplEventTracker();

    private BnplEventTracker() {
    }

    /**
     * Callers add keys to the returned map, so createPaymentParams has to return a mutable map. If
     * getCustomer() returns null, this line throws before any event is sent.
     */
    private static Map<String, Object> params(AuthModel authModel) {
        return PaymentAnalytics.Companion.createPaymentParams(authModel.getMerchantKey(),
                authModel.getAccountKey(), authModel.getCustomer().getId(),
                authModel.getOrderNumber(), authModel.getAmount());
    }

    private static void send(String name, Map<String, Object> params) {
        PaymentAnalytics.Companion.trackEvent(name, params);
    }

    /**
     * Writes result as the string success or failed. An error key is added only when its value is
     * non-null, so an absent key means the argument was null.
     */
    private static void putResult(Map<String, Object> params, boolean success, String errorCode,
            String errorDescription) {
        params.put("result", success ? "success" : "failed");
        if (errorCode != null) {
            params.put("errorCode", errorCode);
        }
        if (errorDescription != null) {
            params.put("errorDescription", errorDescription);
        }
    }

    public final void trackEligibilityRequested(AuthModel authModel) {
        send("BnplEligibilityInit", params(authModel));
    }

    public final void trackEligibilityResult(AuthModel authModel, Boolean isEligible,
            String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        // isEligible is put even when it is null, so the key is always present.
        params.put("isEligible", isEligible);
        // isEligible plays no part in the result, so an ineligible answer with no error fields
        // still reports success.
        putResult(params, errorCode == null && errorDescription == null, errorCode, errorDescription);
        send("BnplEligibilityStatus", params);
    }

    public static void trackEligibilityResult$default(BnplEventTracker tracker, AuthModel authModel,
            Boolean isEligible, String errorCode, String errorDescription, int mask) {
        // Bit 4 clears errorCode and bit 8 clears errorDescription. Bits 1 and 2, for authModel
        // and isEligible, are never read.
        if ((mask & 4) != 0) {
            errorCode = null;
        }
        if ((mask & 8) != 0) {
            errorDescription = null;
        }
        tracker.trackEligibilityResult(authModel, isEligible, errorCode, errorDescription);
    }

    public final void trackUnlinkRequested(AuthModel authModel) {
        send("BnplDelinkInit", params(authModel));
    }

    public final void trackUnlinkResult(AuthModel authModel, boolean isDelinked, String errorCode,
            String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("isDelinked", isDelinked);
        // isDelinked alone decides the result, so false with no error fields reports failed, and
        // true with an error code reports success plus that code.
        putResult(params, isDelinked, errorCode, errorDescription);
        send("BnplDelinkStatus", params);
    }

    public static void trackUnlinkResult$default(BnplEventTracker tracker, AuthModel authModel,
            boolean isDelinked, String errorCode, String errorDescription, int mask) {
        if ((mask & 4) != 0) {
            errorCode = null;
        }
        if ((mask & 8) != 0) {
            errorDescription = null;
        }
        tracker.trackUnlinkResult(authModel, isDelinked, errorCode, errorDescription);
    }

    public final void trackInitiatePaymentResult(AuthModel authModel, String txnRefNo,
            String dueDate, String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("txnRefNo", txnRefNo);
        params.put("dueDate", dueDate);
        // Example: txnRefNo "T1" with errorCode "E" gives result success together with errorCode
        // E, while a null txnRefNo gives failed even with no errors. dueDate is put even when
        // null.
        putResult(params, txnRefNo != null, errorCode, errorDescription);
        send("BnplInitiatePaymentStatus", params);
    }

    public static void trackInitiatePaymentResult$default(BnplEventTracker tracker,
            AuthModel authModel, String txnRefNo, String dueDate, String errorCode,
            String errorDescription, int mask) {
        // Here the error arguments are the fourth and fifth after the tracker, so their bits are 8
        // and 16 rather than 4 and 8.
        if ((mask & 8) != 0) {
            errorCode = null;
        }
        if ((mask & 16) != 0) {
            errorDescription = null;
        }
        tracker.trackInitiatePaymentResult(authModel, txnRefNo, dueDate, errorCode, errorDescription);
    }

    public final void trackAutoDebitRequested(AuthModel authModel, String txnRefNo, String status,
            boolean withOtp) {
        Map<String, Object> params = params(authModel);
        params.put("txnRefNo", txnRefNo);
        params.put("status", status);
        params.put("withOtp", withOtp);
        // The init event carries no result or error keys; only the status event below adds them.
        send("BnplAutoDebitInit", params);
    }

    public final void trackAutoDebitResult(AuthModel authModel, String txnRefNo, String status,
            boolean withOtp, String errorCode, String errorDescription) {
        Map<String, Object> params = params(authModel);
        params.put("txnRefNo", txnRefNo);
        params.put("status", status);
        params.put("withOtp", withOtp);
        // status plays no part in the result; only the two error fields decide it.
        putResult(params, errorCode == null && errorDescription == null, errorCode, errorDescription);
        send("BnplAutoDebitStatus", params);
    }

    public static void trackAutoDebitResult$default(BnplEventTracker tracker, AuthModel authModel,
            String txnRefNo, String status, boolean withOtp, String errorCode,
            String errorDescription, int mask) {
        // errorCode and errorDescription are the fifth and sixth arguments, so bits 16 and 32
        // apply; mask 48 clears both.
        if ((mask & 16) != 0) {
            errorCode = null;
        }
        if ((mask & 32) != 0) {
            errorDescription = null;
        }
        tracker.trackAutoDebitResult(authModel, txnRefNo, status, withOtp, errorCode, errorDescription);
    }
}
