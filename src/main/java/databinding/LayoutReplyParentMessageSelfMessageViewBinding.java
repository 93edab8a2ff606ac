package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_reply_parent_message_self_message_view: no code looks up a view or sets a variable on it.
 */
public class LayoutReplyParentMessageSelfMessageViewBinding extends RootOnlyBinding {
    public LayoutReplyParentMessageSelfMessageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
