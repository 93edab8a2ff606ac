package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_group_playing_with_chat_category: no code looks up a view or sets a variable on it.
 */
public class AdapterGroupPlayingWithChatCategoryBinding extends RootOnlyBinding {
    public AdapterGroupPlayingWithChatCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
