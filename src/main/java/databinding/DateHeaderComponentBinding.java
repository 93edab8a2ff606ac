/*
 * Passes the component and root to RootOnlyBinding and keeps no fields, so the binding is just the
 * inflated root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout date_header_component: no code looks up a view or sets a variable on it.
 */
public class DateHeaderComponentBinding extends RootOnlyBinding {
    public DateHeaderComponentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
