/*
 * Abstract binding for another user's reply row. It keeps the quoted parent's nested binding, the
 * sender's picture, the header layout and the text views in final fields, plus the bindable
 * messageVM for the concrete binding. The model is set only through the abstract setMessageVM, and
 * this type offers no getter.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * The binding of another user's text message that replies to a message
 * (adapter_chat_message_other_with_reply_message): the sender's picture and name, the quoted parent
 * message, the text and its time; ChatOtherMessageBindingImpl binds them to the row's ChatMessageVM.
 */
public abstract class ChatOtherMessageBinding extends ViewDataBinding {
    /**
     * The quoted parent is its own binding object, so its views and model are reached through
     * replyParentBinding rather than directly from this row.
     */
    public final ReplyParentMessageBinding replyParentBinding;
    public final CircularImageView profilePic;
    public final LinearLayout headerLayout;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM messageVM;

    protected ChatOtherMessageBinding(Object bindingComponent, View root, int localFieldCount,
            ReplyParentMessageBinding replyParentBinding, CircularImageView profilePic,
            LinearLayout headerLayout, LinkableCustomTextView messageText,
            CustomTextView timestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.replyParentBinding = replyParentBinding;
        this.profilePic = profilePic;
        this.headerLayout = headerLayout;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
