package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.model.SessionLog;

/** Told what the session replay log writer did with each log: its count check, or its failure. */
public interface LoggingMonitor {
    void recordCount(SessionLog log, int count);

    void recordFailure(Throwable error);
}
