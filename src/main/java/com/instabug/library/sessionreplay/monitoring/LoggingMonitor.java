package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.model.SessionLog;

/** Told what the session replay writers did with each log or screenshot: its check result, or its failure. */
public interface LoggingMonitor {
    void recordCount(SessionLog log, int count);

    void recordFailure(Throwable error);

    void recordStatus(int status);

    void recordError(Throwable error);
}
