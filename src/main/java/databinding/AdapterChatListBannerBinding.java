package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout adapter_chat_list_banner: no code looks up a view or sets a variable on it.
 */
public class AdapterChatListBannerBinding extends RootOnlyBinding {
    public AdapterChatListBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
