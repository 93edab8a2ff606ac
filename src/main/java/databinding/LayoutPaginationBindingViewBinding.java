/*
 * Binds one PaginationVM to one ProgressBar, showing the bar while the vm reports loading and
 * hiding it otherwise. setVm registers the vm in observable slot 0, and onFieldChange turns the
 * vm's notifications into dirty bits. Both paths end in requestRebind, which later runs
 * executeBindings. executeBindings takes and clears the bits under the lock, reads isLoading only
 * when a bit in mask 7 is set, and then writes the visibility. dirtyFlags is the only shared
 * state, and every access to it is synchronized on this.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.ui.PaginationVM;

import o.PaginationBinding;

/**
 * Shows the progress bar while PaginationVM reports loading. The vm is observed, so its changes
 * rebind without another setVm.
 */
public class LayoutPaginationBindingViewBinding extends PaginationBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = null;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 4.
     */
    private long dirtyFlags = -1;

    public LayoutPaginationBindingViewBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the array that mapBindings fills: slot 0 is the RelativeLayout root and
        // slot 1 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }

    private LayoutPaginationBindingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: local field 0 is the vm.
        super(bindingComponent, root, 1, (ProgressBar) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Called last, after the views are held, so the first pass covers everything.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit here, because bits 1 and 2 belong to the vm and its
            // field 46.
            this.dirtyFlags = 4;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations in a row lead to a single pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the constructor's, until executeBindings
            // clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        setVm((PaginationVM) variable);
        return true;
    }

    @Override
    public void setVm(PaginationVM Vm) {
        // Registering before the assignment moves the listener from the old vm to the new one. A
        // null vm only drops the old listener.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the vm registered in setVm, and returning true tells the library that
                // a rebind is needed.
                return onVmFieldChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onVmFieldChanged(int fieldId) {
        // Field id 0 means every property changed, so it is treated like a new vm. Id 46 sets bit
        // 2. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 46) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    public void executeBindings() {
        int progressBarVisibility;
        long dirtyFlags;
        boolean vmIsLoading = false;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaginationVM PaginationVM2 = this.vm;
        // Mask 7 covers all three bits. A null vm reads as not loading.
        if ((dirtyFlags & 7) != 0 && PaginationVM2 != null) {
            vmIsLoading = PaginationVM2.isLoading();
        }
        if ((dirtyFlags & 7) != 0) {
            dirtyFlags |= vmIsLoading ? 16 : 8;
            if (vmIsLoading) {
                // Example: loading gives 0 (View.VISIBLE); not loading or a null vm gives 8
                // (View.GONE).
                progressBarVisibility = 0;
            } else {
                progressBarVisibility = 8;
            }
        } else {
            // This value is only a placeholder, because the setter below runs only under mask 7.
            progressBarVisibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
