/*
 * Only passes the binding component and root on to RootOnlyBinding; the class declares no fields
 * or methods of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_bottom_sheet_create_group: no code looks up a view or sets a variable on it.
 */
public class AdapterBottomSheetCreateGroupBinding extends RootOnlyBinding {
    public AdapterBottomSheetCreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
