package com.instabug.library.sessionreplay.monitoring;

/** A session replay store failure, carrying the error that caused it (which may be null). */
public final class CompressionException extends RuntimeException {
    public CompressionException(Throwable cause) {
        super(cause);
    }
}
