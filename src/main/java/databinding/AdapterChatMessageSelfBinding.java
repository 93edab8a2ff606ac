package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_message_self: no code looks up a view or sets a variable on it.
 */
public class AdapterChatMessageSelfBinding extends RootOnlyBinding {
    public AdapterChatMessageSelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
