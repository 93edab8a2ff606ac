/*
 * Tracks one nullable Boolean and a dirty flag. The setters mark the binding dirty and request a
 * rebind; executeBindings clears the flag and applies the stored value to the root view through
 * BindingAdapters.setVisibility.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout layout_dynamic_contest_card_shell_loader, the placeholder that a contest
 * card shows while its data loads: its one variable shows or hides the loader.
 */
public class DynamicContestCardShellLoaderBinding extends ViewDataBinding {
    private Boolean visibility;
    /**
     * Starts true, and the constructor also calls invalidateAll, so the first pass applies
     * whatever visibility is set by then.
     */
    private boolean dirty = true;

    public DynamicContestCardShellLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    /** true shows the loader; false or null hides it. */
    public void setVisibility(Boolean visibility) {
        this.visibility = visibility;
        synchronized (this) {
            dirty = true;
        }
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
        // No variable ids are handled, so the generic setter always returns false; callers use
        // setVisibility instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super is given a count of 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        BindingAdapters.setVisibility(getRoot(), visibility);
    }
}
