package com.instabug.library.sessionreplay.monitoring;

/** A session replay store failure that an operation declares it may raise. */
public final class SessionDataException extends RuntimeException {
}
