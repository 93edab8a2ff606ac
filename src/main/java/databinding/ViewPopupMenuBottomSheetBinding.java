package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout view_popup_menu_bottom_sheet: no code looks up a view or sets a variable on it.
 */
public class ViewPopupMenuBottomSheetBinding extends RootOnlyBinding {
    public ViewPopupMenuBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
