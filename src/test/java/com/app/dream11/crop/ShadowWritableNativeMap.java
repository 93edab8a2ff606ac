/*
 * A Robolectric shadow for WritableNativeMap. Its initHybrid returns null, so building a map needs
 * no native library. Its putString records each pair in a plain map that tests read back through
 * Shadow.extract, and a repeated key keeps the last value.
 */
package com.app.dream11.crop;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** React Native's native maps can't load on the JVM: here a WritableNativeMap keeps its strings in Java. */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap {
    final Map<String, String> strings = new HashMap<>();

    @Implementation
    protected static HybridData initHybrid() {
        return null;
    }

    @Implementation
    public void putString(String key, String value) {
        strings.put(key, value);
    }
}
