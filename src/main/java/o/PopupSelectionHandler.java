package o;

/**
 * Handler whose constructor ignores the popup data it is given.
 */
public final class PopupSelectionHandler implements ResultListener.Handler {
    public PopupSelectionHandler(AppCompatSpinner$DialogPopup.values popupData) {
    }

    // Intentionally does nothing with the result.
    @Override // o.ResultListener.Handler
    public final void onResult(Object obj) {
    }
}
