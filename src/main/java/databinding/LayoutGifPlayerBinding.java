package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_gif_player: no code looks up a view or sets a variable on it.
 */
public class LayoutGifPlayerBinding extends RootOnlyBinding {
    public LayoutGifPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
