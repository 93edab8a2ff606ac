package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_message_reactions: no code looks up a view or sets a variable on it.
 */
public class LayoutChatMessageReactionsBinding extends RootOnlyBinding {
    public LayoutChatMessageReactionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
