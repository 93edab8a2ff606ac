package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_message_self_sticker_media_message: no code looks up a view or sets a variable on it.
 */
public class AdapterChatMessageSelfStickerMediaMessageBinding extends RootOnlyBinding {
    public AdapterChatMessageSelfStickerMediaMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
