package app;

/**
 * Listens to states of type T.
 */
public interface StateListener<T> {
}
