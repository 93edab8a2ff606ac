package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_message_self_with_url_preview: no code looks up a view or sets a variable on it.
 */
public class AdapterChatMessageSelfWithUrlPreviewBinding extends RootOnlyBinding {
    public AdapterChatMessageSelfWithUrlPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
