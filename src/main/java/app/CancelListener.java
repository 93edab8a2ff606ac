/*
 * Callback receiving the new cancelled state each time it changes.
 */
package app;

public interface CancelListener {
    void onCancelledChanged(boolean cancelled);
}
