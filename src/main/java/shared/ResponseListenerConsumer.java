/*
 * Ignores the value it receives; each accept calls ResponseUpdater.deliver with the listener and
 * updater captured at construction.
 */
package shared;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerConsumer implements ValueConsumer {
    public final ResponseListener listener;
    public final ResponseUpdater updater;

    public ResponseListenerConsumer(ResponseListener responseListener, ResponseUpdater updater) {
        this.listener = responseListener;
        this.updater = updater;
    }

    @Override
    public final void accept(Object obj) {
        ResponseUpdater.deliver(this.listener, this.updater);
    }
}
