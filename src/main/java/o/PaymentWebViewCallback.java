/*
 * Starts a web-view payment activity for a wallet charge and turns the activity result into
 * listener events and tracking calls. chargeWallet stores the listener and emits Loading. It then
 * launches the web view with request code 1511, or emits an unknown error at once when no url was
 * given. The hosting activity must forward its onActivityResult here. That method parses the
 * "result" extra as JSON, reports Complete or Error to the stored listener, and records the
 * outcome with PaymentTracker using the request amount minus the discount.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import shared.NoResult;
import io.reactivex.disposables.CompositeDisposable;

public final class PaymentWebViewCallback implements WalletCharger {
    private final String base64Request;
    /**
     * Set only by chargeWallet; while it is null, results still get tracked but no listener hears
     * them.
     */
    private ResponseListener<PaymentResult> listener;
    private final CompositeDisposable disposable;
    /**
     * Nullable; getAmountDifference treats null as 0.
     */
    private final Double discount;
    private final String url;

    /**
     * url may be null, in which case chargeWallet reports an error instead of launching anything.
     */
    public PaymentWebViewCallback(String base64Request, String checksum, String url, Double discount) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.base64Request = base64Request;
        this.url = url;
        this.discount = discount;
        this.disposable = new CompositeDisposable();
    }

    public final String getBase64Request() {
        return this.base64Request;
    }

    @Override
    public final void chargeWallet(Activity activity, ResponseListener<PaymentResult> responseListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(responseListener, "chargeWalletListener");
        this.listener = responseListener;
        // Loading is sent before the launch, so the listener sees it even when an error follows at
        // once.
        responseListener.onEvent((Response) Response.Loading.INSTANCE);
        String pageUrl = this.url;
        NoResult launched;
        if (pageUrl == null) {
            launched = null;
        } else {
            AlraLinWebViewActivity.Companion companion = AlraLinWebViewActivity.Companion;
            // 1511 is the request code that onActivityResult matches; results for any other code
            // are ignored there.
            activity.startActivityForResult(companion.createIntent((Context) activity, pageUrl), 1511);
            launched = NoResult.INSTANCE;
        }
        // launched stays null only when url was null.
        if (launched == null) {
            responseListener.onEvent((Response) new Response.Error((Throwable) ErrorResult.Companion.unknown()));
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String json;
        if (requestCode == 1511) {
            NoResult handled = null;
            // -1 is Activity.RESULT_OK; only this path can produce a Complete event.
            if (resultCode == -1) {
                if (intent == null) {
                    json = null;
                } else {
                    json = intent.getStringExtra("result");
                }
                Result result = json == null ? null : new Gson().fromJson(json, Result.class);
                Object data = result == null ? null : result.getData();
                if (data != null) {
                    // The untyped data is written back to JSON and parsed again, which turns it
                    // into a PaymentResult.
                    PaymentResult paymentResult = new Gson().fromJson(new Gson().toJson(data, (Type) Object.class), PaymentResult.class);
                    // For tracking, the payment counts as successful only when status is 1; a null
                    // status counts as failed.
                    PaymentTracker.INSTANCE.trackPayment(ExtensionsKt.asAuthModel(getBase64Request()), Wallet.ALRALIN.name(), paymentResult.getStatus() != null && paymentResult.getStatus().intValue() == 1, (String) null, Double.valueOf(getAmountDifference()));
                    ResponseListener<PaymentResult> responseListener = this.listener;
                    if (responseListener != null) {
                        responseListener.onEvent((Response) new Response.Complete<>(paymentResult));
                        handled = NoResult.INSTANCE;
                    }
                }
                // handled is still null when the extra, the parsed result, its data or the
                // listener is missing; the payment is then tracked as failed, and the listener, if
                // present, gets an unknown error.
                if (handled == null) {
                    PaymentTracker.INSTANCE.trackPayment(ExtensionsKt.asAuthModel(getBase64Request()), Wallet.ALRALIN.name(), false, (String) null, Double.valueOf(getAmountDifference()));
                    ResponseListener<PaymentResult> responseListener = this.listener;
                    if (responseListener != null) {
                        responseListener.onEvent((Response) new Response.Error((Throwable) ErrorResult.Companion.unknown()));
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other result code is tracked as failed. Without a usable "result" extra the
            // listener gets an unknown error.
            PaymentTracker.INSTANCE.trackPayment(ExtensionsKt.asAuthModel(this.base64Request), Wallet.ALRALIN.name(), false, (String) null, Double.valueOf(getAmountDifference()));
            boolean hasResult = false;
            if (intent != null && intent.hasExtra("result")) {
                hasResult = true;
            }
            if (hasResult) {
                String resultJson = intent.getStringExtra("result");
                Result errorResult = resultJson == null ? null : new Gson().fromJson(resultJson, Result.class);
                ErrorResult error = errorResult == null ? null : errorResult.getError();
                // Only an error object in the returned JSON is passed on, as a new ErrorResult
                // carrying its code and description; otherwise the listener gets an unknown error.
                if (error != null) {
                    ResponseListener<PaymentResult> responseListener = this.listener;
                    if (responseListener != null) {
                        responseListener.onEvent((Response) new Response.Error((Throwable) new ErrorResult(error.getCode(), error.getDescription())));
                        handled = NoResult.INSTANCE;
                    }
                }
                if (handled == null) {
                    ResponseListener<PaymentResult> responseListener = this.listener;
                    if (responseListener != null) {
                        responseListener.onEvent((Response) new Response.Error((Throwable) ErrorResult.Companion.unknown()));
                    }
                }
            } else {
                ResponseListener<PaymentResult> responseListener = this.listener;
                if (responseListener != null) {
                    responseListener.onEvent((Response) new Response.Error((Throwable) ErrorResult.Companion.unknown()));
                }
            }
        }
    }

    /**
     * The amount is decoded from base64Request on each call. Example: amount 100.0 with discount
     * 10.0 gives 90.0; with a null discount it gives 100.0.
     */
    private final double getAmountDifference() {
        double amount = ExtensionsKt.asAuthModel(this.base64Request).getAmount();
        Double discount = this.discount;
        return amount - (discount == null ? 0.0d : discount.doubleValue());
    }

    @Override
    public final void release() {
        this.disposable.dispose();
    }
}
