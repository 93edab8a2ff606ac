package app;

/**
 * Handles values of type T.
 */
public interface TypeHandler<T> {
}
