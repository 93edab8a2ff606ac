/*
 * Abstract base that only passes the component, root and observable-slot count to ViewDataBinding
 * and requires a typed setViewModel; the subclass supplies the views and all binding logic.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;

/**
 * The binding of layout toolbar_group_chat as the group chat window's binding holds it; the mapper
 * builds it as o.GroupChatToolbarBindingImpl, on the base o.GroupChatToolbarBinding.
 */
public abstract class ToolbarGroupChatBinding extends ViewDataBinding {
    protected ToolbarGroupChatBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GroupChatVM viewModel);
}
