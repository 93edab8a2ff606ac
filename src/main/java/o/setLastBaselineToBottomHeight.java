/*
 * getSupportButtonTintMode.values_2 implementation that keeps neither constructor argument, and
 * whose InstrumentAction callback does nothing.
 */
package o;

public final class setLastBaselineToBottomHeight implements getSupportButtonTintMode.values_2 {
    public setLastBaselineToBottomHeight(AppCompatSpinner$DialogPopup.values popup, ActivityChooserView$InnerLayout layout) {
    }

    @Override
    public final void InstrumentAction(Object obj) {
    }
}
