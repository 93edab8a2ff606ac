package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_chat_list: no code looks up a view or sets a variable on it.
 */
public class FragmentChatListBinding extends RootOnlyBinding {
    public FragmentChatListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
