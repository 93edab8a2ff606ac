/*
 * Contract for a value that reports loaded, ready and enabled status and can be reset.
 */
package o;

public interface VariableValue {
    boolean isLoaded();

    boolean isReady();

    boolean isEnabled();

    void reset();
}
