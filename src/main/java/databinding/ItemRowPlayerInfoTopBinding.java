/*
 * Forwards the component and root to RootOnlyBinding and adds nothing, so the binding is just the
 * inflated root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout item_row_player_info_top: no code looks up a view or sets a variable on it.
 */
public class ItemRowPlayerInfoTopBinding extends RootOnlyBinding {
    public ItemRowPlayerInfoTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
