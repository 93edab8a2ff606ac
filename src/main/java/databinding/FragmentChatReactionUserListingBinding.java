package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_chat_reaction_user_listing: no code looks up a view or sets a variable on it.
 */
public class FragmentChatReactionUserListingBinding extends RootOnlyBinding {
    public FragmentChatReactionUserListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
