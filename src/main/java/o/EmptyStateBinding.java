/*
 * Base data binding for an empty-state layout. It holds the bound view model in a bindable field
 * and the message text view supplied at construction.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.social.model.EmptyStateVm;
import com.garmeza.design.textview.D11TextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
    @Bindable
    protected EmptyStateVm emptyState;
    public final D11TextView emptyStateMessage;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, D11TextView emptyStateMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateMessage = emptyStateMessage;
    }
}
