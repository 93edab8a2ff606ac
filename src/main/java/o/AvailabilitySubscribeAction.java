/*
 * On each call it ignores the Disposable it receives and passes the listener captured at
 * construction to PayLaterRequests.onAvailabilitySubscribe; unlike the auto-debit action, it
 * passes no request.
 */
package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Subscribe action of the pay-later eligibility call: on subscribe the listener gets Loading. */
public final class AvailabilitySubscribeAction implements Consumer<Disposable> {
    private final ResponseListener listener;

    public AvailabilitySubscribeAction(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        PayLaterRequests.onAvailabilitySubscribe(listener);
    }
}
