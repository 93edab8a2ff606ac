/*
 * Abstract subclass of ElementHolder that adds no members of its own.
 */
package app;

abstract class AbstractElementHolder<E> extends ElementHolder<E> {
}
