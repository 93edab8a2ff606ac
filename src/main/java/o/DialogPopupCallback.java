/*
 * Callbacks.Listener that discards its dialog-popup argument and ignores every event passed to
 * onEvent.
 */
package o;

public final class DialogPopupCallback implements Callbacks.Listener {
    public DialogPopupCallback(AppCompatSpinner$DialogPopup.values dialogPopup) {
    }

    @Override // o.Callbacks.Listener
    public final void onEvent(Object obj) {
        // No-op.
    }
}
