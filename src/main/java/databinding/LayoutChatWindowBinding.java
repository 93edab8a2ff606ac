package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_window: no code looks up a view or sets a variable on it.
 */
public class LayoutChatWindowBinding extends RootOnlyBinding {
    public LayoutChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
