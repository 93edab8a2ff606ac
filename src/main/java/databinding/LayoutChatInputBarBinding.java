/*
 * Abstract base that only forwards the component, root and local field count to ViewDataBinding
 * and leaves setViewModel to the subclass. Holders can therefore set the input bar's view model
 * without knowing the concrete type.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * The binding of layout layout_chat_input_bar as the chat window bindings that include it hold it;
 * the mapper builds it as o.ChatWindowInputBarBindingImpl, on the base o.ChatWindowInputBarBinding.
 */
public abstract class LayoutChatInputBarBinding extends ViewDataBinding {
    protected LayoutChatInputBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChatWindowInputBarVM viewModel);
}
