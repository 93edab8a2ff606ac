package o;

import com.alralin.commons.ResponseListener;

public final class setWidthWrapContent implements removeTouchExplorationStateChangeListener {
    public final ResponseListener listener;

    public setWidthWrapContent(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    /**
     * Ignores the accepted object and only notifies the stored listener.
     */
    @Override // o.removeTouchExplorationStateChangeListener
    public final void accept(Object obj) {
        setVerticalWeight.notifyListener(this.listener);
    }
}
