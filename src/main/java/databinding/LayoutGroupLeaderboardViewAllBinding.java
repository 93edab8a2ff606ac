/*
 * Uses a two-flag dirty mask: flag 1 is set by setVm and flag 2 by invalidateAll. executeBindings
 * copies and zeroes the mask under the lock, then rereads the view-all text and click callback
 * whenever either flag is set. setVariable accepts only variable id 53 and routes it to setVm,
 * which also notifies observers of that id. Nothing is observed, so onFieldChange always returns
 * false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.ViewAllBinding;
import o.ViewAdapters;

/**
 * Binds the view-all text and a click handler on the whole root from UserGlRankVm.
 */
public class LayoutGroupLeaderboardViewAllBinding extends ViewAllBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Both bound views are reached through layout tags, so no id map is needed.
     */
    private static final SparseIntArray includedViews = null;
    /**
     * Starts as -1, all bits set, so the mask is nonzero even before the constructor's
     * invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;
    /**
     * The root is held here because the base constructor receives only the text view.
     */
    private final ConstraintLayout rootLayout;

    public LayoutGroupLeaderboardViewAllBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 is viewAllTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }

    private LayoutGroupLeaderboardViewAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (D11TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.viewAllTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a rebind through mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask, including the initial 2, counts as pending.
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
        setVm((UserGlRankVm) variable);
        return true;
    }

    /**
     * The vm is not observed. Changes inside it show only after another setVm or invalidateAll.
     */
    public void setVm(UserGlRankVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // OR-ing keeps a pending flag 2 from invalidateAll instead of overwriting it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void executeBindings() {
        Function0<Unit> vmOnViewAllClicked;
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setVm during this bind leaves a fresh
            // flag for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserGlRankVm UserGlRankVm2 = this.vm;
        String vmViewAllText = null;
        // When neither bit 1 nor bit 2 is set, both values stay null but are never applied.
        if ((dirtyFlags & 3) == 0) {
            vmOnViewAllClicked = null;
        } else if (UserGlRankVm2 != null) {
            vmOnViewAllClicked = UserGlRankVm2.getOnViewAllClicked();
        } else {
            vmOnViewAllClicked = null;
        }
        // Example: setVm with a non-null vm makes the mask 1; 1 & 3 is 1, so both getters are
        // called and their values applied.
        if ((dirtyFlags & 3) != 0 && UserGlRankVm2 != null) {
            vmViewAllText = UserGlRankVm2.getViewAllText();
        }
        // With a null vm, the text and click handler are both set to null.
        if ((dirtyFlags & 3) != 0) {
            ViewAdapters.setOnClick(this.rootLayout, vmOnViewAllClicked);
            TextViewBindingAdapter.setText(this.viewAllTextView, vmViewAllText);
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
