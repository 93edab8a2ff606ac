package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_recommended_profile: no code looks up a view or sets a variable on it.
 */
public class ComponentRecommendedProfileBinding extends RootOnlyBinding {
    public ComponentRecommendedProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
