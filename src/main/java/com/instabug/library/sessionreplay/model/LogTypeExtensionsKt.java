/*
 * Maps a session log to a numeric type id by passing its log type string to the shared service
 * locator.
 */
package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayServiceLocator;

public abstract class LogTypeExtensionsKt {
    public static final int toLogTypeId(SessionLog log) {
        return SessionReplayServiceLocator.getInstance().getTypeId(log.getLogType());
    }
}
