package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_input_bar: no code looks up a view or sets a variable on it.
 */
public class LayoutChatInputBarBinding extends RootOnlyBinding {
    public LayoutChatInputBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
