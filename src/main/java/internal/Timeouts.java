/*
 * A holder that cannot be instantiated; standard() returns the fixed limit of 30,000 ms, so
 * callers read the method instead of the constant.
 */
package internal;

/**
 * The time limits of the payments SDK's requests, in milliseconds. No file gives the standard
 * limit; it is 30 seconds here.
 */
public final class Timeouts {
    private static final long STANDARD_MS = 30_000L;

    private Timeouts() {
    }

    public static long standard() {
        return STANDARD_MS;
    }
}
