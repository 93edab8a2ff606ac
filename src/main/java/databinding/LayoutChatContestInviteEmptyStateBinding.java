/*
 * Passes the component and root on to RootOnlyBinding and declares no fields or methods beyond the
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_contest_invite_empty_state: no code looks up a view or sets a variable on it.
 */
public class LayoutChatContestInviteEmptyStateBinding extends RootOnlyBinding {
    public LayoutChatContestInviteEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
