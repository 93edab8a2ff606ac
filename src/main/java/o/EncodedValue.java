package o;

/**
 * An encoded value.
 */
public class EncodedValue<T> {
}
