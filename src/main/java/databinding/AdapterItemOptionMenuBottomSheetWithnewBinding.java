package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_item_option_menu_bottom_sheet_withnew: no code looks up a view or sets a variable on it.
 */
public class AdapterItemOptionMenuBottomSheetWithnewBinding extends RootOnlyBinding {
    public AdapterItemOptionMenuBottomSheetWithnewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
