/*
 * Binds one nullable Boolean to the visibility and shimmer state of a shimmer layout.
 * setShowShimmer, or setVariable with id 71, stores the value, sets bit 1 under the lock and
 * requests a rebind. executeBindings takes and clears the flags and, when bit 1 or the
 * full-refresh bit 2 is set, calls both adapters.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoaderBindingImpl extends ShimmerLoaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    public ShimmerLoaderBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // One view is mapped, and element 0 is the shimmer layout handed to the base constructor.
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private ShimmerLoaderBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        super(component, view, 0, (ShimmerFrameLayout) os[0]);
        shimmerLayout.setTag(null);
        setRootTag(view);
        // The full-refresh bit makes both adapters run on the first pass even when showShimmer was
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (71 == variableId) {
            setShowShimmer((Boolean)variable);
            return true;
        } else {
            return false;
        }
    }

    public void setShowShimmer(Boolean showShimmer) {
        this.showShimmer = showShimmer;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean show = showShimmer;
        boolean showValue = false;
        if ((flags & 3L) != 0L) {
            showValue = androidx.databinding.ViewDataBinding.safeUnbox(show);
        }

        if ((flags & 3L) != 0L) {
            // The visibility adapter gets the boxed value, which may be null, while the shimmer
            // adapter gets the unboxed one, where null became false.
            BindingAdapters.applyVisibility(this.shimmerLayout, show);
            BindingAdapters.applyShimmer(this.shimmerLayout, showValue);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
}
