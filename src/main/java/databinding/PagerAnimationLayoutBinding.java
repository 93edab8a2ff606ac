package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout pager_animation_layout: no code looks up a view or sets a variable on it.
 */
public class PagerAnimationLayoutBinding extends RootOnlyBinding {
    public PagerAnimationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
