/*
 * Robolectric shadows for React Native's native map and array classes that keep their entries in
 * Java collections instead of native memory. Writable extends Readable, so values put through the
 * writable shadow are read back from the same map. initHybrid returns null, so no native peer is
 * ever made. Tests list these classes in @Config together with an instrumented bridge package.
 */
package com.app.dream11.react;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** React Native's native maps can't load on the JVM: here they keep their values in Java. */
public class ShadowNativeMaps {

    @Implements(ReadableNativeMap.class)
    public static class Readable {
        /**
         * One map for each shadowed instance, shared by the read and write methods.
         */
        final Map<String, Object> values = new HashMap<>();

        @Implementation
        public boolean hasKey(String key) {
            return values.containsKey(key);
        }

        @Implementation
        public String getString(String key) {
            // A missing key gives null, and a value that is not a String throws
            // ClassCastException.
            return (String) values.get(key);
        }

        @Implementation
        public boolean getBoolean(String key) {
            // A missing key or a value that is not a Boolean reads as false instead of throwing.
            return Boolean.TRUE.equals(values.get(key));
        }

        @Implementation
        public int getInt(String key) {
            // A missing key throws NullPointerException, and any Number is narrowed, so 2.9 reads
            // as 2.
            return ((Number) values.get(key)).intValue();
        }

        @Implementation
        public double getDouble(String key) {
            return ((Number) values.get(key)).doubleValue();
        }
    }

    @Implements(WritableNativeMap.class)
    public static class Writable extends Readable {
        @Implementation
        protected static HybridData initHybrid() {
            // Replaces the native set-up the constructor would run.
            return null;
        }

        @Implementation
        public void putString(String key, String value) {
            values.put(key, value);
        }

        @Implementation
        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        @Implementation
        public void putDouble(String key, double value) {
            values.put(key, value);
        }

        @Implementation
        public void putInt(String key, int value) {
            values.put(key, value);
        }

        @Implementation
        public void putArray(String key, com.facebook.react.bridge.ReadableArray value) {
            // The array is stored as given, not copied.
            values.put(key, value);
        }
    }

    @Implements(com.facebook.react.bridge.WritableNativeArray.class)
    public static class WritableArray {
        /**
         * Keeps pushed maps in push order; only pushMap is shadowed.
         */
        final java.util.List<Object> values = new java.util.ArrayList<>();

        @Implementation
        protected static HybridData initHybrid() {
            return null;
        }

        @Implementation
        public void pushMap(com.facebook.react.bridge.ReadableMap map) {
            values.add(map);
        }
    }
}
