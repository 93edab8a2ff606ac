/*
 * Hands the binding component and root view of layout component_chat_list_recommended_friends
 * unchanged to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_chat_list_recommended_friends: no code looks up a view or sets a variable on it.
 */
public class ComponentChatListRecommendedFriendsBinding extends RootOnlyBinding {
    public ComponentChatListRecommendedFriendsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
