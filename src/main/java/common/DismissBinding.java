/*
 * Abstract base that fixes the list and action text views at construction. It keeps the view model
 * in a bindable field for a subclass to apply to those views.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of a dismissable list: a list and an action text, each shown by a flag of the bound
 * DismissViewModel. DismissBindingImpl binds them.
 */
public abstract class DismissBinding extends ViewDataBinding {
    public final DreamRecyclerView recyclerView;

    public final D11TextView actionText;

    @Bindable
    protected DismissViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields that the subclass
     * tracks.
     */
    protected DismissBinding(Object bindingComponent, View root, int localFieldCount,
            DreamRecyclerView recyclerView, D11TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionText = actionText;
    }
}
