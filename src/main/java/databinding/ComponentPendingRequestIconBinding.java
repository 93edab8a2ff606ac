package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_pending_request_icon: no code looks up a view or sets a variable on it.
 */
public class ComponentPendingRequestIconBinding extends RootOnlyBinding {
    public ComponentPendingRequestIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
