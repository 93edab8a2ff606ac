/*
 * Declares a generic method that takes a provider of T and returns T.
 */
package o;

public interface MultiWindowModeChangedInfo {
    <T> T Instrument(values<T> provider);

    public interface values<T> {
        T $values();
    }
}
