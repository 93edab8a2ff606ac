/*
 * One value, INSTANCE, returned by callbacks whose listener gives nothing back.
 */
package shared;

/**
 * What a callback gives back when it has no result.
 */
public enum NoResult {
    INSTANCE
}
