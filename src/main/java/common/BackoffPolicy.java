package common;

/**
 * How long to wait before the given retry.
 */
public interface BackoffPolicy {
    long delayMillis(int retry);
}
