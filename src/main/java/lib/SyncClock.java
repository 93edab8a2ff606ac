/*
 * A single millisecond reading, named like System.currentTimeMillis so it can take its place.
 */
package lib;

/**
 * The app's clock, kept in step with the server's; timers count down against it when the
 * application provides one.
 */
public interface SyncClock {
    long currentTimeMillis();
}
