/*
 * A single get method returning an untyped Object, so callers cast.
 */
package app;

/**
 * Provides an instance.
 */
public interface InstanceProvider {
    Object get();
}
