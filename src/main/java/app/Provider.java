/*
 * Untyped supplier: get returns an Object the caller must cast.
 */
package app;

/**
 * Provides a value.
 */
public interface Provider {
    Object get();
}
