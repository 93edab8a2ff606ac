/*
 * Runs a wallet charge through a web-view activity and turns its outcome into events for a
 * ResponseListener. Instrument stores the listener, sends Loading and starts the activity with
 * request code 787; when there is no token it sends an unknown error instead. The host must pass
 * activity results to handleActivityResult. That method decodes the JSON result extra, reports the
 * outcome and net amount through findDependents.$values.InstrumentAction, then sends Complete or
 * Error to the stored listener. $values disposes the CompositeDisposable.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class isCenterConnection implements Carousel$$ExternalSyntheticLambda0
{
    /**
     * Encoded request that asAuthModel decodes each time the amount or the report model is needed.
     */
    private final String base64Request;
    private final Double deduction;
    private final CompositeDisposable disposable;
    private ResponseListener<PaymentResult> resultListener;
    private final String token;
    
    public isCenterConnection(final String base64Request, final String checksum, final String token, final Double deduction) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.base64Request = base64Request;
        this.token = token;
        this.deduction = deduction;
        this.disposable = new CompositeDisposable();
    }
    
    /**
     * Subtracts the deduction from the amount in the decoded request, counting a null deduction as
     * zero; amount 500.0 with deduction 50.0 gives 450.0, and with no deduction the result is
     * 500.0.
     */
    private final double computeNetAmount() {
        final double doubleValue = ExtensionsKt.asAuthModel(this.base64Request).getAmount();
        final Number deduction = this.deduction;
        double doubleValue2;
        if (deduction == null) {
            doubleValue2 = 0.0;
        }
        else {
            doubleValue2 = deduction.doubleValue();
        }
        return doubleValue - doubleValue2;
    }
    
    public final String getBase64Request() {
        return this.base64Request;
    }
    
    @Override
    public void Instrument(final Activity activity, final ResponseListener<PaymentResult> chargeWalletListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(chargeWalletListener, "chargeWalletListener");
        this.resultListener = chargeWalletListener;
        // Loading is sent before the token check, so the listener sees Loading even when the next
        // event is the immediate error.
        chargeWalletListener.onEvent((Response)Response.Loading.INSTANCE);
        final String token = this.token;
        Unit launched;
        if (token == null) {
            launched = null;
        }
        else {
            final MobikwikWebViewActivity.Instrument companion = MobikwikWebViewActivity.valueOf;
            // 787 is the request code answered in handleActivityResult
            activity.startActivityForResult(MobikwikWebViewActivity.Instrument.Instrument((Context)activity, token), 787);
            launched = Unit.INSTANCE;
        }
        // launched is null only when the token is null; no activity was started, so the listener
        // gets an unknown error in place of a result.
        if (launched == null) {
            chargeWalletListener.onEvent((Response)new Response.Error(ErrorResult.Companion.unknown()));
        }
    }
    
    public final void handleActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Any other request code is ignored and sends no event. The -1 below is
        // Activity.RESULT_OK.
        if (requestCode == 787) {
            Unit handled = null;
            if (resultCode == -1) {
                String stringExtra;
                if (intent == null) {
                    stringExtra = null;
                }
                else {
                    stringExtra = intent.getStringExtra("result");
                }
                Result result;
                if (stringExtra == null) {
                    result = null;
                }
                else {
                    // The result extra is JSON. With no intent or no extra, result stays null and
                    // the failure path below runs.
                    result = new Gson().fromJson(stringExtra, Result.class);
                }
                if (result != null) {
                    final Object data = result.getData();
                    if (data != null) {
                        // getData yields a plain Object, so it is written back to JSON and read
                        // again as PaymentResult to get typed fields.
                        final String json = new Gson().toJson(data, (Type)Object.class);
                        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, T::class.java)");
                        final PaymentResult paymentResult = new Gson().fromJson(json, PaymentResult.class);
                        final findDependents value = findDependents.$values;
                        final AuthModel asAuthModel = ExtensionsKt.asAuthModel(this.getBase64Request());
                        final String name = Wallet.MOBIKWIK.name();
                        final Number status = paymentResult.getStatus();
                        // Success is reported only when the status is present and equals 1. A null
                        // status counts as failure, but Complete is still sent with the decoded
                        // PaymentResult.
                        value.InstrumentAction(asAuthModel, name, status != null && status.intValue() == 1, null, Double.valueOf(this.computeNetAmount()));
                        final ResponseListener<PaymentResult> listener = this.resultListener;
                        if (listener != null) {
                            listener.onEvent((Response)new Response.Complete<>(paymentResult));
                            handled = Unit.INSTANCE;
                        }
                    }
                }
                // handled is set only when Complete reaches a listener. Otherwise, including when
                // the result or its data is missing, a failed charge is reported and the listener
                // gets an unknown error.
                if (handled == null) {
                    findDependents.$values.InstrumentAction(ExtensionsKt.asAuthModel(this.getBase64Request()), Wallet.MOBIKWIK.name(), false, null, Double.valueOf(this.computeNetAmount()));
                    final ResponseListener<PaymentResult> listener = this.resultListener;
                    if (listener != null) {
                        listener.onEvent((Response)new Response.Error(ErrorResult.Companion.unknown()));
                    }
                }
            }
            else {
                // Every non-OK result is reported as a failed charge before the intent is read.
                findDependents.$values.InstrumentAction(ExtensionsKt.asAuthModel(this.base64Request), Wallet.MOBIKWIK.name(), false, null, Double.valueOf(this.computeNetAmount()));
                // With no intent or no result extra, this path sends no event to the listener.
                if (intent != null && intent.hasExtra("result")) {
                    final String stringExtra2 = intent.getStringExtra("result");
                    Result result;
                    if (stringExtra2 == null) {
                        result = null;
                    }
                    else {
                        result = new Gson().fromJson(stringExtra2, Result.class);
                    }
                    if (result != null) {
                        final ErrorResult error = result.getError();
                        if (error != null) {
                            final ResponseListener<PaymentResult> listener = this.resultListener;
                            if (listener != null) {
                                // The code and description are copied into a new ErrorResult
                                // before it is sent.
                                listener.onEvent((Response)new Response.Error(new ErrorResult(error.getCode(), error.getDescription())));
                                handled = Unit.INSTANCE;
                            }
                        }
                    }
                    // If the extra yields no error object, the path still ends with an unknown
                    // error, provided a listener is set.
                    if (handled == null) {
                        final ResponseListener<PaymentResult> listener = this.resultListener;
                        if (listener != null) {
                            listener.onEvent((Response)new Response.Error(ErrorResult.Companion.unknown()));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Disposes the CompositeDisposable instance created in the constructor.
     */
    @Override
    public void $values() {
        this.disposable.dispose();
    }
}
