/*
 * Every Handler message, whatever its contents, triggers dispatchPending on the held dispatcher,
 * whose result reports whether the message was handled.
 */
package o;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final EventDispatcher delegate;

    public MessageHandlerCallback(EventDispatcher dispatcher) {
        this.delegate = dispatcher;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return EventDispatcher.dispatchPending(this.delegate);
    }
}
