package support;

import o.AppCompatSpinner$DialogPopup;
import o.LinearLayoutCompat;

/**
 * A listener that takes no action on the result it receives.
 */
public final class PopupSelectionListener implements ResultNotifier.Listener {
    // The arguments are accepted but not used.
    public PopupSelectionListener(AppCompatSpinner$DialogPopup.Entry entry, LinearLayoutCompat linearLayoutCompat, DividerSpec dividerSpec) {
    }

    // Intentionally ignores the result.
    @Override
    public final void onResult(Object obj) {
    }
}
