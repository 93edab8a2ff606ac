/*
 * Declares the JavaScript-callable navigation contract that concrete native modules implement:
 * starting a named flow with a map of data, and handling a back press.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class D11ReactNativeNavigationModule extends ReactContextBaseJavaModule {

    public D11ReactNativeNavigationModule(final ReactApplicationContext context) {
        super(context);
        // Throws if context is null; the check runs after super has already received it.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @ReactMethod
    abstract public void startFlow(final String flow, final ReadableMap data);

    @ReactMethod
    abstract public void handleBackPress();
}
