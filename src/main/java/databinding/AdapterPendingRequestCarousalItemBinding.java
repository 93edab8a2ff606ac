package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_pending_request_carousal_item: no code looks up a view or sets a variable on it.
 */
public class AdapterPendingRequestCarousalItemBinding extends RootOnlyBinding {
    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
