/*
 * Passes the component and root to RootOnlyBinding with no fields or bind steps of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_group_join: no code looks up a view or sets a variable on it.
 */
public class LayoutGroupJoinBinding extends RootOnlyBinding {
    public LayoutGroupJoinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
