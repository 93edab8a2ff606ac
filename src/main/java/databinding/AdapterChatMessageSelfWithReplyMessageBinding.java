package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_message_self_with_reply_message: no code looks up a view or sets a variable on it.
 */
public class AdapterChatMessageSelfWithReplyMessageBinding extends RootOnlyBinding {
    public AdapterChatMessageSelfWithReplyMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
