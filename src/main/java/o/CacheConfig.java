/*
 * Holds a sixty-second cache timeout in milliseconds and a shared lock object.
 */
package o;

public final class CacheConfig {
    public static final long CACHE_TIMEOUT_MS;
    public static final Lock LOCK = new Lock();

    public static final class Lock {
    }

    static {
        CACHE_TIMEOUT_MS = 60 * 1000L;
    }
}
