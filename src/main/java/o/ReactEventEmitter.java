/*
 * A static wrapper that always passes false as the last argument of common.ReactEvents.emit, so
 * callers cannot choose that argument.
 */
package o;

import com.facebook.react.bridge.ReactContext;

import common.EventPayload;
import common.ReactEvents;

/** Sends an event to JavaScript, as ChatbotLauncher calls it: common.ReactEvents.emit. */
public final class ReactEventEmitter {
    private ReactEventEmitter() {
    }

    public static void send(ReactContext context, String eventName, EventPayload.Content content) {
        ReactEvents.emit(context, eventName, content, false);
    }
}
