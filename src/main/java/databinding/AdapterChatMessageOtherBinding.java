package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_message_other: no code looks up a view or sets a variable on it.
 */
public class AdapterChatMessageOtherBinding extends RootOnlyBinding {
    public AdapterChatMessageOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
