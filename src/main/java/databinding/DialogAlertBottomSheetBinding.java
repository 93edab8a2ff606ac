/*
 * Hands the component and root straight to RootOnlyBinding and keeps no state, leaving the binding
 * as the bare inflated root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout dialog_alert_bottom_sheet: no code looks up a view or sets a variable on it.
 */
public class DialogAlertBottomSheetBinding extends RootOnlyBinding {
    public DialogAlertBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
