/*
 * Abstract base that forwards the component, root and local field count to ViewDataBinding and
 * leaves setViewModel to the subclass, so holders can set the view model without knowing the
 * concrete type.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

/**
 * The binding of layout layout_chat_window as the chat window bindings that include it hold it; the
 * mapper builds it as o.ChatWindowBinding, on the base o.ChatWindowBindingBase.
 */
public abstract class LayoutChatWindowBinding extends ViewDataBinding {
    protected LayoutChatWindowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(BaseChatWindowVM viewModel);
}
