package app;

/**
 * Base of the entry lists.
 */
public abstract class BaseCollection<E> {
}
