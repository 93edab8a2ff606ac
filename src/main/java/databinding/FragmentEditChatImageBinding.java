package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_edit_chat_image: no code looks up a view or sets a variable on it.
 */
public class FragmentEditChatImageBinding extends RootOnlyBinding {
    public FragmentEditChatImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
