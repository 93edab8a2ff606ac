/*
 * Runs the pay-later calls (eligibility, unlink, payment start, OTP resend, OTP payment and
 * auto-debit) through BnplRepository, always for the LAZYPAY provider. Each public method builds
 * an Rx chain that does the repository work on the io scheduler and delivers results on the
 * Android main thread. It wraps the chain in whileRunning so the shared disposables set holds the
 * subscription only while the call is alive. A per-call subscribe action fires at subscription,
 * then exactly one private handler turns the data or error into a Response for the listener,
 * several also recording analytics through BnplEventTracker. The public on… methods at the end
 * expose those private handlers to other classes.
 */
package o;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.type.BNPL;

import java.util.List;

import common.BnplRepository;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class PayLaterRequests {
    /**
     * Single instance with a private constructor; every method here is static, so the instance
     * itself carries no state.
     */
    public static final PayLaterRequests INSTANCE = new PayLaterRequests();
    /**
     * Holds the subscriptions of the calls still running; each leaves it once its call finishes or
     * fails, so a finished call's listener is not kept.
     */
    private static final CompositeDisposable disposables = new CompositeDisposable();

    private PayLaterRequests() {
    }

    /** Keeps the call's subscription in disposables from its start until it finishes or fails. */
    private static <T> Observable<T> whileRunning(Observable<T> call) {
        // A one-element array gives the lambdas, which can only capture effectively final locals,
        // a slot for the Disposable seen at subscribe time, so doFinally deletes that same one.
        final Disposable[] subscription = new Disposable[1];
        // doFinally runs after completion, error or disposal; delete takes the subscription out of
        // the set without disposing it, since the stream has already ended.
        return call.doOnSubscribe(d -> disposables.add(subscription[0] = d)).doFinally(() -> disposables.delete(subscription[0]));
    }

    /**
     * The request event is tracked before subscribing; the subscribe action passed to
     * doOnSubscribe runs when the chain is subscribed, before any data or error reaches the two
     * handlers.
     */
    public static void checkPayLaterAvailability(final String base64Request, String checksum, final ResponseListener<PayLaterAvailbilityDetails> listener) {
        BnplEventTracker.INSTANCE.trackEligibilityRequested(ExtensionsKt.asAuthModel(base64Request));
        whileRunning(BnplRepository.INSTANCE.checkEligibility(BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new AvailabilitySubscribeAction(listener))).subscribe(data -> handleAvailabilityData(listener, base64Request, data), th -> handleAvailabilityError(base64Request, listener, th));
    }

    private static final void emitLoadingAvailability(ResponseListener<PayLaterAvailbilityDetails> responseListener) {
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    /**
     * A null response or a missing eligibility block is not treated as an error: the listener gets
     * Complete with not eligible and not linked, and no result event is tracked in that case.
     */
    private static final void handleAvailabilityData(ResponseListener<PayLaterAvailbilityDetails> responseListener, String str, BnplEligibilityQuery.Data data) {
        Unit handled;
        BnplEligibilityQuery.BnplEligibility bnplEligibility = data == null ? null : data.getBnplEligibility();
        if (bnplEligibility != null) {
            // The trailing mask marks which later arguments take their declared defaults: 12 is 4
            // plus 8, covering the third and fourth arguments, so the two nulls (error code and
            // description) are placeholders.
            BnplEventTracker.trackEligibilityResult$default(BnplEventTracker.INSTANCE, ExtensionsKt.asAuthModel(str), Boolean.valueOf(bnplEligibility.isEligible()), null, null, 12);
            responseListener.onEvent(new Response.Complete(new PayLaterAvailbilityDetails(bnplEligibility.isEligible(), bnplEligibility.isLinked())));
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Complete(new PayLaterAvailbilityDetails(false, false)));
        }
    }

    /**
     * ErrorResult gives a code and description for tracking, any other throwable only its message;
     * either way the listener receives Error with the original throwable.
     */
    private static final void handleAvailabilityError(String str, ResponseListener<PayLaterAvailbilityDetails> responseListener, Throwable th) {
        if (th instanceof ErrorResult) {
            BnplEventTracker tracker = BnplEventTracker.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(str);
            Boolean isEligible = false;
            ErrorResult errorResult = (ErrorResult) th;
            tracker.trackEligibilityResult(asAuthModel, (Boolean) isEligible, errorResult.getCode(), errorResult.getDescription());
        } else {
            BnplEventTracker.trackEligibilityResult$default(BnplEventTracker.INSTANCE, ExtensionsKt.asAuthModel(str), false, null, th.getMessage(), 4);
        }
        responseListener.onEvent(new Response.Error(th));
    }

    /**
     * The auth model is decoded once here and shared by the tracking call and both callbacks,
     * rather than being decoded again in each handler as the other calls do.
     */
    public static void unlinkPayLater(String base64Request, String checksum, final ResponseListener<Boolean> isDelinkedListener) {
        final AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
        BnplEventTracker.INSTANCE.trackUnlinkRequested(asAuthModel);
        whileRunning(BnplRepository.INSTANCE.unlinkUser(BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new UnlinkSubscribeAction(isDelinkedListener))).subscribe(user -> handleUnlinkResult(asAuthModel, isDelinkedListener, user), th -> handleUnlinkError(asAuthModel, isDelinkedListener, th));
    }

    private static final void emitLoadingUnlink(ResponseListener<Boolean> responseListener) {
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    /**
     * A missing isDelinked flag counts as false both for the tracked result and for the value sent
     * to the listener.
     */
    private static final void handleUnlinkResult(AuthModel authModel, ResponseListener<Boolean> responseListener, BnplUnlinkUserMutation.BnplUnlinkUser bnplUnlinkUser) {
        BnplEventTracker tracker = BnplEventTracker.INSTANCE;
        Boolean bool = false;
        Boolean isDelinked = bnplUnlinkUser.isDelinked();
        if (isDelinked == null) {
            isDelinked = false;
        }
        BnplEventTracker.trackUnlinkResult$default(tracker, authModel, isDelinked.booleanValue(), null, null, 12);
        BnplUnlinkUserMutation.BnplUnlinkUser bnplUnlinkUser2 = bnplUnlinkUser;
        if (bnplUnlinkUser2 != null) {
            Boolean delinked = bnplUnlinkUser2.isDelinked();
            if (delinked != null) {
                bool = delinked;
            }
        }
        responseListener.onEvent(new Response.Complete(bool));
    }

    /**
     * A failed unlink reaches the listener as Complete(false), not Error, so it looks the same as
     * an unlink the service refused; only the tracked event keeps the error details.
     */
    private static final void handleUnlinkError(AuthModel authModel, ResponseListener<Boolean> responseListener, Throwable th) {
        if (th instanceof ErrorResult) {
            BnplEventTracker tracker = BnplEventTracker.INSTANCE;
            ErrorResult errorResult = (ErrorResult) th;
            tracker.trackUnlinkResult(authModel, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            BnplEventTracker.trackUnlinkResult$default(BnplEventTracker.INSTANCE, authModel, false, null, th.getMessage(), 4);
        }
        responseListener.onEvent(new Response.Complete(false));
    }

    /**
     * Unlike eligibility and unlink, no request event is tracked before starting; scopes are
     * passed to the repository unchanged.
     */
    public static void initiatePayLaterPayment(final String base64Request, String checksum, List<String> scopes, final ResponseListener<PayLaterInitiatePaymentResult> listener) {
        whileRunning(BnplRepository.INSTANCE.initiatePayment(BNPL.LAZYPAY, base64Request, checksum, scopes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new InitiatePaymentSubscribeAction(listener))).subscribe(payment -> handleInitiatePaymentResult(base64Request, listener, payment), th -> handleInitiatePaymentError(base64Request, listener, th));
    }

    private static final void emitLoadingPayment(ResponseListener<PayLaterInitiatePaymentResult> responseListener) {
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    /**
     * The tracked event gets the transaction reference and due date, while the result object takes
     * them in the opposite order, due date first.
     */
    private static final void handleInitiatePaymentResult(String str, ResponseListener<PayLaterInitiatePaymentResult> responseListener, BnplInitiatePaymentMutation.BnplInitiatePayment bnplInitiatePayment) {
        BnplEventTracker.trackInitiatePaymentResult$default(BnplEventTracker.INSTANCE, ExtensionsKt.asAuthModel(str), bnplInitiatePayment.getTxnRefNo(), bnplInitiatePayment.getDueDate(), null, null, 24);
        responseListener.onEvent(new Response.Complete(new PayLaterInitiatePaymentResult(bnplInitiatePayment.getDueDate(), bnplInitiatePayment.getTxnRefNo())));
    }

    /**
     * Tracking receives the ErrorResult code and description with null reference and due date; the
     * listener always gets Error with the original throwable.
     */
    private static final void handleInitiatePaymentError(String str, ResponseListener<PayLaterInitiatePaymentResult> responseListener, Throwable th) {
        if (th instanceof ErrorResult) {
            BnplEventTracker tracker = BnplEventTracker.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(str);
            String txnRefNo = null;
            String dueDate = null;
            ErrorResult errorResult = (ErrorResult) th;
            tracker.trackInitiatePaymentResult(asAuthModel, txnRefNo, dueDate, errorResult.getCode(), errorResult.getDescription());
        } else {
            BnplEventTracker.trackInitiatePaymentResult$default(BnplEventTracker.INSTANCE, ExtensionsKt.asAuthModel(str), null, null, th.getMessage(), null, 16);
        }
        responseListener.onEvent(new Response.Error(th));
    }

    /**
     * No analytics are recorded for a resend; the result carries the status and the remaining
     * attempt count straight from the response.
     */
    public static void resendPayLaterOtp(String transactionRefNo, String base64Request, String checksum, final ResponseListener<PayLaterInitiatePaymentResendResult> listener) {
        whileRunning(BnplRepository.INSTANCE.resendPaymentOtp(BNPL.LAZYPAY, transactionRefNo, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ResendOtpSubscribeAction(listener))).subscribe(otp -> handleResendOtpResult(listener, otp), th -> handleResendError(listener, th));
    }

    private static final void emitLoadingResend(ResponseListener<PayLaterInitiatePaymentResendResult> responseListener) {
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void handleResendOtpResult(ResponseListener<PayLaterInitiatePaymentResendResult> responseListener, BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp bnplInitiatePaymentResendOtp) {
        responseListener.onEvent(new Response.Complete(new PayLaterInitiatePaymentResendResult(bnplInitiatePaymentResendOtp.getStatus(), bnplInitiatePaymentResendOtp.getAttemptsRemaining())));
    }

    private static final void handleResendError(ResponseListener<PayLaterInitiatePaymentResendResult> responseListener, Throwable th) {
        responseListener.onEvent(new Response.Error(th));
    }

    public static void payWithOtp(String transactionRefNo, String otp, String base64Request, String checksum, final ResponseListener<PaymentResult> listener) {
        whileRunning(BnplRepository.INSTANCE.payWithOtp(transactionRefNo, otp, BNPL.LAZYPAY, base64Request, checksum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PayWithOtpSubscribeAction(listener))).subscribe(result -> handlePayWithOtpResult(listener, result), th -> handlePayWithOtpError(listener, th));
    }

    private static final void emitLoadingPayOtp(ResponseListener<PaymentResult> responseListener) {
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    /**
     * A missing payment result, or one the mapper turns into null, becomes Error with
     * ErrorResult.unknown(), so the listener still gets exactly one final event.
     */
    private static final void handlePayWithOtpResult(ResponseListener<PaymentResult> responseListener, BnplPayWithOtpMutation.BnplPayWithOtp bnplPayWithOtp) {
        Unit handled;
        BnplPayWithOtpMutation.PaymentResult paymentResult = bnplPayWithOtp.getPaymentResult();
        PaymentResult result = paymentResult == null ? null : PaymentResultMapper.fromPayWithOtpResult(paymentResult);
        if (result != null) {
            responseListener.onEvent(new Response.Complete(result));
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    private static final void handlePayWithOtpError(ResponseListener<PaymentResult> responseListener, Throwable th) {
        responseListener.onEvent(new Response.Error(th));
    }

    /**
     * Unlike the other calls, its subscribe action receives the request string as well as the
     * listener.
     */
    public static void payWithAutoDebit(String base64Request, String checksum, List<String> scopes, final ResponseListener<PaymentResult> listener) {
        whileRunning(BnplRepository.INSTANCE.autoDebitPay(BNPL.LAZYPAY, base64Request, checksum, scopes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new AutoDebitSubscribeAction(base64Request, listener))).subscribe(pay -> handleAutoDebitResult(base64Request, listener, pay), th -> handleAutoDebitError(base64Request, listener, th));
    }

    /**
     * Records the auto-debit request and then sends Loading, so for this call the request is
     * tracked at subscription rather than before the chain is built.
     */
    private static final void emitLoadingAutoDebit(String str, ResponseListener<PaymentResult> responseListener) {
        BnplEventTracker.INSTANCE.trackAutoDebitRequested(ExtensionsKt.asAuthModel(str), null, null, false);
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
    }

    /**
     * The result event is tracked before the mapped result is checked, so it is recorded even when
     * the response ends up reported as an unknown error.
     */
    private static final void handleAutoDebitResult(String str, ResponseListener<PaymentResult> responseListener, BnplAutoDebitPayMutation.BnplAutoDebitPay bnplAutoDebitPay) {
        Unit handled;
        BnplAutoDebitPayMutation.PaymentResult paymentResult = bnplAutoDebitPay.getPaymentResult();
        PaymentResult result = paymentResult == null ? null : PaymentResultMapper.fromAutoDebitResult(paymentResult);
        BnplEventTracker.trackAutoDebitResult$default(BnplEventTracker.INSTANCE, ExtensionsKt.asAuthModel(str), null, null, false, null, null, 48);
        if (result != null) {
            responseListener.onEvent(new Response.Complete(result));
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            responseListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    /**
     * ErrorResult supplies code and description to tracking; for other throwables only the message
     * is tracked, in the description position; the listener always gets Error.
     */
    private static final void handleAutoDebitError(String str, ResponseListener<PaymentResult> responseListener, Throwable th) {
        if (th instanceof ErrorResult) {
            BnplEventTracker tracker = BnplEventTracker.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(str);
            ErrorResult errorResult = (ErrorResult) th;
            tracker.trackAutoDebitResult(asAuthModel, null, null, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            BnplEventTracker.trackAutoDebitResult$default(BnplEventTracker.INSTANCE, ExtensionsKt.asAuthModel(str), null, null, false, null, th.getMessage(), 16);
        }
        responseListener.onEvent(new Response.Error(th));
    }

    /**
     * The on… methods are public pass-throughs to the private handlers; they take raw
     * ResponseListener types, so the listener's element type is not checked here.
     */
    public static void onUnlinkResult(AuthModel model, ResponseListener listener, BnplUnlinkUserMutation.BnplUnlinkUser user) {
        handleUnlinkResult(model, listener, user);
    }

    public static void onUnlinkError(AuthModel model, ResponseListener listener, Throwable th) {
        handleUnlinkError(model, listener, th);
    }

    public static void onAvailabilitySubscribe(ResponseListener listener) {
        emitLoadingAvailability(listener);
    }

    public static void onResendOtpResult(ResponseListener listener, BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp otp) {
        handleResendOtpResult(listener, otp);
    }

    public static void onAutoDebitSubscribe(String base64Request, ResponseListener listener) {
        emitLoadingAutoDebit(base64Request, listener);
    }

    public static void onAutoDebitResult(String base64Request, ResponseListener listener, BnplAutoDebitPayMutation.BnplAutoDebitPay pay) {
        handleAutoDebitResult(base64Request, listener, pay);
    }

    public static void onInitiatePaymentSubscribe(ResponseListener listener) {
        emitLoadingPayment(listener);
    }

    public static void onResendOtpSubscribe(ResponseListener listener) {
        emitLoadingResend(listener);
    }

    public static void onUnlinkSubscribe(ResponseListener listener) {
        emitLoadingUnlink(listener);
    }

    public static void onPayWithOtpSubscribe(ResponseListener listener) {
        emitLoadingPayOtp(listener);
    }
}
