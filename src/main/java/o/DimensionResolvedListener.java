/*
 * Bridges a consumer callback to DimensionResolver.deliver; whatever object arrives is ignored,
 * and the listener and resolver captured at construction are handed on instead.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class DimensionResolvedListener implements ObjectConsumer {
    public final ResponseListener listener;
    public final DimensionResolver dimension;

    public DimensionResolvedListener(ResponseListener listener, DimensionResolver dimension) {
        this.listener = listener;
        this.dimension = dimension;
    }

    @Override
    public final void accept(Object obj) {
        DimensionResolver.deliver(listener, dimension);
    }
}
