/*
 * Data binding implementation for a layout whose sole view is its FrameLayout root. The
 * constructor collects that view through mapBindings, passes it to the superclass, clears its tag,
 * tags the root and schedules a first pass. dirtyFlags, guarded by synchronizing on this, is the
 * only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for a layout whose only view is the root FrameLayout. It has no variables and no
 * observed fields.
 */
public class FrameLayoutBindingImpl extends FrameLayoutBinding {
    private long dirtyFlags;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    public FrameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of views to collect. The root ends up at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private FrameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // All bits set means pending until the first pass; invalidateAll just below narrows this
        // to one bit.
        this.dirtyFlags = -1L;
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which does nothing but clear dirtyFlags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single dirty bit marks that a rebind is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so a pass only clears the flags.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never trigger a rebind.
        return false;
    }
}
