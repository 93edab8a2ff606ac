/*
 * Passes the component and root to RootOnlyBinding and declares nothing else, so the binding wraps
 * only the inflated root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_group_chat_window: no code looks up a view or sets a variable on it.
 */
public class FragmentGroupChatWindowBinding extends RootOnlyBinding {
    public FragmentGroupChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
