/*
 * Keeps a set of lifecycle observers that callers register and unregister, alongside a scheduled
 * executor supplied at construction. The observers live in a LinkedHashSet, so registration order
 * is kept and adding the same observer twice stores it only once.
 */
package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleNotifier {
    public static final Companion Companion = new Companion(null);
    private final ScheduledExecutorService notificationExecutor;
    private final Set observers;

    public interface LifecycleObserver {
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LifecycleNotifier(ScheduledExecutorService scheduledExecutorService) {
        // A null executor is rejected here with an exception, so an instance never holds a null
        // executor.
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "notificationExecutor");
        this.notificationExecutor = scheduledExecutorService;
        this.observers = new LinkedHashSet();
    }

    public final void addObserver(LifecycleObserver lifecycleObserver) {
        Intrinsics.checkNotNullParameter(lifecycleObserver, "observer");
        this.observers.add(lifecycleObserver);
    }

    public final void removeObserver(LifecycleObserver lifecycleObserver) {
        Intrinsics.checkNotNullParameter(lifecycleObserver, "observer");
        // Removing an observer that was never added leaves the set unchanged.
        this.observers.remove(lifecycleObserver);
    }
}
