package com.instabug.library.sessionreplay.monitoring;

/**
 * Abstract Session Replay error carrying an error code.
 */
public abstract class SessionError extends Exception {
    public SessionError(
            final String code,
            final String message,
            final Throwable cause
    ) {
        // The code is not validated and may be null. getCode returns it unchanged.
        super(message, cause);
        this.code = code;
    }

    /**
     * Error code.
     */
    private final String code;

    /**
     * Returns the error code.
     */
    public final String getCode() {
        return code;
    }
}
