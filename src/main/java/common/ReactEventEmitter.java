/*
 * Forwards to ReactEvents.emit with onJsThread false, so the event goes out at once on the calling
 * thread. A null or inactive context drops the event.
 */
package common;

import com.facebook.react.bridge.ReactContext;

/**
 * Sends an event to JavaScript from the caller's thread (see common.ReactEvents): the form of
 * shared.ReactEventEmitter that the native pickers call, without its thread argument.
 */
public final class ReactEventEmitter {
    private ReactEventEmitter() {
    }

    public static void emit(ReactContext context, String eventName, EventPayload.Content content) {
        ReactEvents.emit(context, eventName, content, false);
    }
}
