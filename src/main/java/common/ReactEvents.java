package common;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Sends events to the JavaScript side.
 */
public final class ReactEvents {
    private ReactEvents() {
    }

    /**
     * Dropped when React has no running instance. With onJsThread the event is sent from the
     * JavaScript queue thread, otherwise from the caller's thread.
     */
    public static void emit(ReactContext context, String eventName, EventPayload.Content content, boolean onJsThread) {
        if (context == null || !context.hasActiveReactInstance()) {
            return;
        }
        Runnable send = () -> context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, content.toWritableMap());
        if (onJsThread) {
            context.runOnJSQueueThread(send);
        } else {
            send.run();
        }
    }
}
