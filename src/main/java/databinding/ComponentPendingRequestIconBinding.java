/*
 * Only passes the component and root on to PendingRequestCountBinding and adds no fields or
 * methods, so the parent does all the count handling.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_pending_request_icon: the count of waiting requests (PendingRequestCountBinding).
 */
public class ComponentPendingRequestIconBinding extends PendingRequestCountBinding {
    public ComponentPendingRequestIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
