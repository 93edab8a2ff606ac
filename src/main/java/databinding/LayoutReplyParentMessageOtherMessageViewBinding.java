/*
 * Adds nothing to ReplyParentMessageBinding: the constructor passes the component and root
 * straight up, so finding views, handling variables and rebinding are all the base's work.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ReplyParentMessageBinding;

/**
 * The binding of layout layout_reply_parent_message_other_message_view, the quoted parent message
 * in another user's reply row (o.ReplyParentMessageBinding).
 */
public class LayoutReplyParentMessageOtherMessageViewBinding extends ReplyParentMessageBinding {
    public LayoutReplyParentMessageOtherMessageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
