package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.model.SessionLog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the writing of individual log data to the session store. This class implements [SessionStoreFactory] to provide a consistent interface
 * for persisting session data. It acts as a bridge between log generation and storage mechanisms.
 *
 * The class delegates actual storage operations to its injected [SessionDataConsumer].
 * It performs no transformation of the input logs.
 */
public final class LogWriteHandler implements SessionStoreFactory {
    private final SessionDataConsumer store;

    /**
     * Creates a new [LogWriteHandler] instance.
     * @param store The underlying store responsible for persisting session logs.
     */
    public LogWriteHandler(SessionDataConsumer store) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
    }

    /**
     * Writes the provided [SessionLog] to the underlying session store.
     * @param log The session log entry to be stored. Must not be null.
     * @see SessionDataConsumer.accept for storage implementation details
     */
    public void writeLog(SessionLog log) {
        Intrinsics.checkNotNullParameter(log, "log");
        this.store.accept(log);
    }

    /**
     * Delegates to {@link #writeLog(SessionLog)}.
     */
    @Override
    public void invoke(Object args) {
        // A non-SessionLog argument fails the cast with ClassCastException; null passes the cast
        // and is then rejected by the not-null check in writeLog.
        writeLog((SessionLog) args);
    }
}
