/*
 * Sends a transport's context, with its priority replaced, to the runtime's dispatcher; only
 * EventTransportImpl instances are accepted.
 */
package o;

import com.google.android.datatransport.Priority;

public final class TransportSender {
    public static void send(EventTransport<?> transport, Priority priority) {
        TransportContext transportContext = toTransportContext(transport).withPriority(priority);
        EventRuntime.getInstance().getDispatcher().dispatch(transportContext, 1);
    }

    private static TransportContext toTransportContext(EventTransport<?> transport) {
        if (transport instanceof EventTransportImpl) {
            return ((EventTransportImpl) transport).getTransportContext();
        }
        // Any other EventTransport has no context to read, so it is rejected with
        // IllegalArgumentException before anything is dispatched.
        throw new IllegalArgumentException("Expected instance of TransportImpl.");
    }
}
