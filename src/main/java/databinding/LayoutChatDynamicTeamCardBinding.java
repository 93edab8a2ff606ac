/*
 * Forwards the component and root to RootOnlyBinding with no fields or bind logic of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_dynamic_team_card: no code looks up a view or sets a variable on it.
 */
public class LayoutChatDynamicTeamCardBinding extends RootOnlyBinding {
    public LayoutChatDynamicTeamCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
