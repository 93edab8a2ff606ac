/*
 * Walks from any context to its application context, then through the ReactNativeHost to the
 * instance manager's current context.
 */
package o;

import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

/**
 * Finds the running React context of the app a context belongs to.
 */
public final class ReactContextUtils {
    private ReactContextUtils() {
    }

    /** Null when the app is no React application or React has not been started. */
    public static ReactContext getReactContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof ReactApplication)) {
            return null;
        }
        ReactNativeHost host = ((ReactApplication) application).getReactNativeHost();
        // hasInstance is checked before getReactInstanceManager, which builds a manager when none
        // exists, so this lookup never starts React itself.
        return host != null && host.hasInstance()
                ? host.getReactInstanceManager().getCurrentReactContext()
                : null;
    }
}
