/*
 * Binds a card layout by finding five child views by id and passing them, along with the root
 * linear layout, to the superclass. It binds no variables: setVariable reports every id as handled
 * without storing anything, and executeBindings only clears the dirty flag. The public constructor
 * maps six views, clears the root tag and calls invalidateAll. That sets the flag to 1 and
 * requests a rebind, so hasPendingBindings stays true until executeBindings runs.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public class CardBindingImpl extends OtpHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so a new binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Each resource id maps to its slot in the array that mapBindings fills; slot 0 is left
        // for the root, which the private constructor casts to LinearLayout.
        sViewsWithIds.put(2131363821, 1);
        sViewsWithIds.put(2131362824, 2);
        sViewsWithIds.put(2131362269, 3);
        sViewsWithIds.put(2131363398, 4);
        sViewsWithIds.put(2131363293, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public CardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are read in the order 3, 2, 0, 4, 1 because that is the superclass parameter
        // order, not the order of the id table.
        super(dataBindingComponent, view, 0, (D11TextView) objArr[3], (ImageView) objArr[2], (LinearLayout) objArr[0], (D11Button) objArr[4], (D11TextView) objArr[1]);
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
