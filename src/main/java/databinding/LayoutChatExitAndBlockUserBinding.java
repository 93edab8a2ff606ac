/*
 * Adds a bindable ExitOrContinueGroupVM field with a plain setter and getter on top of
 * RootOnlyBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;

/**
 * The binding of layout layout_chat_exit_and_block_user, included by the group chat window, which
 * hands it the window's ExitOrContinueGroupVM; no code looks up a view of the layout.
 */
public class LayoutChatExitAndBlockUserBinding extends RootOnlyBinding {
    @Bindable
    protected ExitOrContinueGroupVM viewModel;

    public LayoutChatExitAndBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Only stores the reference: it neither notifies a property change nor requests a rebind.
     */
    public void setViewModel(ExitOrContinueGroupVM viewModel) {
        this.viewModel = viewModel;
    }

    public ExitOrContinueGroupVM getViewModel() {
        return viewModel;
    }
}
