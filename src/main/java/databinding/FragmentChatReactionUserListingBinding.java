/*
 * Finds the view with id recyclerView under the root during construction and passes it as the
 * third argument to shared.ChatReactionListingBinding; if the layout lacks that id, a null is
 * passed on.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11Pro.R;

/**
 * The binding of layout fragment_chat_reaction_user_listing: the paged list of the users who
 * reacted (ChatReactionListingFragment fills it).
 */
public class FragmentChatReactionUserListingBinding extends shared.ChatReactionListingBinding {
    public FragmentChatReactionUserListingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.recyclerView));
    }
}
