/*
 * A LogCollector type whose constant holds Defaults, a factory that wraps a SessionDataConsumer in
 * a LogWriteHandler.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.logscollection.LogCollector;
import com.instabug.library.sessionreplay.di.SessionReplayModule;

import kotlin.jvm.internal.Intrinsics;

public interface SessionStoreFactory extends LogCollector {
    public static final Defaults INSTANCE = Defaults.INSTANCE;

    public static final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        public final LogWriteHandler createStore(SessionDataConsumer store) {
            Intrinsics.checkNotNullParameter(store, "store");
            // A null consumer is rejected by the check above before any handler is made.
            return new LogWriteHandler(store);
        }

        // Falls back to the module's session manager when bit 0 of the mask is set.
        public static LogWriteHandler createStore$default(Defaults defaults, SessionDataConsumer sessionDataConsumer, int i, Object obj) {
            // Example: mask 1 replaces the passed consumer, even a non-null one, while mask 0
            // keeps it, so a null consumer then fails in createStore.
            if ((i & 1) != 0) {
                sessionDataConsumer = SessionReplayModule.INSTANCE.getSessionManager();
            }
            return defaults.createStore(sessionDataConsumer);
        }
    }
}
