/*
 * Reads ten observable fields from the view model on every executeBindings, each registered under
 * its fixed FIELD_* slot, and writes them straight onto the seven tagged views. Setting a view
 * model or any field change only sets the dirty flag under the binding's lock; returning true from
 * onFieldChange lets the base class request the rebind. The views are touched only in
 * executeBindings. The view model must be set through setViewModel or setUserGlBandVm, because
 * setVariable refuses every id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import o.ChatListUserGLBandBinding;

/**
 * The group leaderboard band of a chat list row (layout_chat_list_item_gl_band) bound to its
 * ChatListUserGLBandVM: tour name, rank with its change icon, band icon, and the winnings pot amount and
 * status, each shown only when the view model says so. Local field ids follow FIELD_*: any change
 * of a tracked field rebinds the band.
 */
public class LayoutChatListItemGlBandBinding extends ChatListUserGLBandBinding {
    /**
     * Slot numbers for updateRegistration; each must be unique and below the ten slots passed to
     * the super constructor, or registrations would clash or fall out of range.
     */
    private static final int FIELD_TOUR_NAME = 0;
    private static final int FIELD_RANK = 1;
    private static final int FIELD_ACTIVE_GL = 2;
    private static final int FIELD_RANK_CHANGE = 3;
    private static final int FIELD_POT_AMOUNT = 4;
    private static final int FIELD_SHOW_POT = 5;
    private static final int FIELD_POT_DESC = 6;
    private static final int FIELD_POT_STATUS = 7;
    private static final int FIELD_INCENTIVISATION = 8;
    private static final int FIELD_ICON = 9;

    /**
     * Guarded by this; true from construction, a view model set or a field change until the next
     * executeBindings.
     */
    private boolean dirty;

    public LayoutChatListItemGlBandBinding(DataBindingComponent bindingComponent, View root) {
        // Eight views: 0 the root container, 1 to 7 tagged binding_1 to binding_7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private LayoutChatListItemGlBandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes ten as the local field count so all FIELD_* slots fit; the cast order must match
        // the tag order of the mapped views.
        super(bindingComponent, root, 10, (FrameLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2],
                (View) bindings[3], (D11TextView) bindings[4], (D11TextView) bindings[5], (D11TextView) bindings[6],
                (D11TextView) bindings[7]);
        container.setTag(null);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        divider.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        primaryButtonText.setTag(null);
        secondaryButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // The band's view model has no id in BR: it is set through setViewModel only.
        return false;
    }

    @Override
    public void setViewModel(ChatListUserGLBandVM viewModel) {
        // mViewModel itself is not observed; only its fields are, once executeBindings registers
        // them.
        mViewModel = viewModel;
        invalidateAll();
    }

    /** The band's view model under the name the chat list row's binding sets it by. */
    public void setUserGlBandVm(ChatListUserGLBandVM viewModel) {
        setViewModel(viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Any change on any slot counts; the ids are not examined because every bind rereads all
        // ten fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing before the reads means a field change during this bind sets the binding dirty
        // again instead of being lost.
        synchronized (this) {
            dirty = false;
        }
        ChatListUserGLBandVM vm = mViewModel;
        // With a null view model each slot is registered with null, which drops any earlier field
        // listener, and the text becomes null.
        String tourName = value(FIELD_TOUR_NAME, vm == null ? null : vm.getTourName());
        String rank = value(FIELD_RANK, vm == null ? null : vm.getRank());
        // Boolean.TRUE.equals turns a null field or a null value into false, so a missing flag
        // hides its views.
        boolean activeGl = Boolean.TRUE.equals(value(FIELD_ACTIVE_GL, vm == null ? null : vm.isActiveGl()));
        RankChange rankChange = value(FIELD_RANK_CHANGE, vm == null ? null : vm.getRankChange());
        String potAmount = value(FIELD_POT_AMOUNT, vm == null ? null : vm.getGlPotAmount());
        boolean showPot = Boolean.TRUE.equals(value(FIELD_SHOW_POT, vm == null ? null : vm.getShowWinningsPot()));
        String potDesc = value(FIELD_POT_DESC, vm == null ? null : vm.getGlPotDesc());
        boolean potStatus = Boolean.TRUE.equals(value(FIELD_POT_STATUS, vm == null ? null : vm.getPotStatusVisibility()));
        boolean incentivisation = Boolean.TRUE.equals(value(FIELD_INCENTIVISATION, vm == null ? null : vm.getShowIncentivisation()));
        Integer icon = value(FIELD_ICON, vm == null ? null : vm.getGlIcon());

        titleText.setText(tourName);
        subtitleText.setText(rank);
        // Example: activeGl false hides both the rank text and the rank icon, even when a rank and
        // a change are present.
        subtitleText.setVisibility(activeGl ? View.VISIBLE : View.GONE);
        // The rank icon as common.BindingAdapters' "rank" adapter picks it: up, down, or no change
        // for NONE, null and unknown changes.
        rightIcon.setImageResource(rankChange == RankChange.INC ? R.drawable.ic_rank_up
                : rankChange == RankChange.DEC ? R.drawable.ic_rank_down : R.drawable.ic_rank_no_change);
        rightIcon.setVisibility(activeGl ? View.VISIBLE : View.GONE);
        // A null icon leaves the earlier image in place rather than clearing it.
        if (icon != null) {
            leftIcon.setImageResource(icon);
        }
        divider.setVisibility(incentivisation ? View.VISIBLE : View.GONE);
        primaryButtonText.setText(potAmount);
        primaryButtonText.setVisibility(showPot ? View.VISIBLE : View.GONE);
        secondaryButtonText.setText(potDesc);
        secondaryButtonText.setVisibility(potStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * Tracks the field under its local id and reads it; a missing field reads as null.
     */
    private <T> T value(int localFieldId, ObservableField<T> field) {
        // Registering on every read keeps the listener on the current field object; if the field
        // object is replaced, the listener moves to the new one.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }
}
