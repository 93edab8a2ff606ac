package o;

import com.alralin.commons.ResponseListener;

/**
 * Adapts a response listener and its host into an EventConsumer. Each accepted event calls back
 * through the host.
 */
public final class ListenerConsumer implements EventConsumer {
    public final ResponseListener listener;
    public final ListenerHost runGroup;

    public ListenerConsumer(ResponseListener responseListener, ListenerHost runGroup) {
        this.listener = responseListener;
        this.runGroup = runGroup;
    }

    // The accepted value is ignored; it only triggers the host's callback.
    @Override
    public final void accept(Object obj) {
        ListenerHost.notifyListener(this.listener, this.runGroup);
    }
}
