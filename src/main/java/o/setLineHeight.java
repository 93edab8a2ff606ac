/*
 * A no-op handler: the constructor discards its three arguments and InstrumentAction ignores every
 * value it receives.
 */
package o;

public final class setLineHeight implements getSupportButtonTintMode.values_2 {
    public setLineHeight(AppCompatSpinner$DialogPopup.values valuesUser, getDataModel messageRepository, getFixedHeightMinor updatesNotifier) {
    }

    @Override
    public final void InstrumentAction(Object obj) {
    }
}
