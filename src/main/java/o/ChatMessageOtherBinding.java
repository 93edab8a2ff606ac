/*
 * Abstract binding for an image message from another user. The constructor takes the seven views
 * of the layout and keeps them in final public fields, and the bindable messageVM holds the model
 * that the concrete binding reads. There is no getter here, so code outside the binding hierarchy
 * can set the model through setMessageVM but cannot read it back from this type.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The binding of another user's image message (adapter_chat_message_other_with_image): the
 * sender's picture and name, the shared image, the quoted parent when it is a reply, and the
 * comment text in its bubble with its time; ChatMessageOtherBindingImpl binds them to the row's
 * ChatMessageVM.
 */
public abstract class ChatMessageOtherBinding extends ViewDataBinding {
    public final ChatBubbleLayout messageView;
    public final CircularImageView profileImageView;
    public final ImageView sharedImageView;
    public final LinearLayout contentLayout;
    public final LinkableCustomTextView messageTextView;
    public final CustomTextView messageTimestampTextView;
    public final CustomTextView senderNameTextView;

    @Bindable
    protected ChatMessageVM messageVM;

    protected ChatMessageOtherBinding(Object bindingComponent, View root, int localFieldCount,
            ChatBubbleLayout messageView, CircularImageView profileImageView,
            ImageView sharedImageView, LinearLayout contentLayout,
            LinkableCustomTextView messageTextView, CustomTextView messageTimestampTextView,
            CustomTextView senderNameTextView) {
        // Only the three base arguments go to super. The seven views are stored here exactly as
        // given, nulls included.
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.profileImageView = profileImageView;
        this.sharedImageView = sharedImageView;
        this.contentLayout = contentLayout;
        this.messageTextView = messageTextView;
        this.messageTimestampTextView = messageTimestampTextView;
        this.senderNameTextView = senderNameTextView;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
