package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout bottomsheet_mobile_verify: no code looks up a view or sets a variable on it.
 */
public class BottomsheetMobileVerifyBinding extends RootOnlyBinding {
    public BottomsheetMobileVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
