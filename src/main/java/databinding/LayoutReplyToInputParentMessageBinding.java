package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_reply_to_input_parent_message: no code looks up a view or sets a variable on it.
 */
public class LayoutReplyToInputParentMessageBinding extends RootOnlyBinding {
    public LayoutReplyToInputParentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
