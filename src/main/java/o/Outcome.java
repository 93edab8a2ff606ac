package o;

/**
 * The outcome of a tracked look-up.
 */
public class Outcome<T> {
}
