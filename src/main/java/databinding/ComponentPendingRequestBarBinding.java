package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_pending_request_bar: no code looks up a view or sets a variable on it.
 */
public class ComponentPendingRequestBarBinding extends RootOnlyBinding {
    public ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
