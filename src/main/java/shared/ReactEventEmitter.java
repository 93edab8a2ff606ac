/*
 * Static pass-through to ReactEvents.emit with the same four arguments.
 */
package shared;

import com.facebook.react.bridge.ReactContext;

import common.EventPayload;
import common.ReactEvents;

/**
 * Sends an event to JavaScript (see common.ReactEvents).
 */
public final class ReactEventEmitter {
    /**
     * No instances can be made; the class holds only the static emit.
     */
    private ReactEventEmitter() {
    }

    public static void emit(ReactContext context, String eventName, EventPayload.Content content, boolean onJsThread) {
        ReactEvents.emit(context, eventName, content, onJsThread);
    }
}
