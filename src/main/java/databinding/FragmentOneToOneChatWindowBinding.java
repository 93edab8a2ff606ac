/*
 * Only forwards the component and root to RootOnlyBinding; there are no fields, variables or bind
 * steps of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_one_to_one_chat_window: no code looks up a view or sets a variable on it.
 */
public class FragmentOneToOneChatWindowBinding extends RootOnlyBinding {
    public FragmentOneToOneChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
