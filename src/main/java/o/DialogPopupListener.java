/*
 * Callbacks.Listener that keeps none of its three constructor arguments and does nothing in
 * onEvent, so each event is dropped.
 */
package o;

public final class DialogPopupListener implements Callbacks.Listener {
    public DialogPopupListener(AppCompatSpinner$DialogPopup.values dialogPopup, PopupOption option, int i) {
    }

    @Override // o.Callbacks.Listener
    public final void onEvent(Object obj) {
        // No-op.
    }
}
