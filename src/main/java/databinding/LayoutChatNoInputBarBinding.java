/*
 * Adds a bindable ChatWindowInputBarVM field, with a plain setter and getter, to a
 * RootOnlyBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * The binding of layout layout_chat_no_input_bar: the one-to-one chat window hands it its
 * ChatWindowInputBarVM; no code looks up a view of the layout.
 */
public class LayoutChatNoInputBarBinding extends RootOnlyBinding {
    @Bindable
    protected ChatWindowInputBarVM viewModel;

    public LayoutChatNoInputBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Only stores the reference: it neither notifies a property change nor requests a rebind.
     */
    public void setViewModel(ChatWindowInputBarVM viewModel) {
        this.viewModel = viewModel;
    }

    public ChatWindowInputBarVM getViewModel() {
        return viewModel;
    }
}
