package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_pending_request_carousal: no code looks up a view or sets a variable on it.
 */
public class AdapterPendingRequestCarousalBinding extends RootOnlyBinding {
    public AdapterPendingRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
