/*
 * A supplier whose provide returns an untyped Object for callers to cast.
 */
package o;

/**
 * Provides a value each time it is asked.
 */
public interface ValueFactory {
    Object provide();
}
