/*
 * Hands the binding component and root view of layout bottomsheet_block_user unchanged to
 * RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout bottomsheet_block_user: no code looks up a view or sets a variable on it.
 */
public class BottomsheetBlockUserBinding extends RootOnlyBinding {
    public BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
