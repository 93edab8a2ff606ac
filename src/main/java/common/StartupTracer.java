/*
 * startedAt is read once from SystemClock.elapsedRealtime, when class initialisation builds
 * INSTANCE.
 */
package common;

import android.os.SystemClock;

/**
 * Startup tracing: touching INSTANCE starts the trace clock.
 */
public final class StartupTracer {
    public static final StartupTracer INSTANCE = new StartupTracer();

    private final long startedAt = SystemClock.elapsedRealtime();

    private StartupTracer() {
    }
}
