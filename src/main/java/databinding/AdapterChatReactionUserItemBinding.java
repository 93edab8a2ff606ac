package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_reaction_user_item: no code looks up a view or sets a variable on it.
 */
public class AdapterChatReactionUserItemBinding extends RootOnlyBinding {
    public AdapterChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
