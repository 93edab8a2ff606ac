/*
 * Shadows ReactBridge.staticInit with an empty body, so bridge classes that call it while loading
 * start on the JVM without the native library.
 */
package com.app.dream11.react;

import com.facebook.react.bridge.ReactBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** React Native's native bridge library can't load on the JVM: its classes start without it here. */
@Implements(ReactBridge.class)
public class ShadowReactBridge {
    @Implementation
    public static void staticInit() {
    }
}
