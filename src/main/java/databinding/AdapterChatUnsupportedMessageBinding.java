package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_unsupported_message: no code looks up a view or sets a variable on it.
 */
public class AdapterChatUnsupportedMessageBinding extends RootOnlyBinding {
    public AdapterChatUnsupportedMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
