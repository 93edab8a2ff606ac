/*
 * Stores session logs in two ways: accept queues a LogWriteTask on the ordered executor under the
 * name SR-ordered-exec, while storeLog writes on the caller's thread. Both paths end in writeLog,
 * which asks the session writer for a snapshot count and records it with the monitor. Only when
 * that count passes the check does it submit a LogJsonFileWriter to the directory manager's
 * current span and wait on its future. A non-null integer from that write is passed to
 * removeSnapshot and counts as stored; exceptions are recorded with the monitor and become false.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.model.SessionLog;
import com.instabug.library.sessionreplay.monitoring.LoggingMonitor;
import com.instabug.library.util.extenstions.ResultExtensionsKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import runtime.Result;

import kotlin.ResultKt;

public final class OrderedLogWriter implements LogWriter {
    private final OrderedExecutorService executor;
    private final SessionDirectoryManager filesDirectory;
    private final SessionWriter loggingController;
    private final LoggingMonitor loggingMonitor;

    public OrderedLogWriter(OrderedExecutorService orderedExecutorService, SessionDirectoryManager sessionDirectoryManager, SessionWriter sessionWriter, LoggingMonitor loggingMonitor2) {
        this.executor = orderedExecutorService;
        this.filesDirectory = sessionDirectoryManager;
        this.loggingController = sessionWriter;
        this.loggingMonitor = loggingMonitor2;
    }

    /**
     * Static entry that LogWriteTask uses to reach the private writeLog.
     */
    public static final boolean writeLogOf(OrderedLogWriter writer, SessionLog sessionLog) {
        return writer.writeLog(sessionLog);
    }

    private final boolean writeLog(SessionLog sessionLog) {
        // The count is recorded before the check, so logs that are rejected are still counted by
        // the monitor.
        Number countSnapshots = this.loggingController.countSnapshots(sessionLog);
        this.loggingMonitor.recordCount(sessionLog, countSnapshots.intValue());
        // Only a result of 32 lets the log be stored
        if (countSnapshots.intValue() != 32) {
            return false;
        }
        Object obj;

        try {
            Result.Companion companion = Result.Companion;
            // get() blocks until the file write finishes: on the accept path that blocks the
            // executor thread, on the storeLog path the caller's thread.
            Number number = (Integer) this.filesDirectory.submitOnCurrentSpan(new LogJsonFileWriter(sessionLog)).get();
            boolean z = false;
            // A null result removes no snapshot and returns false without recording a failure.
            if (number != null) {
                this.loggingController.removeSnapshot(number.intValue());
                z = true;
            }
            obj = Result.constructor_impl(Boolean.valueOf(z));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            this.loggingMonitor.recordFailure(exceptionOrNull);
        }
        // A failed result maps to Boolean.FALSE; the message and the IBG-SR tag are handed to the
        // helper along with it.
        return ((Boolean) ResultExtensionsKt.getOrDefault(obj, Boolean.FALSE, "Error while storing log in SR", false, "IBG-SR", 4, null)).booleanValue();
    }

    @Override
    public void accept(SessionLog sessionLog) {
        OrderedExecutorService orderedExecutorService = this.executor;
        // The write runs later in executor order, so its failures are reported by the task and
        // never reach the caller of accept.
        orderedExecutorService.execute("SR-ordered-exec", new LogWriteTask(orderedExecutorService, "IBG-SR", "Failure while storing log", this, sessionLog));
    }

    @Override
    public boolean storeLog(SessionLog sessionLog) {
        return writeLog(sessionLog);
    }
}
