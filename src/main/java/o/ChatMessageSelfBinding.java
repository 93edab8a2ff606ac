/*
 * Abstract binding for the current user's text row. It keeps the message and time views and the
 * nested binding of the included link preview as final fields, and holds the bound ChatMessageVM
 * in mChatMessageVM. Reads go through getChatMessageVM directly, while writes go through the
 * abstract setter that the concrete binding implements.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import databinding.LayoutUrlPreviewChatMessageSelfBinding;

/**
 * The binding of a text message row of the current user (adapter_chat_message_self): the message
 * text, its time and the included link preview; ChatMessageSelfBindingImpl binds them to the
 * row's ChatMessageVM.
 */
public abstract class ChatMessageSelfBinding extends ViewDataBinding {
    public final LinkableCustomTextView message;
    public final CustomTextView time;
    /**
     * This is a nested binding object rather than a view, so the preview's own views are reached
     * through it.
     */
    public final LayoutUrlPreviewChatMessageSelfBinding urlPreview;

    @Bindable
    protected ChatMessageVM mChatMessageVM;

    protected ChatMessageSelfBinding(Object bindingComponent, View root, int localFieldCount,
            LinkableCustomTextView message, CustomTextView time,
            LayoutUrlPreviewChatMessageSelfBinding urlPreview) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.time = time;
        this.urlPreview = urlPreview;
    }

    public abstract void setChatMessageVM(ChatMessageVM chatMessageVM);

    public ChatMessageVM getChatMessageVM() {
        return mChatMessageVM;
    }
}
