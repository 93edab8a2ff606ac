package o;

import com.alralin.commons.ResponseListener;

/**
 * Adapts a ValueConsumer callback into a relay call; the consumed value is ignored and only the
 * stored pair is passed on.
 */
public final class ResponseForwarder implements ValueConsumer {
    public final ResponseRelay widget;
    public final ResponseListener listener;

    public ResponseForwarder(ResponseRelay widget, ResponseListener listener) {
        this.widget = widget;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseRelay.relay(widget, listener);
    }
}
