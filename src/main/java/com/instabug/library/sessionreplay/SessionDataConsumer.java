/*
 * Receives session log entries one by one; createStore wraps one in a LogWriteHandler.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.model.SessionLog;

public interface SessionDataConsumer {
    void accept(SessionLog sessionEventLog);
}
