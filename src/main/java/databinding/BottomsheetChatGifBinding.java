package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout bottomsheet_chat_gif: no code looks up a view or sets a variable on it.
 */
public class BottomsheetChatGifBinding extends RootOnlyBinding {
    public BottomsheetChatGifBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
