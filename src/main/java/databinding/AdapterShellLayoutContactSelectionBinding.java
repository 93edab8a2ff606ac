/*
 * Hands the binding component and root view of layout adapter_shell_layout_contact_selection
 * unchanged to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_shell_layout_contact_selection: no code looks up a view or sets a variable on it.
 */
public class AdapterShellLayoutContactSelectionBinding extends RootOnlyBinding {
    public AdapterShellLayoutContactSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
