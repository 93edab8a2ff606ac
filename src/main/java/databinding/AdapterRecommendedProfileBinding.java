package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_recommended_profile: no code looks up a view or sets a variable on it.
 */
public class AdapterRecommendedProfileBinding extends RootOnlyBinding {
    public AdapterRecommendedProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
