/*
 * Consumer of session logs that can also store one synchronously.
 */
package com.instabug.library.sessionreplay;

import com.instabug.library.sessionreplay.model.SessionLog;

public interface LogWriter extends SessionDataConsumer {
    boolean storeLog(SessionLog sessionLog);
}
