package o;

/**
 * Base of the stream sources.
 */
public abstract class StreamSource<T> {
}
