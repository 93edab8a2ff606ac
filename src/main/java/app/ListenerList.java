package app;

/**
 * The listeners a task runs against.
 */
public class ListenerList<T> {
}
