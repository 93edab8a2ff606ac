package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_list_empty_state: no code looks up a view or sets a variable on it.
 */
public class AdapterChatListEmptyStateBinding extends RootOnlyBinding {
    public AdapterChatListEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
