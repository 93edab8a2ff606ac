/*
 * The constructor only hands the component and root to RootOnlyBinding, so this binding holds the
 * root and has no variables and no pending work.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout loginselection_deviceid_fragment_layout: no code looks up a view or sets a variable on it.
 */
public class LoginselectionDeviceidFragmentLayoutBinding extends RootOnlyBinding {
    public LoginselectionDeviceidFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
