/*
 * Hands the binding component and root view of layout bottom_sheet_exit_block_user unchanged to
 * RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout bottom_sheet_exit_block_user: no code looks up a view or sets a variable on it.
 */
public class BottomSheetExitBlockUserBinding extends RootOnlyBinding {
    public BottomSheetExitBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
