/*
 * Binds one member pill. The root view is itself the text view. setVariable stores the chat user
 * under BR.pill and schedules executeBindings, which writes the user's team name, or clears the
 * text when no user is bound.
 */
package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.BR;
import com.app.dream11.chat.interfaces.IChatUser;

import databinding.RootOnlyBinding;

/** The binding of layout dialog_pill_group_member: a member pill of the group-join sheet, with the member's team name. */
public class DialogPillGroupMemberBinding extends RootOnlyBinding {
    private boolean dirty;
    private final TextView pillText;
    private IChatUser pill;

    public DialogPillGroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The cast needs the layout's root to be a TextView; any other root throws here.
        pillText = (TextView) root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.pill) {
            return false;
        }
        pill = (IChatUser) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        pillText.setText(pill != null ? pill.getTeamName() : null);
    }
}
