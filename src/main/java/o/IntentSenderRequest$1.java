/*
 * Singleton with a private constructor, so INSTANCE is the only instance; getModuleClass returns
 * null on every call.
 */
package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class IntentSenderRequest$1 {
    public static final IntentSenderRequest$1 INSTANCE = new IntentSenderRequest$1();

    private IntentSenderRequest$1() {}

    public static Class<? extends ReactContextBaseJavaModule> getModuleClass() {
        return null;
    }
}
