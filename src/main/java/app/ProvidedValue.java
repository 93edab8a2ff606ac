package app;

/**
 * A provided value.
 */
public class ProvidedValue {
}
