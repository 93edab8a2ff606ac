/*
 * RxJava Consumer that receives a subscription's Disposable and ignores it; its only effect is
 * handing the listener given at construction to PayWithCardRequest.notifyLoading.
 */
package app;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Tells a card payment request's listener Loading when the request is subscribed to. */
public final class LoadingOnSubscribe implements Consumer<Disposable> {
    private final ResponseListener<?> listener;

    public LoadingOnSubscribe(ResponseListener<?> listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        PayWithCardRequest.notifyLoading(listener);
    }
}
