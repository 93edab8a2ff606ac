package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_exit_and_block_user: no code looks up a view or sets a variable on it.
 */
public class LayoutChatExitAndBlockUserBinding extends RootOnlyBinding {
    public LayoutChatExitAndBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
