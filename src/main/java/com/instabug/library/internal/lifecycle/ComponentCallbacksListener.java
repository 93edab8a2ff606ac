package com.instabug.library.internal.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstraction over the ComponentCallbacks2 interface methods
 * that are used by the library.
 */
public interface ComponentCallbacksListener extends ComponentCallbacks2 {
    /**
     * No-op default implementations of the component callbacks.
     */
    abstract class DefaultImpls {
        /**
         * Nothing to check here. onTrimMemory from ComponentCallbacks2 has no helper, so each
         * listener implements it.
         */
        public static void onLowMemory(ComponentCallbacksListener listener) {
        }

        public static void onConfigurationChanged(ComponentCallbacksListener listener, Configuration newConfig) {
            Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        }
    }
}
