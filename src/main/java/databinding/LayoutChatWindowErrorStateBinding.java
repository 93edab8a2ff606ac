package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_window_error_state: no code looks up a view or sets a variable on it.
 */
public class LayoutChatWindowErrorStateBinding extends RootOnlyBinding {
    public LayoutChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
