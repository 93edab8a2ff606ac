/*
 * Holds just the root through RootOnlyBinding. setVariable always returns false and
 * executeBindings does nothing, so no state is kept.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_watch_live_error_view: no code looks up a view or sets a variable on it.
 */
public class LayoutWatchLiveErrorViewBinding extends RootOnlyBinding {
    public LayoutWatchLiveErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
