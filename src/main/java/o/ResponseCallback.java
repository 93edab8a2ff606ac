package o;

import com.alralin.commons.ResponseListener;

/**
 * Adapts a ResponseListener to ValueConsumer.
 */
public final class ResponseCallback implements ValueConsumer {
    public final ResponseListener listener;

    public ResponseCallback(ResponseListener listener) {
        this.listener = listener;
    }

    // The consumed value is ignored; only the listener is passed on.
    @Override
    public final void accept(Object value) {
        ResponseDispatcher.dispatch(this.listener);
    }
}
