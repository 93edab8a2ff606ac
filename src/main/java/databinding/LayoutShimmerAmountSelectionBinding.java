/*
 * Keeps only the root view. Construction goes to RootOnlyBinding, which clears the root tag, and
 * no pass ever has anything to bind.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_shimmer_amount_selection: no code looks up a view or sets a variable on it.
 */
public class LayoutShimmerAmountSelectionBinding extends RootOnlyBinding {
    public LayoutShimmerAmountSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
