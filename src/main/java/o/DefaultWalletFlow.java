/*
 * Bundles the helper objects of one wallet payment, each built once in the constructor from the
 * same request string and checksum, and hands them out through getters. fetchDetails asks for
 * wallet details off the main thread and reports back to the listener on the main thread: a
 * Loading event when the call is subscribed, then a Complete event carrying the details, or an
 * Error event on failure. Every fetch subscription is held in one CompositeDisposable, so release,
 * which also dismisses the dialog and releases each helper, cancels fetches still running. Call
 * release last, since RxJava disposes at once anything added to a disposed CompositeDisposable.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultWalletFlow implements WalletFlow, PaymentActions {
  /**
   * Read only through getDialog; release dismisses it only when it is non-null.
   */
  private LoadingDialog dialog;
  private final ActivityResultHandler resultHandler;
  private final CurrencyHolder currency;
  private final FlowHandler flow;
  private final LimitsHolder limits;
  private final WalletDetailsCallback detailsCallback;
  private final Resettable resettable;
  /**
   * Collects every fetchDetails subscription so that release can cancel them together.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public DefaultWalletFlow(Activity activity, Integer requestCode, String base64Request, String checksum,
                         ArrayList<String> sessionIds, String transactionId, Double mAmount) {
    // Only base64Request and checksum are checked for null; the other arguments go to the helpers
    // unchecked.
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    // Each helper gets the same base64Request and checksum; the casts fix each concrete class to
    // the role its getter exposes.
    this.resultHandler = (ActivityResultHandler) new PaymentWebViewCallback(base64Request, checksum, transactionId, mAmount);
    this.currency = (CurrencyHolder) new WalletDelinkFlow(base64Request, checksum);
    this.flow = (FlowHandler) new app.WalletAutoDebitHandler(activity, requestCode, base64Request, checksum, sessionIds, mAmount);
    this.limits = (LimitsHolder) new WalletLinkFlow(base64Request, checksum);
    this.detailsCallback = (WalletDetailsCallback) new DefaultWalletDetailsCallback(base64Request, checksum);
    this.resettable = (Resettable) new ActivityResettable(activity, requestCode, base64Request, checksum, mAmount);
  }

  @Override
  public final LoadingDialog getDialog() {
    return this.dialog;
  }

  @Override
  public final ActivityResultHandler getResultHandler() {
    return this.resultHandler;
  }

  @Override
  public final CurrencyHolder getCurrency() {
    return this.currency;
  }

  @Override
  public final FlowHandler getFlow() {
    return this.flow;
  }

  @Override
  public final LimitsHolder getLimits() {
    return this.limits;
  }

  @Override
  public final WalletDetailsCallback getDetailsCallback() {
    return this.detailsCallback;
  }

  @Override
  public final Resettable getResettable() {
    return this.resettable;
  }

  @Override
  public final void fetchDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(listener, "listener");
    // The amount sent is read from the request itself through asAuthModel, not taken from a
    // parameter. Work runs on the IO scheduler and is observed on the main thread; doOnSubscribe
    // emits Loading before any result, after which results map to Complete and failures to Error.
    this.disposables.add(WalletService.getWalletDetails(WalletService.DEFAULT, base64Request, checksum, Wallet.ALRALIN, Double.valueOf(ExtensionsKt.asAuthModel(base64Request).getAmount()), DeviceInfo.getDeviceId(), null, 32).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> onLoading(listener)).subscribe(details -> {
      onComplete(listener, details);
    }, e -> {
      onError(listener, e);
    }));
  }

  /**
   * Wraps the start of a subscription as Response.Loading; emitLoading reuses it.
   */
  private static final void onLoading(ResponseListener responseListener) {
    Intrinsics.checkNotNullParameter(responseListener, "$listener");
    responseListener.onEvent(Response.Loading.INSTANCE);
  }

  private static final void onComplete(ResponseListener responseListener, WalletDetails walletDetails) {
    Intrinsics.checkNotNullParameter(responseListener, "$listener");
    responseListener.onEvent(new Response.Complete<>(walletDetails));
  }

  /**
   * Wraps the failure in Response.Error, passing the Throwable on unchanged.
   */
  private static final void onError(ResponseListener responseListener, Throwable th) {
    Intrinsics.checkNotNullParameter(responseListener, "$listener");
    Intrinsics.checkNotNullExpressionValue(th, "it");
    responseListener.onEvent(new Response.Error(th));
  }

  @Override
  public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Only this request code is forwarded to the web payment callback.
    if (requestCode == 1511) {
      // The result goes only to a PaymentWebViewCallback; a handler of any other type would drop
      // it.
      PaymentWebViewCallback paymentWebViewCallback = getResultHandler() instanceof PaymentWebViewCallback ? (PaymentWebViewCallback) getResultHandler() : null;
      if (paymentWebViewCallback != null) {
        paymentWebViewCallback.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public final void release() {
    // The dialog is dismissed first, the six helpers are released next, and pending fetches are
    // cancelled last.
    LoadingDialog dialog = getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
    getResultHandler().release();
    getFlow().release();
    getLimits().release();
    getCurrency().release();
    getDetailsCallback().release();
    getResettable().release();
    this.disposables.dispose();
  }

  // Reports the loading state to the listener.
  public static void emitLoading(ResponseListener listener) {
    onLoading(listener);
  }
}
