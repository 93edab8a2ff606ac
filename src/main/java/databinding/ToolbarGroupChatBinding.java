package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout toolbar_group_chat: no code looks up a view or sets a variable on it.
 */
public class ToolbarGroupChatBinding extends RootOnlyBinding {
    public ToolbarGroupChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
