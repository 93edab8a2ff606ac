/*
 * Implementations supply the current time; a double allows fractional milliseconds.
 */
package app;

/**
 * A clock in milliseconds.
 */
public interface TimeSource {
    double now();
}
