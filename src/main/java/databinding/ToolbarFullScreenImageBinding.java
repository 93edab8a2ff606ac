package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout toolbar_full_screen_image: no code looks up a view or sets a variable on it.
 */
public class ToolbarFullScreenImageBinding extends RootOnlyBinding {
    public ToolbarFullScreenImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
