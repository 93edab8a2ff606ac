package o;

/**
 * Something that values can be polled from.
 */
public interface Pollable<T> {
    T poll();
}
