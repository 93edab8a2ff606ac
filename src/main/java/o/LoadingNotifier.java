/*
 * An RxJava callback that ignores the Disposable it gets and passes the stored call and listener
 * to PayAndSaveCardCall.notifyLoading.
 */
package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Tells a pay-and-save-card call's listener Loading when the call is subscribed to. */
public final class LoadingNotifier implements Consumer<Disposable> {
    private final PayAndSaveCardCall call;
    private final ResponseListener<?> listener;

    public LoadingNotifier(PayAndSaveCardCall call, ResponseListener<?> listener) {
        this.call = call;
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        // Every accept reports Loading again; the disposable itself is never used.
        PayAndSaveCardCall.notifyLoading(call, listener);
    }
}
