package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_url_preview_for_input: no code looks up a view or sets a variable on it.
 */
public class LayoutChatUrlPreviewForInputBinding extends RootOnlyBinding {
    public LayoutChatUrlPreviewForInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
