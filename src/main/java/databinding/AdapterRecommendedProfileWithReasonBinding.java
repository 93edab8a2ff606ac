/*
 * Hands the binding component and root view of layout adapter_recommended_profile_with_reason
 * unchanged to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_recommended_profile_with_reason: no code looks up a view or sets a variable on it.
 */
public class AdapterRecommendedProfileWithReasonBinding extends RootOnlyBinding {
    public AdapterRecommendedProfileWithReasonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
