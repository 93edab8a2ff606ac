/*
 * Shows one user in a message's reaction list and routes the row's three taps to the view model's
 * handlers. setVariable stores the view model and marks the binding dirty. executeBindings then
 * copies the name text and the two visibility flags onto the views and attaches the click
 * handlers.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11Pro.R;

/**
 * The binding of layout adapter_chat_reaction_user_item, a row of the users who reacted to a
 * message: the user's name, the message button and the current user's tap-to-remove, bound to the
 * row's ChatReactionUserItemVM (variable 92).
 */
public class AdapterChatReactionUserItemBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView messageButton;
    public final TextView tapToRemoveView;
    private ChatReactionUserItemVM vm;
    /**
     * Starts true, so the first executePendingBindings runs a bind even before any view model is
     * set.
     */
    private boolean dirty = true;

    public AdapterChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        nameView = root.findViewById(R.id.reactionUserName);
        messageButton = root.findViewById(R.id.reactionUserMessageButton);
        tapToRemoveView = root.findViewById(R.id.reactionUserTapToRemove);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 92 is accepted; any other id is refused with false.
        if (variableId != 92) {
            return false;
        }
        vm = (ChatReactionUserItemVM) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        ChatReactionUserItemVM item = vm;
        // Cleared before the null check, so binding with no view model still ends the pending
        // state and leaves the views as they were.
        dirty = false;
        if (item == null) {
            return;
        }
        nameView.setText(item.getTeamNameText());
        // The lambdas capture this bind's item, so taps reach that view model until the next
        // rebind replaces the listeners.
        nameView.setOnClickListener(v -> item.getProfileClick().invoke());
        // The boolean flags map to VISIBLE or GONE; GONE also frees the button's layout space.
        messageButton.setVisibility(item.getMessageCTAVisibility() ? View.VISIBLE : View.GONE);
        messageButton.setOnClickListener(v -> item.getMessageButtonClickHandler().invoke());
        tapToRemoveView.setVisibility(item.getTapToRemoveVisibility() ? View.VISIBLE : View.GONE);
        tapToRemoveView.setOnClickListener(v -> item.getTapToRemoveClick().invoke());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
