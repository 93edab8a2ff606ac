/*
 * Passes the component and root to RootOnlyBinding and defines nothing further, so the binding is
 * just the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_reaction_popup: no code looks up a view or sets a variable on it.
 */
public class LayoutChatReactionPopupBinding extends RootOnlyBinding {
    public LayoutChatReactionPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
