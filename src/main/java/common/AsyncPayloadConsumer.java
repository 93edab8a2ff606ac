/*
 * Forwards each payload to a static AsyncOwner method, together with the stored handle, and
 * ignores the second argument.
 */
package common;

import java.util.function.BiConsumer;

public final class AsyncPayloadConsumer implements BiConsumer {
    public final AsyncHandle handle;

    public AsyncPayloadConsumer(AsyncHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        AsyncOwner.access$6300(this.handle, (AsyncPayload) obj);
    }
}
