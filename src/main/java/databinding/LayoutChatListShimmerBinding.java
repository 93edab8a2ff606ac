/*
 * Shows or hides the root from a single nullable flag. setIsLoading stores it, marks the binding
 * dirty under its lock, notifies isLoading observers and requests a rebind. executeBindings then
 * passes the flag to the visibility adapter. No observable fields are tracked, so the flag changes
 * only through the setter or setVariable.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;

/**
 * The binding of layout layout_chat_list_shimmer: the chat list's loading placeholder, shown while
 * its variable isLoading is true (null counts as false).
 */
public class LayoutChatListShimmerBinding extends ViewDataBinding {
    private Boolean isLoading;
    /**
     * Starts true so the first executeBindings applies visibility even before any flag is set.
     */
    private boolean dirty = true;

    public LayoutChatListShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.isLoading);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.isLoading) {
            // A value that is not a Boolean fails this cast with a ClassCastException.
            setIsLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        o.ViewBindingAdapters.setVisible(getRoot(), isLoading);
    }
}
