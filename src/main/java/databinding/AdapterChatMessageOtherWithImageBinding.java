package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_message_other_with_image: no code looks up a view or sets a variable on it.
 */
public class AdapterChatMessageOtherWithImageBinding extends RootOnlyBinding {
    public AdapterChatMessageOtherWithImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
