/*
 * Binds a UserGlRankVm view model onto a rank row inside a ConstraintLayout, filling a rank arrow,
 * sport icon, band icon, rank, tour name, pot description and pot amount. setVm and invalidateAll
 * set bits in dirtyFlags and request a rebind. The data binding runtime later calls
 * executeBindings, which takes and clears the flags under the object lock, reads each value from
 * the view model in one pass and pushes them all to the views. A null view model yields null text
 * and drawable, image resource 0, false visibilities and a null click action. The pot
 * description's visibility depends on two view model flags, resolved through the local bits 4 and
 * 8.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public class GlRankAltBindingImpl extends GlRankBinding {
    /**
     * No included layouts, so mapBindings only fills plain view slots.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps one extra view id to slot 8, which completes the nine-slot array passed to mapBindings.
     */
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includedViews.put(2131364132, 8);
    }

    public GlRankAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout, slots 1 to 7 are the child views handed to the super
        // constructor, and slot 8 is the view registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, includedViews));
    }

    private GlRankAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the count of observed local fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[6], (D11TextView) bindings[3], (D11TextView) bindings[2], (D11TextView) bindings[5], (D11TextView) bindings[7]);
        // Data binding looks views up by their layout tags; clearing them here leaves the views
        // untagged once mapping is done.
        this.rankArrowView.setTag(null);
        this.sportIconView.setTag(null);
        this.glBandIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankView.setTag(null);
        this.tourNameView.setTag(null);
        this.glPotDescView.setTag(null);
        this.glPotAmountView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get their null-model defaults even if setVm is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing drops bit 1, but bit 2 alone still passes the mask-3
            // test in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 is handled; any other id returns false and leaves state untouched.
        if (53 != variableId) {
            return false;
        }
        setVm((UserGlRankVm) variable);
        return true;
    }

    public void setVm(UserGlRankVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Or-ing keeps any pending invalidation bit. The field is written before the flag, so
            // the bind that follows reads the new model.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void executeBindings() {
        int androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon;
        long dirtyFlags;
        boolean vmShowIncentivisation;
        String vmGlPotDesc;
        boolean vmShowWinningsPot;
        Drawable vmRankArrow;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnEntryPointBandClicked;
        String vmTourName;
        String vmGlPotAmount;
        String vmSportIcon;
        String vmRank;
        synchronized (this) {
            // Copying and clearing inside the lock means a setVm that races with this bind sets
            // bit 1 again and causes one more pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserGlRankVm UserGlRankVm2 = this.vm;
        // Mask 3 holds after setVm or invalidateAll. With flags 0 every value takes its default
        // and no view is touched below.
        if ((dirtyFlags & 3) != 0) {
            if (UserGlRankVm2 != null) {
                vmGlPotDesc = UserGlRankVm2.getGlPotDesc();
            } else {
                vmGlPotDesc = null;
            }
            if (UserGlRankVm2 != null) {
                vmShowWinningsPot = UserGlRankVm2.getShowWinningsPot();
            } else {
                vmShowWinningsPot = false;
            }
            if (UserGlRankVm2 != null) {
                // safeUnbox turns a null Integer into 0.
                androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon = androidx.databinding.ViewDataBinding.safeUnbox(UserGlRankVm2.getGlBandIcon());
            } else {
                androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon = 0;
            }
            if (UserGlRankVm2 != null) {
                vmTourName = UserGlRankVm2.getTourName();
            } else {
                vmTourName = null;
            }
            if (UserGlRankVm2 != null) {
                vmShowIncentivisation = UserGlRankVm2.getShowIncentivisation();
            } else {
                vmShowIncentivisation = false;
            }
            if (UserGlRankVm2 != null) {
                vmOnEntryPointBandClicked = UserGlRankVm2.getOnEntryPointBandClicked();
            } else {
                vmOnEntryPointBandClicked = null;
            }
            if (UserGlRankVm2 != null) {
                vmSportIcon = UserGlRankVm2.getSportIcon();
            } else {
                vmSportIcon = null;
            }
            if (UserGlRankVm2 != null) {
                vmRankArrow = UserGlRankVm2.getRankArrow();
            } else {
                vmRankArrow = null;
            }
            if (UserGlRankVm2 != null) {
                vmGlPotAmount = UserGlRankVm2.getGlPotAmount();
            } else {
                vmGlPotAmount = null;
            }
            if (UserGlRankVm2 != null) {
                vmRank = UserGlRankVm2.getRank();
            } else {
                vmRank = null;
            }
            if ((dirtyFlags & 3) != 0) {
                // Example: flags 1 with incentivisation shown become 9, so the bit-8 test reads
                // the pot status. With it hidden they become 5 and the pot status stays false.
                dirtyFlags = vmShowIncentivisation ? dirtyFlags | 8 : dirtyFlags | 4;
            }
        } else {
            vmOnEntryPointBandClicked = null;
            vmTourName = null;
            vmGlPotAmount = null;
            vmSportIcon = null;
            vmRank = null;
            vmRankArrow = null;
            androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon = 0;
            vmGlPotDesc = null;
            vmShowWinningsPot = false;
            vmShowIncentivisation = false;
        }
        // Bit 8 is only set while incentivisation is shown
        boolean vmPotStatusVisibility = ((dirtyFlags & 8) == 0 || UserGlRankVm2 == null) ? false : UserGlRankVm2.getPotStatusVisibility();
        boolean glPotDescVisibility = false;
        // The description shows only when incentivisation and pot status are both true.
        if ((dirtyFlags & 3) != 0) {
            if (vmShowIncentivisation) {
                glPotDescVisibility = vmPotStatusVisibility;
            }
        }
        // All views are written together; there is no per-field dirty bit, so any change rewrites
        // everything.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rankArrowView, vmRankArrow);
            ImageLoader.setImage(this.sportIconView, vmSportIcon, null, null, false, null, null, null);
            ViewAdapters.setImageResource(this.glBandIconView, androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon);
            ViewAdapters.setVisibility(this.glBandIconView, Boolean.valueOf(vmShowWinningsPot));
            // Receives null as the click action when there is no view model.
            ViewAdapters.setOnClick(this.rootLayout, vmOnEntryPointBandClicked);
            TextViewBindingAdapter.setText(this.rankView, vmRank);
            TextViewBindingAdapter.setText(this.tourNameView, vmTourName);
            TextViewBindingAdapter.setText(this.glPotDescView, vmGlPotDesc);
            ViewAdapters.setVisibility(this.glPotDescView, Boolean.valueOf(glPotDescVisibility));
            TextViewBindingAdapter.setText(this.glPotAmountView, vmGlPotAmount);
            // The pot amount follows incentivisation alone, unlike the description, which also
            // needs the pot status.
            ViewAdapters.setVisibility(this.glPotAmountView, Boolean.valueOf(vmShowIncentivisation));
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }
}
