package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_url_preview_chat_message_other: no code looks up a view or sets a variable on it.
 */
public class LayoutUrlPreviewChatMessageOtherBinding extends RootOnlyBinding {
    public LayoutUrlPreviewChatMessageOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
