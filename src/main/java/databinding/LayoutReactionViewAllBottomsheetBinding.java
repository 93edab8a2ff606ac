/*
 * Binds a ReactionViewAllBottomSheetVM to a bottom sheet's close button, title, tab layout and
 * divider. setVm registers the vm in slot 1. The countText field is registered in slot 0 from
 * inside executeBindings, so it can only be observed after a pass has run with a vm set. A
 * notification from either slot sets a dirty bit and requests a rebind. executeBindings then
 * updates the title text on any bit, but it updates the click handler and the three visibilities
 * only when the vm bit or the full-invalidate bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o.ReactionViewAllBinding;
import o.ViewAdapters;

/**
 * Two observable slots: 0 is the vm's countText field and 1 is the vm itself.
 */
public class LayoutReactionViewAllBottomsheetBinding extends ReactionViewAllBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll resets the flags
     * to 4.
     */
    private long dirtyFlags = -1;

    static {
        // Three ids are mapped to slots 5 to 7 and not kept as fields. The count 8 passed below
        // must cover them.
        includedViews.put(2131363994, 5);
        includedViews.put(2131364104, 6);
        includedViews.put(2131363430, 7);
    }

    public LayoutReactionViewAllBottomsheetBinding(DataBindingComponent bindingComponent, View root) {
        // There are 8 slots: 0 to 4 are the tagged views passed to super, and 5 to 7 are the
        // id-only views from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, includedViews));
    }

    private LayoutReactionViewAllBottomsheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used by updateRegistration.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (CoordinatorLayout) bindings[0], (CustomTabLayout) bindings[3], (D11TextView) bindings[2], (View) bindings[4]);
        this.closeView.setTag(null);
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        this.tabDivider.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees the full-invalidate bit and binds every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full invalidate. Bit 1 tracks countText and bit 2 tracks the vm.
            this.dirtyFlags = 4;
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
        // Only variable id 92 is accepted.
        if (92 != variableId) {
            return false;
        }
        setVm((ReactionViewAllBottomSheetVM) variable);
        return true;
    }

    public void setVm(ReactionViewAllBottomSheetVM Vm) {
        // Moves the vm listener to the new vm. A null vm only unregisters the old one.
        updateRegistration(1, Vm);
        this.vm = Vm;
        synchronized (this) {
            // Bit 2 alone passes both masks in executeBindings, so a new vm refreshes every view.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the countText field registered in executeBindings and slot 1 is the vm
            // registered in setVm; returning true asks for a rebind.
            case 0:
                return onCountTextChanged(fieldId);
            case 1:
                return onVmFieldChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-field notification (id 0) marks the count text dirty.
     */
    private boolean onCountTextChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Only an all-properties change on the vm rebinds. Notifications for single properties are
     * ignored.
     */
    private boolean onVmFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        boolean vmShowTabs;
        String countTextGet;
        long dirtyFlags;
        Function0<Unit> vmOnCancelClick = null;
        synchronized (this) {
            // Copied and cleared under one lock, so changes that arrive during the pass set bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReactionViewAllBottomSheetVM ReactionViewAllBottomSheetVM = this.vm;
        // Example: after setVm the flags are 2. 2 & 7 is 2, so the field is read and
        // re-registered, and 2 & 6 is 2, so the click handler and visibilities are set too. After
        // a countText change the flags are 1, which passes only mask 7.
        if ((dirtyFlags & 7) != 0) {
            ObservableField countText;
            if (ReactionViewAllBottomSheetVM != null) {
                countText = ReactionViewAllBottomSheetVM.getCountText();
            } else {
                countText = null;
            }
            // Registered on every pass, so if the vm hands back a different ObservableField the
            // listener follows it. A null field unregisters slot 0.
            updateRegistration(0, countText);
            if (countText != null) {
                // The field's value is cast to String, and a null value gives null text.
                countTextGet = (String) countText.get();
            } else {
                countTextGet = null;
            }
        } else {
            countTextGet = null;
        }
        // Mask 6 means a countText change alone (bit 1) does not touch the click handler or
        // visibility.
        if ((dirtyFlags & 6) != 0) {
            if (ReactionViewAllBottomSheetVM != null) {
                vmShowTabs = ReactionViewAllBottomSheetVM.getShowTabs();
            } else {
                // With no vm, showTabs reads false and the cancel callback stays null.
                vmShowTabs = false;
            }
            if (ReactionViewAllBottomSheetVM != null) {
                vmOnCancelClick = ReactionViewAllBottomSheetVM.getOnCancelClick();
            }
        } else {
            vmOnCancelClick = null;
            vmShowTabs = false;
        }
        if ((dirtyFlags & 6) != 0) {
            // The close view gets the vm's cancel callback, or null when there is no vm.
            ViewAdapters.setOnClick(this.closeView, vmOnCancelClick);
            ViewAdapters.setVisibility(this.tabLayout, Boolean.valueOf(vmShowTabs));
            // The title, tab layout and divider all share the showTabs visibility. A null vm hides
            // all three.
            ViewAdapters.setVisibility(this.titleView, Boolean.valueOf(vmShowTabs));
            ViewAdapters.setVisibility(this.tabDivider, Boolean.valueOf(vmShowTabs));
        }
        if ((dirtyFlags & 7) != 0) {
            // The title text is refreshed on any of the three bits. A null vm or a null field sets
            // null text.
            TextViewBindingAdapter.setText(this.titleView, countTextGet);
        }
    }
}
