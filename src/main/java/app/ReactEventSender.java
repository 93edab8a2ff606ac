/*
 * Delivers a React Native event through the UIManagerModule event dispatcher. A failed lookup is
 * rethrown as a checked Exception carrying the original NullPointerException.
 */
package app;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import kotlin.jvm.internal.Intrinsics;

public final class ReactEventSender {
    public static final void sendEvent(ReactContext reactContext, Event<?> event) {
        Intrinsics.checkNotNullParameter(reactContext, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            UIManagerModule uiManager = (UIManagerModule) reactContext.getNativeModule(UIManagerModule.class);
            // A missing module fails this check with NullPointerException, which the catch below
            // converts.
            Intrinsics.checkNotNull(uiManager);

            uiManager.getEventDispatcher().dispatchEvent(event);
        } catch (NullPointerException e) {
            throw sneakyThrow(new Exception(
                    "Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception escapes undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
