/*
 * Robolectric shadow that makes Arguments build Java-only maps and arrays, so module code that
 * builds answers for JavaScript runs without React Native's native library; tests enable it
 * through @Config shadows.
 */
package com.app.dream11.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** React Native's native maps can't load on the JVM: the events that go to JavaScript are plain maps here. */
@Implements(Arguments.class)
public class ShadowArguments {
    @Implementation
    public static WritableMap createMap() {
        // JavaOnlyMap is also a ReadableMap, so tests can read back what the module resolved.
        return new JavaOnlyMap();
    }

    @Implementation
    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
