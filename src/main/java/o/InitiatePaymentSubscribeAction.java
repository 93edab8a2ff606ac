/*
 * Consumer of the subscription's Disposable that, on each accept, hands the stored listener to
 * PayLaterRequests.onInitiatePaymentSubscribe.
 */
package o;

import com.alralin.commons.ResponseListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Subscribe action of the pay-later initiate-payment call: on subscribe the listener gets Loading. */
public final class InitiatePaymentSubscribeAction implements Consumer<Disposable> {
    private final ResponseListener listener;

    public InitiatePaymentSubscribeAction(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        PayLaterRequests.onInitiatePaymentSubscribe(listener);
    }
}
