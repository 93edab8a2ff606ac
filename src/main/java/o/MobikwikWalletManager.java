/*
 * Serves one wallet provider built from a base64 request and a checksum: the constructor creates
 * four handler objects, and the getters expose them. fetchWalletDetails runs a WalletService
 * request on the io scheduler and reports Complete or Error to the listener on the Android main
 * thread. Each subscription goes into a shared CompositeDisposable. release frees the four
 * handlers and then disposes that container, which cancels pending requests.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class MobikwikWalletManager implements WalletProvider, ActivityResultHandler {
    private final DataStore dataStore;
    private final CompositeDisposable disposables;
    private final Resolver resolver;
    private final ResultHandler resultHandler;
    private final WalletOtpHandler wrapper;
    /**
     * These three fields are not set by the constructor, so they start as null and their getters
     * return null.
     */
    private TransitionCallback transitionCallback;
    private WalletDetailsCallback walletDetailsCallback;
    private ListenerHolder listenerHolder;

    /**
     * base64Request and checksum must be non-null, and every handler receives them. The other
     * arguments pass through unchecked, and activity, num and list reach only the auto-debit
     * handler.
     */
    public MobikwikWalletManager(Activity activity, Integer num, String base64Request, String checksum, String s, ArrayList<String> list, Double d) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.disposables = new CompositeDisposable();
        this.resultHandler = (ResultHandler) new MobikwikResultHandler(base64Request, checksum, s, d);
        this.dataStore = (DataStore) new MobikwikUnlinkHandler(base64Request, checksum);
        this.resolver = (Resolver) new sdk.MobikwikAutoDebitHandler(activity, num, base64Request, checksum, list, d);
        this.wrapper = (WalletOtpHandler) new MobikwikOtpClient(base64Request, checksum);
    }

    @Override
    public ResultHandler getResultHandler() {
        return this.resultHandler;
    }

    @Override
    public DataStore getDataStore() {
        return this.dataStore;
    }

    @Override
    public Resolver getResolver() {
        return this.resolver;
    }

    @Override
    public WalletOtpHandler getWrapper() {
        return this.wrapper;
    }

    @Override
    public TransitionCallback getTransitionCallback() {
        return this.transitionCallback;
    }

    @Override
    public WalletDetailsCallback getWalletDetailsCallback() {
        return this.walletDetailsCallback;
    }

    @Override
    public ListenerHolder getListenerHolder() {
        return this.listenerHolder;
    }

    @Override
    public void fetchWalletDetails(String base64Request, String checksum, ResponseListener<WalletDetails> responseListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        // subscribeOn runs the request off the main thread, while observeOn delivers both
        // callbacks on the main thread. The disposable is kept so release can cancel it, and once
        // release has disposed the composite, any subscription added later is disposed at once.
        this.disposables.add(WalletService.getWalletDetails(WalletService.DEFAULT, base64Request, checksum, Wallet.MOBIKWIK, (Double) null, (String) null, (Integer) null, 56).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingEventConsumer(responseListener)).subscribe(details -> {
            notifyComplete(responseListener, details);
        }, e -> {
            notifyError(responseListener, e);
        }));
    }

    private static final void notifyLoading(ResponseListener responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // The raw cast lets the shared Loading singleton go to a listener typed for WalletDetails.
        responseListener.onEvent((Response<WalletDetails>) ((Response) Response.Loading.INSTANCE));
    }

    private static final void notifyComplete(ResponseListener responseListener, WalletDetails walletDetails) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        responseListener.onEvent((Response<WalletDetails>) ((Response) new Response.Complete(walletDetails)));
    }

    private static final void notifyError(ResponseListener responseListener, Throwable th) {
        Intrinsics.checkNotNullParameter(responseListener, "$listener");
        // A null throwable fails this check before the listener is called.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onEvent((Response<WalletDetails>) ((Response) new Response.Error(th)));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        ResultHandler handler;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only request code 787 is forwarded, and only to a MobikwikResultHandler, which the
        // constructor always creates; any other result is ignored.
        if (requestCode == 787 && (handler = getResultHandler()) != null && (handler instanceof MobikwikResultHandler)) {
            ((MobikwikResultHandler) handler).handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void release() {
        // The handlers are released before the subscriptions are disposed. All four are final and
        // set in the constructor, so none of these calls sees null.
        getResolver().release();
        getResultHandler().release();
        getWrapper().release();
        getDataStore().release();
        this.disposables.dispose();
    }

    /**
     * Lets code outside this class send Error events through the same private helper that
     * fetchWalletDetails uses.
     */
    public static void dispatchError(ResponseListener listener, Throwable e) {
        notifyError(listener, e);
    }

    /**
     * Lets code outside this class send the Loading event through the private helper.
     */
    public static void dispatchLoading(ResponseListener listener) {
        notifyLoading(listener);
    }
}
