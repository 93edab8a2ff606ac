/*
 * Keeps a bindable ChatToolbarVM field, with a plain setter and getter, on a RootOnlyBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;

/**
 * The binding of layout layout_chat_toolbar_header: the one-to-one chat window hands it its
 * ChatToolbarVM; no code looks up a view of the layout.
 */
public class LayoutChatToolbarHeaderBinding extends RootOnlyBinding {
    @Bindable
    protected ChatToolbarVM viewModel;

    public LayoutChatToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Only stores the reference: no property change is notified and no rebind is requested.
     */
    public void setViewModel(ChatToolbarVM viewModel) {
        this.viewModel = viewModel;
    }

    public ChatToolbarVM getViewModel() {
        return viewModel;
    }
}
