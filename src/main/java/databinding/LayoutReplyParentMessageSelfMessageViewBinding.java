/*
 * Passes the component and root straight to ReplyParentMessageBinding and adds one setter name for
 * the current user's row. setParentMessageVM only forwards to the inherited setViewModel, so both
 * calls change the same state and trigger the same rebinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

import o.ReplyParentMessageBinding;

/**
 * The binding of layout layout_reply_parent_message_self_message_view, the quoted parent message
 * in the current user's reply row (o.ReplyParentMessageBinding).
 */
public class LayoutReplyParentMessageSelfMessageViewBinding extends ReplyParentMessageBinding {
    public LayoutReplyParentMessageSelfMessageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /** The same as setViewModel, under the name that the current user's reply row calls it by. */
    public void setParentMessageVM(ReplyToMessageVM replyToMessageVM) {
        setViewModel(replyToMessageVM);
    }
}
