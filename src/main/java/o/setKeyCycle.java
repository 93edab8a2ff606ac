/*
 * Keeps a static registry from WidgetFrame keys to ReactContext and sends results to JavaScript
 * through RCTNativeAppEventEmitter. A caller first registers a context under a key. sendEvent then
 * looks the key up, emits the result's payload under the key's event name and may drop the
 * registration afterward. The Default variants first apply a bit mask that can force
 * removeAfterSend to true.
 */
package o;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class setKeyCycle {
    public static final setKeyCycle INSTANCE = new setKeyCycle();
    /**
     * Registrations by key; putting a key equal to one already present replaces its context, and
     * an entry stays until remove runs.
     */
    private static final HashMap<WidgetFrame, ReactContext> contexts = new HashMap<>();

    private setKeyCycle() {
    }

    // Bit 4 of the mask means "use the default for removeAfterSend".
    public static void sendEventDefault(WidgetFrame name, parseCustom.InstrumentAction result, boolean removeAfterSend, int defaultsMask) {
        // Example: defaultsMask 4 or 12 makes removeAfterSend true whatever the caller passed;
        // mask 0 or 8 keeps the caller's flag.
        if ((defaultsMask & 4) != 0) {
            removeAfterSend = true;
        }
        sendEvent(name, result, removeAfterSend);
    }

    public static final void sendEvent(WidgetFrame name, parseCustom.InstrumentAction result, boolean removeAfterSend) {
        Intrinsics.checkNotNullParameter((Object) name, "name");
        Intrinsics.checkNotNullParameter((Object) result, "result");
        // A key that was never registered yields a null context, which the overload below ignores
        // without error; the key's $values() supplies the event name.
        sendEvent(contexts.get(name), name.$values(), result, removeAfterSend);
    }

    // Bit 8 of the mask means "use the default for removeAfterSend".
    public static void sendEventDefault(ReactContext reactContext, String eventName, parseCustom.InstrumentAction result, boolean removeAfterSend, int defaultsMask) {
        // Example: mask 8 or 12 forces removal after sending; mask 4 does not affect this
        // overload.
        if ((defaultsMask & 8) != 0) {
            removeAfterSend = true;
        }
        sendEvent(reactContext, eventName, result, removeAfterSend);
    }

    public static final void sendEvent(ReactContext reactContext, String eventName, parseCustom.InstrumentAction result, boolean removeAfterSend) {
        Intrinsics.checkNotNullParameter((Object) eventName, "eventName");
        Intrinsics.checkNotNullParameter((Object) result, "result");
        // The early returns for a missing context or an inactive catalyst instance also skip the
        // removal step, so the registration survives.
        if (reactContext == null) {
            return;
        }
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }
        // Only these two result subtypes are emitted, each with its own payload; any other subtype
        // emits nothing but still reaches the removal step.
        if (result instanceof parseCustom.InstrumentAction.Instrument) {
            RCTNativeAppEventEmitter emitter = (RCTNativeAppEventEmitter) reactContext.getJSModule(RCTNativeAppEventEmitter.class);
            if (emitter != null) {
                emitter.emit(eventName, ((parseCustom.InstrumentAction.Instrument) result).$values());
            }
        } else if (result instanceof parseCustom.InstrumentAction.InstrumentAction_2) {
            RCTNativeAppEventEmitter emitter = (RCTNativeAppEventEmitter) reactContext.getJSModule(RCTNativeAppEventEmitter.class);
            if (emitter != null) {
                emitter.emit(eventName, ((parseCustom.InstrumentAction.InstrumentAction_2) result).valueOf());
            }
        }
        if (removeAfterSend) {
            // Removal rebuilds a key from the event name, so it clears the registration only if
            // that new WidgetFrame equals the registered key.
            remove(new WidgetFrame(eventName));
        }
    }

    public static final void remove(WidgetFrame name) {
        Intrinsics.checkNotNullParameter((Object) name, "name");
        contexts.remove(name);
    }

    public static final void register(WidgetFrame name, ReactContext context) {
        Intrinsics.checkNotNullParameter((Object) name, "name");
        Intrinsics.checkNotNullParameter((Object) context, "context");
        ((Map) contexts).put(name, context);
    }
}
