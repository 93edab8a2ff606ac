/*
 * When called with the subscription's Disposable, it ignores that value. It passes the request and
 * listener captured at construction to PayLaterRequests.onAutoDebitSubscribe, so one instance
 * hands over the same pair on every subscription.
 */
package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Subscribe action of the pay-later auto-debit call: on subscribe the request is tracked and the
 * listener gets Loading.
 */
public final class AutoDebitSubscribeAction implements Consumer<Disposable> {
    private final String base64Request;
    private final ResponseListener listener;

    public AutoDebitSubscribeAction(String base64Request, ResponseListener listener) {
        this.base64Request = base64Request;
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        PayLaterRequests.onAutoDebitSubscribe(base64Request, listener);
    }
}
