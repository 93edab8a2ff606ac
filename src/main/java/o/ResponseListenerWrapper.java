/*
 * An RxJava Consumer that ignores the value it receives and passes the stored listener to
 * hasDependents.valueOf each time accept is called.
 */
package o;

import com.alralin.commons.ResponseListener;
import io.reactivex.functions.Consumer;

public final class ResponseListenerWrapper implements Consumer {
    public final ResponseListener listener;

    public ResponseListenerWrapper(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        hasDependents.valueOf(this.listener);
    }
}
