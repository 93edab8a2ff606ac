/*
 * Callback that takes an updated flag and a message string when a variable changes.
 */
package o;

public interface VariableListener {
    void onVariableChanged(boolean updated, String message);
}
