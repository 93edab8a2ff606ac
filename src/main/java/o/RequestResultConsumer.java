/*
 * Binds a ResponseListener and a ListenerRequest so that accepting any value, which is itself
 * ignored, hands both to ListenerRequest.handleResult.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class RequestResultConsumer implements ValueConsumer {
    public final ResponseListener listener;
    public final ListenerRequest request;

    public RequestResultConsumer(ResponseListener responseListener, ListenerRequest request) {
        this.listener = responseListener;
        this.request = request;
    }

    @Override
    public final void accept(Object t) {
        ListenerRequest.handleResult(this.listener, this.request);
    }
}
