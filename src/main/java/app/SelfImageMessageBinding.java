/*
 * Data Binding base class for one chat row: the constructor keeps the four views passed in from
 * the inflated layout, and messageVM is the single @Bindable variable. getMessageVM reads the
 * field here, while setMessageVM is abstract, so the concrete binding decides how a new model
 * reaches the views.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * The binding of the current user's image message row (adapter_chat_message_self_with_image):
 * the image, the comment's bubble with its text and time, and the row's message view model that
 * SelfImageMessageBindingImpl binds.
 */
public abstract class SelfImageMessageBinding extends ViewDataBinding {
    /**
     * View fields are public final, set once in the constructor.
     */
    public final ChatBubbleLayout chatBubble;
    public final ImageView messageImage;
    public final LinkableCustomTextView messageText;
    public final CustomTextView messageTimestamp;

    @Bindable
    protected ChatMessageVM messageVM;

    protected SelfImageMessageBinding(Object bindingComponent, View root, int localFieldCount,
            ChatBubbleLayout chatBubble, ImageView messageImage, LinkableCustomTextView messageText,
            CustomTextView messageTimestamp) {
        super(bindingComponent, root, localFieldCount);
        this.chatBubble = chatBubble;
        this.messageImage = messageImage;
        this.messageText = messageText;
        this.messageTimestamp = messageTimestamp;
    }

    public ChatMessageVM getMessageVM() {
        return messageVM;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
