/*
 * Listener whose constructor discards both arguments and whose callback does nothing, so it keeps
 * no state.
 */
package o;

public final class NoOpListener implements getSupportButtonTintMode.values_2 {
    public NoOpListener(AppCompatSpinner$DialogPopup.values owner, Exception exception) {
    }

    // The completion result is ignored.
    public final void InstrumentAction(Object result) {
    }
}
