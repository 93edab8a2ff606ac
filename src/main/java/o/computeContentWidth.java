/*
 * A listener whose constructor ignores its arguments and whose callback does nothing.
 */
package o;

public final class computeContentWidth implements getSupportButtonTintMode.Listener {
    public computeContentWidth(AppCompatSpinner$DialogPopup.values values, int i) {
    }

    @Override
    public final void InstrumentAction(Object obj) {
    }
}
