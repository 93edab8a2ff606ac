/*
 * Static entry points for a net-banking order. startNetBanking opens NetBankingWebViewActivity for
 * a result, and createNetBankingOrder sends the request, checksum and bank code to NetBankingApi
 * and reports progress through a ResponseListener. That listener sees Loading when the
 * subscription starts, then either Complete carrying the order's URL or Error carrying the
 * throwable. The request runs on the io scheduler and results arrive on the main thread. The class
 * keeps no state besides its single INSTANCE.
 */
package o;

import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.netbanking.NetBankingWebViewActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class NetBanking {
    public static final NetBanking INSTANCE;

    private NetBanking() {
    }

    static {
        NetBanking netbanking = new NetBanking();
        INSTANCE = netbanking;
    }

    public static void startNetBanking(Activity activity, String base64Request, String checksum, String bankCode, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        NetBankingWebViewActivity.Companion companion = NetBankingWebViewActivity.Companion;
        // The result comes back to the calling activity's onActivityResult under requestCode, so
        // the caller must check for that same code.
        activity.startActivityForResult(companion.createIntent(activity, base64Request, checksum, bankCode), requestCode);
    }

    public static void showLoading(ResponseListener responseListener) {
        emitLoading(responseListener);
    }

    public static void createNetBankingOrder(String base64Request, String checksum, String bankCode, ResponseListener<String> responseListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        // doOnSubscribe fires on the subscribing thread before the io work starts, so Loading
        // always comes before the result or error.
        NetBankingApi.createOrder(base64Request, checksum, bankCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> emitLoading(responseListener)).subscribe(order -> emitResult(responseListener, order), error -> emitError(responseListener, error));
    }

    private static final void emitLoading(ResponseListener responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void emitResult(ResponseListener responseListener, CreateNetbankingOrderMutation.CreateNetbankingOrder createNetbankingOrder) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // Only the order's URL reaches the listener, and the mutation result's other fields are
        // dropped.
        responseListener.onEvent(new Response.Complete(createNetbankingOrder.getUrl()));
    }

    private static final void emitError(ResponseListener responseListener, Throwable error) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        Intrinsics.checkNotNullExpressionValue((Object) error, "it");
        responseListener.onEvent(new Response.Error(error));
    }
}
