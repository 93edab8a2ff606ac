/*
 * Adapts a context and ResponseListener to ObjectConsumer. Every accepted value triggers
 * ResponseHelper.notifyListener with the stored pair, and the value itself is ignored.
 */
package o;

import android.content.Context;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerConsumer implements ObjectConsumer {
    public final ResponseListener listener;
    public final Context context;

    public ResponseListenerConsumer(Context context, ResponseListener responseListener) {
        this.context = context;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object value) {
        ResponseHelper.notifyListener(this.context, this.listener);
    }
}
