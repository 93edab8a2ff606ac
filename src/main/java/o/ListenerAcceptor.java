/*
 * Adapts a ResponseListener to ResultCallback: each accepted result is ignored, and the stored
 * listener is passed to ResponseDispatcher.dispatch instead.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerAcceptor implements ResultCallback {
    public final ResponseListener listener;

    public ListenerAcceptor(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.listener);
    }
}
