/*
 * Adapts a ResponseListener to ValueConsumer: the accepted value is ignored and only triggers
 * ListenerNotifier.notifyListener on the stored listener.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class NotifyListenerConsumer implements ValueConsumer {
    public final ResponseListener listener;

    public NotifyListenerConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object t) {
        ListenerNotifier.notifyListener(this.listener);
    }
}
