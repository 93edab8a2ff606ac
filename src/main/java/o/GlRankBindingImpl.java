/*
 * Binds a UserGlRankVm view model onto a rank row whose ConstraintLayout root takes both a
 * background drawable and a click action from the model. The row's child views get a rank arrow,
 * sport icon, band icon, rank, tour name, pot description and pot amount. setVm and invalidateAll
 * mark dirtyFlags and request a rebind, and executeBindings then snapshots and clears those flags
 * under the lock, reads the model's values once and writes every view. A null model gives null
 * text and drawables, a null background, image resource 0 and false visibilities. Visibility of
 * the pot description combines the incentivisation flag with the pot status through local bits 4
 * and 8.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public class GlRankBindingImpl extends GlRankBinding {
    /**
     * No included layouts, so only plain view slots are mapped.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps one extra view id to slot 8 so that mapBindings fills all nine slots.
     */
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bit 1 means a new view model and bit 2 a full invalidation. The initial -1 has every bit set
     * until invalidateAll in the constructor resets it to 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includedViews.put(2131364132, 8);
    }

    public GlRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 holds the root layout, 1 to 7 the child views and 8 the id registered in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, includedViews));
    }

    private GlRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared here, matching the onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[6], (D11TextView) bindings[3], (D11TextView) bindings[2], (D11TextView) bindings[5], (D11TextView) bindings[7]);
        // Views arrive tagged for binding lookup; the tags are cleared once each view is captured.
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
        // Queues the first bind so the defaults apply even before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of or-ing, dropping bit 1. Bit 2 alone still passes the mask-3
            // test.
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
        // Variable id 53 is the only one accepted; others return false with no side effects.
        if (53 != variableId) {
            return false;
        }
        setVm((UserGlRankVm) variable);
        return true;
    }

    public void setVm(UserGlRankVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Keeps any invalidation bit already pending. Writing the field first ensures the
            // coming bind reads this model.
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
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnEntryPointBandClicked;
        String vmSportIcon;
        Drawable vmRankArrow;
        String vmGlPotAmount;
        String vmRank;
        Drawable vmBackgroundShape;
        String vmTourName;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing under one lock lets a concurrent setVm re-mark bit 1 and trigger
            // another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        UserGlRankVm UserGlRankVm2 = this.vm;
        // True after setVm or invalidateAll. With flags 0 all locals take defaults and the write
        // block below is skipped.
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
                // safeUnbox maps a null Integer to 0, so a missing band icon becomes resource 0.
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
            if (UserGlRankVm2 != null) {
                // Read only here, for the root layout's background.
                vmBackgroundShape = UserGlRankVm2.getBackgroundShape();
            } else {
                vmBackgroundShape = null;
            }
            if ((dirtyFlags & 3) != 0) {
                // Example: flags 2 with incentivisation false become 6, leaving bit 8 clear so the
                // pot status is never read and stays false.
                dirtyFlags = vmShowIncentivisation ? dirtyFlags | 8 : dirtyFlags | 4;
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon = 0;
            vmGlPotDesc = null;
            vmOnEntryPointBandClicked = null;
            vmGlPotAmount = null;
            vmSportIcon = null;
            vmRank = null;
            vmBackgroundShape = null;
            vmTourName = null;
            vmRankArrow = null;
            vmShowIncentivisation = false;
            vmShowWinningsPot = false;
        }
        // Bit 8 is only set while incentivisation is shown
        boolean vmPotStatusVisibility = false;
        // The pot status is read only when bit 8 is set and a model exists.
        if (!((dirtyFlags & 8) == 0 || UserGlRankVm2 == null)) {
            vmPotStatusVisibility = UserGlRankVm2.getPotStatusVisibility();
        }
        boolean glPotDescVisibility = false;
        // Result: the description is visible only when incentivisation and pot status are both
        // true.
        if ((dirtyFlags & 3) != 0) {
            if (vmShowIncentivisation) {
                glPotDescVisibility = vmPotStatusVisibility;
            } else {
                // Without incentivisation the description stays hidden whatever the pot status
                // says.
                glPotDescVisibility = false;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rankArrowView, vmRankArrow);
            ImageLoader.setImage(this.sportIconView, vmSportIcon, null, null, false, null, null, null);
            ViewAdapters.setImageResource(this.glBandIconView, androidxDatabindingViewDataBindingSafeUnboxVmGlBandIcon);
            ViewAdapters.setVisibility(this.glBandIconView, Boolean.valueOf(vmShowWinningsPot));
            // The root layout gets its background before its click action; both come from the same
            // model read.
            ViewBindingAdapter.setBackground(this.rootLayout, vmBackgroundShape);
            ViewAdapters.setOnClick(this.rootLayout, vmOnEntryPointBandClicked);
            TextViewBindingAdapter.setText(this.rankView, vmRank);
            TextViewBindingAdapter.setText(this.tourNameView, vmTourName);
            TextViewBindingAdapter.setText(this.glPotDescView, vmGlPotDesc);
            ViewAdapters.setVisibility(this.glPotDescView, Boolean.valueOf(glPotDescVisibility));
            TextViewBindingAdapter.setText(this.glPotAmountView, vmGlPotAmount);
            // The amount's visibility tracks incentivisation alone, not the pot status.
            ViewAdapters.setVisibility(this.glPotAmountView, Boolean.valueOf(vmShowIncentivisation));
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
