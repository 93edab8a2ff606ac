/*
 * Adds nothing to PendingRequestCountBinding; the constructor only passes the component and root
 * through, so all count handling sits in the parent.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_pending_request_bar: the count of waiting requests (PendingRequestCountBinding).
 */
public class ComponentPendingRequestBarBinding extends PendingRequestCountBinding {
    public ComponentPendingRequestBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
