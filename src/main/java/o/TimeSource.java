/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package o;

/**
 * A clock in milliseconds.
 */
public interface TimeSource {
    long currentTime();
}
