/*
 * Only hands the component and root to RootOnlyBinding; the class keeps no state and runs no bind
 * step of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_contest_invite_list_error_state: no code looks up a view or sets a variable on it.
 */
public class LayoutChatContestInviteListErrorStateBinding extends RootOnlyBinding {
    public LayoutChatContestInviteListErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
