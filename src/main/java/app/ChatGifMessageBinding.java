/*
 * Abstract data-binding class for a GIF message row. It keeps the row's ChatMessageVM in a
 * @Bindable field and leaves setMessageVM abstract, for the implementation class to store the
 * value and bind it.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * The binding of a GIF message row (adapter_chat_message_self_gif_media_message): the row's
 * message view model, which ChatGifMessageBindingImpl binds.
 */
public abstract class ChatGifMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM messageVM;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
     */
    protected ChatGifMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ChatMessageVM getMessageVM() {
        return messageVM;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
