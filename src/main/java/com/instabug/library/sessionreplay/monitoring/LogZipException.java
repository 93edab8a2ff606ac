package com.instabug.library.sessionreplay.monitoring;

/** A session replay store failure, carrying the error that caused it (which may be null). */
public final class LogZipException extends RuntimeException {
    public LogZipException(Throwable cause) {
        super(cause);
    }
}
