/*
 * An EventConsumer that ignores the object it is given. On every accept it calls
 * OrderWrapper.onResult with the wrapper and listener captured at construction.
 */
package internal;

import com.alralin.commons.ResponseListener;

public final class OrderResultConsumer implements EventConsumer {
    public final OrderWrapper wrap;
    public final ResponseListener listener;

    public OrderResultConsumer(OrderWrapper wrap, ResponseListener responseListener) {
        this.wrap = wrap;
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        OrderWrapper.onResult(this.wrap, this.listener);
    }
}
