package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_chat_list_shimmer: no code looks up a view or sets a variable on it.
 */
public class LayoutChatListShimmerBinding extends RootOnlyBinding {
    public LayoutChatListShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
