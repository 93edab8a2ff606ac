package o;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerWrapper implements removeTouchExplorationStateChangeListener {
    public final ResponseListener listener;

    public ResponseListenerWrapper(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        hasDependents.valueOf(this.listener);
    }
}
