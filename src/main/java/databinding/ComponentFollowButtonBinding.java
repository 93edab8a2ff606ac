package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_follow_button: no code looks up a view or sets a variable on it.
 */
public class ComponentFollowButtonBinding extends RootOnlyBinding {
    public ComponentFollowButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
