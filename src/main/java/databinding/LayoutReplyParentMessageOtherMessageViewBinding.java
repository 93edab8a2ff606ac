package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_reply_parent_message_other_message_view: no code looks up a view or sets a variable on it.
 */
public class LayoutReplyParentMessageOtherMessageViewBinding extends RootOnlyBinding {
    public LayoutReplyParentMessageOtherMessageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
