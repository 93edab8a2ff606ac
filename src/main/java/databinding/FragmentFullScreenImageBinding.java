package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_full_screen_image: no code looks up a view or sets a variable on it.
 */
public class FragmentFullScreenImageBinding extends RootOnlyBinding {
    public FragmentFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
