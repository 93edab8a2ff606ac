/*
 * Queues disk log writes and cleanup onto one single-thread executor, so each operation runs off
 * the caller's thread and in the order it was submitted. Each queued task checks again, at run
 * time, that the SDK is not disabled, that log settings exist with a suitable level and that a
 * writer is present, and only then forwards to the DiskLogWriter. setWriterEnabled runs on the
 * caller's thread and creates or discards that writer, which the queued tasks read when they
 * execute.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.internal.resolver.SettingsResolver;
import com.instabug.library.model.LogEntry;
import com.instabug.library.model.LogSettings;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

public final class DiskLogsHandler {

    private DiskLogWriter writer;
    /**
     * Single-thread executor named LoggingExecutor; its one worker runs the queued tasks one at a
     * time.
     */
    private Executor executor =
            PoolProvider.getSingleThreadExecutor("LoggingExecutor");

    private SettingsResolver resolver;

    public DiskLogsHandler(Context context) {
        // The constructor creates a writer whatever the current log level is; setWriterEnabled
        // later matches it to the level.
        writer = new DiskLogWriter(context);
        resolver = SettingsResolver.getInstance();
    }

    public void writeLog(final String tag, final String log,
                         final String logType, final long time) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // State and settings are read when the task runs, not when it was queued, so a
                // change made in between decides whether this log is written.
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LogSettings settings = resolver.getLogSettings();
                    // level 0 disables disk logging
                    if (settings != null
                            && settings.getLevel() != 0
                            && writer != null) {
                        writer.writeLog(tag, log, logType, time);
                    }
                }
            }
        });
    }

    public void writeDebugLog(final String tag, final String log,
                         final String logType, final long time) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LogSettings settings = resolver.getLogSettings();
                    // only written at the debug level (2)
                    if (settings != null
                            && settings.getLevel() == 2
                            && writer != null) {
                        writer.writeLog(tag, log, logType, time);
                    }
                }
            }
        });
    }

    public void writeLogEntry(final LogEntry logEntry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LogSettings settings = resolver.getLogSettings();
                    if (settings != null
                            && settings.getLevel() != 0
                            && writer != null) {
                        writer.writeLogEntry(logEntry);
                    }
                }
            }
        });
    }

    public void clearLogsBefore(final long timeStamp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LogSettings settings = resolver.getLogSettings();
                    if (settings != null
                            && settings.getLevel() != 0
                            && writer != null) {
                        // Deletion is skipped when the level is 0 or the writer is null, so
                        // through this handler old logs stay until logging is enabled again.
                        writer.clearLogsBefore(timeStamp);
                    }
                }
            }
        });
    }

    public void setWriterEnabled(int logLevelOptions) {
        // Level 0 interrupts the current writer and drops the reference, so tasks that read null
        // afterwards do nothing.
        if (logLevelOptions == 0) {
            if (writer != null) {
                writer.interrupt();
                writer = null;
            }
        } else {
            if (writer == null) {
                Context context = Instabug.getApplicationContext();
                // Without an application context the writer stays null, and later tasks are
                // skipped until another call creates one.
                if (context != null) {
                    writer = new DiskLogWriter(Instabug.getApplicationContext());
                }
            }
        }
    }
}
