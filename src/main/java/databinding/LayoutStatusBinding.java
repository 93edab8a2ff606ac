/*
 * Forwards to RootOnlyBinding, which takes the root, clears its tag and leaves every binding step
 * empty.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_status: no code looks up a view or sets a variable on it.
 */
public class LayoutStatusBinding extends RootOnlyBinding {
    public LayoutStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
