/*
 * Hands the binding component and root view of layout component_chat_player_preview unchanged to
 * RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_chat_player_preview: no code looks up a view or sets a variable on it.
 */
public class ComponentChatPlayerPreviewBinding extends RootOnlyBinding {
    public ComponentChatPlayerPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
