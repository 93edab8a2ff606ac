/*
 * Sends named events through React's RCTDeviceEventEmitter. emit checks the context and sends at
 * once or on the JavaScript queue thread. send supplies the application's current context and the
 * key's name. Payload.Data is a content whose WritableMap the caller fills in before sending.
 */
package common;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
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
        // A null context, or one without an active React instance, returns before anything is
        // built, so getJSModule is reached only while an instance is running.
        if (context == null || !context.hasActiveReactInstance()) {
            return;
        }
        // toWritableMap is called inside the runnable, so with onJsThread the payload is converted
        // on the JavaScript thread when the runnable runs.
        Runnable send = () -> context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, content.toWritableMap());
        if (onJsThread) {
            context.runOnJSQueueThread(send);
        } else {
            send.run();
        }
    }

    /** Sends the event under key's name through the app's running React context. */
    public static void send(EventKey key, EventPayload.Content content) {
        emit(DreamApplication.getInstance().getReactContext(), key.getName(), content, false);
    }

    public static final class Payload {
        private Payload() {
        }

        /** An event's values as a React map, sent as they are; filled through getParams(). */
        public static final class Data extends EventPayload.Content {
            private final WritableMap params;

            public Data() {
                this(Arguments.createMap());
            }

            public Data(WritableMap params) {
                this.params = params;
            }

            public WritableMap getParams() {
                return params;
            }

            @Override
            public WritableMap toWritableMap() {
                // The same map is returned every time, so whatever was put through getParams
                // before sending is what goes out.
                return params;
            }
        }
    }
}
