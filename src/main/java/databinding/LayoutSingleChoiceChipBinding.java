/*
 * Only the root is held. RootOnlyBinding rejects every variable and reports no pending bindings,
 * so nothing here ever rebinds.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_single_choice_chip: no code looks up a view or sets a variable on it.
 */
public class LayoutSingleChoiceChipBinding extends RootOnlyBinding {
    public LayoutSingleChoiceChipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
