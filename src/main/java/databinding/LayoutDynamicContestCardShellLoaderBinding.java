package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_dynamic_contest_card_shell_loader: no code looks up a view or sets a variable on it.
 */
public class LayoutDynamicContestCardShellLoaderBinding extends RootOnlyBinding {
    public LayoutDynamicContestCardShellLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
