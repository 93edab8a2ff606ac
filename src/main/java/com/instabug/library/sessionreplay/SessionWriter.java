/*
 * Contract for writing session logs: add, count and remove snapshots, flush, trim entries older
 * than a timestamp, and wait on a task.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.model.SessionLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public interface SessionWriter {
    void awaitTask(Future task) throws InterruptedException, ExecutionException;

    int addSnapshot(SessionLog log);

    int countSnapshots(SessionLog log);

    void removeSnapshot(int size);

    void flush();

    void trimOlderThan(long timestamp);
}
