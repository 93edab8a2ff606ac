/*
 * Provides a do-nothing callback whose constructor keeps none of its arguments.
 */
package o;

public final class SilentCallback implements getSupportButtonTintMode.values_2 {
    public SilentCallback(AppCompatSpinner$DialogPopup.values owner, long l, int i) {
    }

    // The delivered value is ignored.
    @Override
    public final void InstrumentAction(Object obj) {
    }
}
