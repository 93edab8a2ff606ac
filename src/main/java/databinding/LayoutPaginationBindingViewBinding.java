package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_pagination_binding_view: no code looks up a view or sets a variable on it.
 */
public class LayoutPaginationBindingViewBinding extends RootOnlyBinding {
    public LayoutPaginationBindingViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
