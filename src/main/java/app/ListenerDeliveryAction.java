/*
 * An RxJava consumer that ignores each emitted value and, on every accept, calls
 * ResponseHandler.deliver with the handler and listener it was built with.
 */
package app;

import com.alralin.commons.ResponseListener;
import io.reactivex.functions.Consumer;

public final class ListenerDeliveryAction implements Consumer {
    public final ResponseHandler handler;
    public final ResponseListener listener;
    public ListenerDeliveryAction(ResponseHandler handler, ResponseListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
    @Override
    public final void accept(Object obj) {
        ResponseHandler.deliver(this.handler, this.listener);
    }
}
