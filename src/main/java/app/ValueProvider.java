/*
 * Pairs a presence check, hasValue, with getValue returning a ProvidedValue.
 */
package app;

public interface ValueProvider {
    boolean hasValue();

    ProvidedValue getValue();
}
