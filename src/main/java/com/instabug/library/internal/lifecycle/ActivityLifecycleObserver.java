/*
 * Declares the library's Activity lifecycle callbacks type. A nested holder supplies static no-op
 * bodies for the started, save-state, stopped and destroyed callbacks, which implementers can
 * delegate to instead of writing empty overrides.
 */
package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstraction over the Application.ActivityLifecycleCallbacks interface methods
 * that are used by the library.
 */
public interface ActivityLifecycleObserver extends Application.ActivityLifecycleCallbacks {
    /**
     * No-op default implementations of the lifecycle callbacks.
     */
    abstract class DefaultImpls {
        /**
         * Each static body takes the implementing observer as its first argument but never uses
         * it. Its only effect is the Kotlin null check, which throws when activity is null.
         */
        public static void onActivityStarted(ActivityLifecycleObserver observer, Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /**
         * Both the activity and the outState Bundle are checked, so a null for either throws here.
         */
        public static void onActivitySaveInstanceState(ActivityLifecycleObserver observer, Activity activity, Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(outState, "outState");
        }

        public static void onActivityStopped(ActivityLifecycleObserver observer, Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        public static void onActivityDestroyed(ActivityLifecycleObserver observer, Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }
}
