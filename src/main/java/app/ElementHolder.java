package app;

/**
 * Base of element holders.
 */
public abstract class ElementHolder<E> {
}
