/*
 * An abstract data-binding base for one chat row. Subclasses pass the three views in through the
 * constructor and implement setVm. The view fields are public and final, so adapters reach them
 * directly.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import databinding.LayoutReplyParentMessageSelfMessageViewBinding;

/**
 * The binding of the current user's text message that replies to a message
 * (adapter_chat_message_self_with_reply_message): the quoted parent, the text and its time;
 * ChatBubbleItemBinding binds them to the row's ChatMessageVM.
 */
public abstract class SelfMessageItemBinding extends ViewDataBinding {
    /**
     * The included layout's own binding, which holds the views of the quoted parent message.
     */
    public final LayoutReplyParentMessageSelfMessageViewBinding replyParentBinding;
    public final LinkableCustomTextView message;
    public final CustomTextView timestamp;

    /**
     * Bindable marks vm as an observable property of the binding. It starts null until a subclass
     * stores a view model.
     */
    @Bindable
    protected ChatMessageVM vm;

    protected SelfMessageItemBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutReplyParentMessageSelfMessageViewBinding replyParentBinding,
            LinkableCustomTextView message, CustomTextView timestamp) {
        // bindingComponent and localFieldCount go unchanged to ViewDataBinding, which owns the
        // observation of bound fields.
        super(bindingComponent, root, localFieldCount);
        this.replyParentBinding = replyParentBinding;
        this.message = message;
        this.timestamp = timestamp;
    }

    public abstract void setVm(ChatMessageVM vm);
}
