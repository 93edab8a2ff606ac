package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_toolbar_header: no code looks up a view or sets a variable on it.
 */
public class LayoutChatToolbarHeaderBinding extends RootOnlyBinding {
    public LayoutChatToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
