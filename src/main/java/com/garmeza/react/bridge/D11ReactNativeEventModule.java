/*
 * Declares the JavaScript-callable contract for an event bridge module. Subclasses implement two
 * fire-and-forget senders that take an event name and a map, and one synchronous call that returns
 * a string to JavaScript.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event Module Abstraction for Native Modules exposed to React
 */
public abstract class D11ReactNativeEventModule extends ReactContextBaseJavaModule {
    public D11ReactNativeEventModule(final ReactApplicationContext context) {
        super(context);
        // Throws if context is null; the check runs after super has already received it.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @ReactMethod
    abstract public void sendEvent(final String event, final ReadableMap data);

    @ReactMethod
    abstract public void sendCodegenEvent(final String event, final ReadableMap data);

    /**
     * Blocking synchronous: the JavaScript thread waits for the returned string, so
     * implementations should return quickly.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    abstract public String onEvent(final String event, final ReadableMap data);
}
