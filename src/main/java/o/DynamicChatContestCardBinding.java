/*
 * Keeps a contest card view tree in step with a DynamicChatContestCardVM through the Android data
 * binding library. The constructor maps the inflated views and three included shell-loader
 * bindings into fields. It then calls invalidateAll, which marks everything dirty and schedules a
 * rebind. After that, setViewModel or a change in any of thirty observable fields sets one bit in
 * a shared dirty mask, and the next executeBindings takes a snapshot of that mask, re-reads only
 * the affected values and pushes them into the views. Loader visibility is the one derived value:
 * it combines the dynamic-loading flag with the data-loaded field, and the included loaders are
 * rebound after everything else.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;

/**
 * Adds to the base binding the dirty-bit bookkeeping and three views held only here: the root
 * container and both team name texts.
 */
public class DynamicChatContestCardBinding extends DynamicChatContestCardBaseBinding {

    /**
     * Describes three layouts included under the root view in slot 0. mapBindings puts their
     * bindings in slots 27, 28 and 29 of the 40-slot array, and the constructor casts those slots
     * to DynamicContestCardShellLoaderBinding.
     */
    private static final IncludedLayouts sIncludes;

    /**
     * Maps view ids to bindings-array slots 30 to 39 so that mapBindings can place those views by
     * their id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(40);
        sIncludes.setIncludes(0, new String[] { "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader" }, new int[] { 27, 28, 29 }, new int[] { 2131558809, 2131558809, 2131558809 });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363671, 30);
        sViewsWithIds.put(2131362398, 31);
        sViewsWithIds.put(2131362399, 32);
        sViewsWithIds.put(2131364118, 33);
        sViewsWithIds.put(2131363139, 34);
        sViewsWithIds.put(2131363460, 35);
        sViewsWithIds.put(2131363105, 36);
        sViewsWithIds.put(2131363311, 37);
        sViewsWithIds.put(2131364103, 38);
        sViewsWithIds.put(2131363401, 39);
    }

    /**
     * Bits 0 to 29 each match one local observable field id, as 1 << id. Bit 30 means a new view
     * model and bit 31 means invalidateAll. Starting at -1 sets every bit, but the constructor's
     * invalidateAll replaces that with bit 31 alone before any binding runs. Every read and write
     * of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Root view from slot 0. It receives the view model's long-press touch listener and is
     * otherwise only untagged.
     */
    private final ConstraintLayout mContainer;

    /**
     * Team name texts from slots 7 and 8. They are written only when bit 30 or 31 is set, because
     * their values come from plain getters.
     */
    private final D11TextView mTeam1Name;

    private final D11TextView mTeam2Name;

    /**
     * mapBindings walks the inflated tree and fills a 40-slot array sized to cover both sIncludes
     * and sViewsWithIds; the private constructor then unpacks that array.
     */
    public DynamicChatContestCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DynamicChatContestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 30 passed here is the number of local observable field ids, 0 to 29, which matches
        // the cases in onFieldChange. The remaining arguments are views and included bindings cast
        // from their fixed slots.
        super(bindingComponent, root, 30
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (DynamicContestCardShellLoaderBinding) bindings[29]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (DynamicContestCardShellLoaderBinding) bindings[28]
            , (DynamicContestCardShellLoaderBinding) bindings[27]
            , (D11TextView) bindings[26]
            , (D11TextView) bindings[18]
            , (CountDownTimerTextView) bindings[3]
            , (D11TextView) bindings[24]
            , (D11TextView) bindings[20]
            , (D11TextView) bindings[13]
            , (D11TextView) bindings[17]
            , (D11TextView) bindings[25]
            , (D11TextView) bindings[23]
            , (D11TextView) bindings[4]
            , (D11TextView) bindings[21]
            , (D11TextView) bindings[22]
            , (D11TextView) bindings[2]
            , (D11TextView) bindings[1]
            , (D11TextView) bindings[14]
            , (D11TextView) bindings[11]
            , (ConstraintLayout) bindings[10]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, which
        // leaves the tag free once binding has started.
        this.mContestEntrySizeIcon.setTag(null);
        this.mTeam1Flag.setTag(null);
        this.mTeam2Flag.setTag(null);
        this.mHasUserWonIcon.setTag(null);
        // setContainedBinding makes an included loader binding a child of this one, so it follows
        // this binding's rebind and lifecycle handling.
        setContainedBinding(this.mShellLoaderThree);
        this.mJoinButtonContainer.setTag(null);
        this.mJoinedLayout.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTeam1Name = (D11TextView) bindings[7];
        this.mTeam1Name.setTag(null);
        this.mTeam2Name = (D11TextView) bindings[8];
        this.mTeam2Name.setTag(null);
        this.mNotJoinedLayout.setTag(null);
        setContainedBinding(this.mShellLoaderTwo);
        setContainedBinding(this.mShellLoaderOne);
        this.mTvCentreText.setTag(null);
        this.mContestName.setTag(null);
        this.mCountDownTimer.setTag(null);
        this.mTvEndText.setTag(null);
        this.mContestEntryText.setTag(null);
        this.mHighestRankLabel.setTag(null);
        this.mJoinButton.setTag(null);
        this.mTvLabelCentre.setTag(null);
        this.mTvLabelEnd.setTag(null);
        this.mMatchStatusText.setTag(null);
        this.mPrizePoolLabel.setTag(null);
        this.mPrizePoolText.setTag(null);
        this.mSlugName.setTag(null);
        this.mTourName.setTag(null);
        this.mWinningRank.setTag(null);
        this.mWinningAmount.setTag(null);
        this.mWinningLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from the view
        // later.
        setRootTag(root);
        // This must stay last: it schedules executeBindings, which reads every field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        mShellLoaderOne.invalidateAll();
        mShellLoaderTwo.invalidateAll();
        mShellLoaderThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mShellLoaderOne.hasPendingBindings()) {
            return true;
        }
        if (mShellLoaderTwo.hasPendingBindings()) {
            return true;
        }
        if (mShellLoaderThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((DynamicChatContestCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DynamicChatContestCardVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mShellLoaderOne.setLifecycleOwner(lifecycleOwner);
        this.mShellLoaderTwo.setLifecycleOwner(lifecycleOwner);
        this.mShellLoaderThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContestEntrySizeIconChanged(fieldId);
            case 1 :
                return onTvEndTextChanged(fieldId);
            case 2 :
                return onDynamicDataLoadingChanged(fieldId);
            case 3 :
                return onPrizePoolShellLoadingVisibilityChanged(fieldId);
            case 4 :
                return onWinningLayoutVisibilityChanged(fieldId);
            case 5 :
                return onCountDownTimerVisibilityChanged(fieldId);
            case 6 :
                return onUnboundField6Changed(fieldId);
            case 7 :
                return onJoinedLayoutVisibilityChanged(fieldId);
            case 8 :
                return onPrizePoolTextVisibilityChanged(fieldId);
            case 9 :
                return onJoinButtonVisibilityChanged(fieldId);
            case 10 :
                return onContestEntryTextChanged(fieldId);
            case 11 :
                return onJoinButtonBackgroundResourceChanged(fieldId);
            case 12 :
                return onNotJoinedLayoutVisibilityChanged(fieldId);
            case 13 :
                return onTourNameChanged(fieldId);
            case 14 :
                return onUnboundField14Changed(fieldId);
            case 15 :
                return onRoundLockTimerDateChanged(fieldId);
            case 16 :
                return onJoinButtonTextColorChanged(fieldId);
            case 17 :
                return onWinningRankChanged(fieldId);
            case 18 :
                return onTvLabelCentreChanged(fieldId);
            case 19 :
                return onUnboundField19Changed(fieldId);
            case 20 :
                return onMatchStatusColorChanged(fieldId);
            case 21 :
                return onShowHighestRankLabelChanged(fieldId);
            case 22 :
                return onDataLoadedChanged(fieldId);
            case 23 :
                return onWinningAmountTextChanged(fieldId);
            case 24 :
                return onJoinButtonTextChanged(fieldId);
            case 25 :
                return onMatchStatusTextChanged(fieldId);
            case 26 :
                return onTvLabelEndChanged(fieldId);
            case 27 :
                return onPrizePoolTextChanged(fieldId);
            case 28 :
                return onHasUserWonChanged(fieldId);
            case 29 :
                return onTvCentreTextChanged(fieldId);
        }
        return false;
    }
    /**
     * Each helper reacts only to fieldId 0, the id an ObservableField reports when its whole value
     * changes. Any other fieldId leaves the mask alone and returns false. Local id 0 maps to bit
     * 0x1.
     */
    private boolean onContestEntrySizeIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onTvEndTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x4 belongs to the 0xc0400004 group in executeBindings. A change to the loading flag
     * therefore re-reads the flag and also re-evaluates loader visibility.
     */
    private boolean onDynamicDataLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x8 drives only the visibility of loader two, which is independent of the shared loader
     * rule.
     */
    private boolean onPrizePoolShellLoadingVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onWinningLayoutVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onCountDownTimerVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onUnboundField6Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onJoinedLayoutVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onPrizePoolTextVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onJoinButtonVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onContestEntryTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onJoinButtonBackgroundResourceChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onNotJoinedLayoutVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onTourNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onUnboundField14Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x8000 (local id 15) causes only the countdown date to be pushed into the timer view
     * again.
     */
    private boolean onRoundLockTimerDateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onJoinButtonTextColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onWinningRankChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onTvLabelCentreChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onUnboundField19Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onMatchStatusColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onShowHighestRankLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * updateRegistration(22, …) runs only on passes where dynamic loading reads false. Bit
     * 0x400000 sits in the 0xc0400004 group, so a change here re-reads the loading flag first.
     * Only if that flag is still false is the data-loaded field read again.
     */
    private boolean onDataLoadedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onWinningAmountTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onJoinButtonTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onMatchStatusTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onTvLabelEndChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onPrizePoolTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x10000000 (local id 28) drives only the visibility of the won icon.
     */
    private boolean onHasUserWonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Local id 29 is the highest observable id. Its bit 0x20000000 sits just below the view-model
     * bit 30 and the invalidate bit 31.
     */
    private boolean onTvCentreTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below keeps its null, 0 or false default when its bit is clear or the model
        // is null. The write phase uses each local only under the same mask that loaded it.
        DynamicChatContestCardVM viewModel = mViewModel;
        OnCountDownTimerListener countDowntimerListener = null;
        Boolean hasUserWonValue = null;
        String team2Name = null;
        IMessageViewTouchListener viewLongPressListener = null;
        String prizePoolLabel = null;
        String slugName = null;
        int contestEntrySizeIconValue = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> onDynamicJoinButtonClicked = null;
        String team1Name = null;
        String contestName = null;
        boolean matchStatusVisible = false;
        String tvLabelCentreValue = null;
        int joinButtonTextColorValue = 0;
        CharSequence joinButtonTextValue = null;
        boolean dynamicDataLoadingValue = false;
        int joinButtonBackgroundResourceValue = 0;
        Boolean showHighestRankLabelValue = null;
        String team1Flag = null;
        String team2Flag = null;
        String contestEntryTextValue = null;
        String tvEndTextValue = null;
        Date roundLockTimerDateValue = null;
        Boolean countDownTimerVisibilityValue = null;
        String tvCentreTextValue = null;
        Boolean prizePoolShellLoadingVisibilityValue = null;
        Boolean notJoinedLayoutVisibilityValue = null;
        String tvLabelEndValue = null;
        String matchStatusTextValue = null;
        int matchStatusColorValue = 0;
        String prizePoolTextValue = null;
        String tourNameValue = null;
        CharSequence winningRankValue = null;
        CharSequence winningAmountTextValue = null;
        Boolean winningLayoutVisibilityValue = null;
        Boolean joinedLayoutVisibilityValue = null;
        Boolean prizePoolTextVisibilityValue = null;
        Boolean joinButtonVisibilityValue = null;

        // 0xfff7bfbf has every bit from 0 to 31 set except 0x40, 0x4000 and 0x80000. If the
        // snapshot holds none of its bits, the whole read phase is skipped.
        if ((dirtyFlags & 0xfff7bfbfL) != 0) {
            // These ten values come from plain getters, not observable fields, so no field change
            // refreshes them. Only a new model (bit 30) or invalidateAll (bit 31) does, and with a
            // null model they all stay null.
            if ((dirtyFlags & 0xc0000000L) != 0 && viewModel != null) {
                team1Flag = viewModel.getTeam1Flag();
                contestName = viewModel.getContestName();
                team2Flag = viewModel.getTeam2Flag();
                slugName = viewModel.getSlugName();
                team1Name = viewModel.getTeam1Name();
                prizePoolLabel = viewModel.getPrizePoolLabel();
                viewLongPressListener = viewModel.getViewLongPressListener();
                countDowntimerListener = viewModel.getCountDowntimerListener();
                onDynamicJoinButtonClicked = viewModel.getOnDynamicJoinButtonClicked();
                team2Name = viewModel.getTeam2Name();
            }
            // Each block follows one pattern: its mask is 0xc0000000 | 1 << id, so it runs on a
            // new model, on a full invalidate, or on its own field's change.
            // updateRegistration(id, field) attaches a listener under that id and detaches the one
            // on any earlier object. safeUnbox turns a null Integer into 0.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                ObservableField contestEntrySizeIcon = viewModel != null ? viewModel.getContestEntrySizeIcon() : null;
                updateRegistration(0, contestEntrySizeIcon);
                contestEntrySizeIconValue = ViewDataBinding.safeUnbox(contestEntrySizeIcon != null ? (Integer) contestEntrySizeIcon.get() : null);
            }
            if ((dirtyFlags & 0xc0000002L) != 0) {
                ObservableField tvEndText = viewModel != null ? viewModel.getTvEndTextValue() : null;
                updateRegistration(1, tvEndText);
                tvEndTextValue = tvEndText != null ? (String) tvEndText.get() : null;
            }
            // This mask also holds bit 22 from the data-loaded field. Example: with only 0x400000
            // set, 0x400000 & 0xc0400004 is non-zero, so this block runs and re-reads loading, and
            // a false result sets bit 32 below.
            if ((dirtyFlags & 0xc0400004L) != 0) {
                ObservableField dynamicDataLoading = viewModel != null ? viewModel.getDynamicDataLoading() : null;
                updateRegistration(2, dynamicDataLoading);
                dynamicDataLoadingValue = ViewDataBinding.safeUnbox(dynamicDataLoading != null ? (Boolean) dynamicDataLoading.get() : null);
                // The outcome is recorded only in the local snapshot: bit 33 (0x200000000) for
                // loading and bit 32 (0x100000000) for not loading. Both lie above the 32 bits the
                // stored mask uses.
                if((dirtyFlags & 0xc0400004L) != 0) {
                    if(dynamicDataLoadingValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc0000008L) != 0) {
                ObservableField prizePoolShellLoadingVisibility = viewModel != null ? viewModel.getPrizePoolShellLoadingVisibility() : null;
                updateRegistration(3, prizePoolShellLoadingVisibility);
                prizePoolShellLoadingVisibilityValue = prizePoolShellLoadingVisibility != null ? (Boolean) prizePoolShellLoadingVisibility.get() : null;
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                ObservableField winningLayoutVisibility = viewModel != null ? viewModel.getWinningLayoutVisibility() : null;
                updateRegistration(4, winningLayoutVisibility);
                winningLayoutVisibilityValue = winningLayoutVisibility != null ? (Boolean) winningLayoutVisibility.get() : null;
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                ObservableField countDownTimerVisibility = viewModel != null ? viewModel.getCountDownTimerVisibility() : null;
                updateRegistration(5, countDownTimerVisibility);
                countDownTimerVisibilityValue = countDownTimerVisibility != null ? (Boolean) countDownTimerVisibility.get() : null;
                // A null or false countdown visibility unboxes to false, which makes
                // matchStatusVisible true. The status text is always given the negation of the
                // unboxed timer flag; for example, a true timer flag gives a false status flag.
                matchStatusVisible = !ViewDataBinding.safeUnbox(countDownTimerVisibilityValue);
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {
                ObservableField joinedLayoutVisibility = viewModel != null ? viewModel.getJoinedLayoutVisibility() : null;
                updateRegistration(7, joinedLayoutVisibility);
                joinedLayoutVisibilityValue = joinedLayoutVisibility != null ? (Boolean) joinedLayoutVisibility.get() : null;
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                ObservableField prizePoolTextVisibility = viewModel != null ? viewModel.getPrizePoolTextVisibility() : null;
                updateRegistration(8, prizePoolTextVisibility);
                prizePoolTextVisibilityValue = prizePoolTextVisibility != null ? (Boolean) prizePoolTextVisibility.get() : null;
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                ObservableField joinButtonVisibility = viewModel != null ? viewModel.getJoinButtonVisibility() : null;
                updateRegistration(9, joinButtonVisibility);
                joinButtonVisibilityValue = joinButtonVisibility != null ? (Boolean) joinButtonVisibility.get() : null;
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                ObservableField contestEntryText = viewModel != null ? viewModel.getContestEntryText() : null;
                updateRegistration(10, contestEntryText);
                contestEntryTextValue = contestEntryText != null ? (String) contestEntryText.get() : null;
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                ObservableField joinButtonBackgroundResource = viewModel != null ? viewModel.getJoinButtonBackgroundResource() : null;
                updateRegistration(11, joinButtonBackgroundResource);
                joinButtonBackgroundResourceValue = ViewDataBinding.safeUnbox(joinButtonBackgroundResource != null ? (Integer) joinButtonBackgroundResource.get() : null);
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                ObservableField notJoinedLayoutVisibility = viewModel != null ? viewModel.getNotJoinedLayoutVisibility() : null;
                updateRegistration(12, notJoinedLayoutVisibility);
                notJoinedLayoutVisibilityValue = notJoinedLayoutVisibility != null ? (Boolean) notJoinedLayoutVisibility.get() : null;
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                ObservableField tourName = viewModel != null ? viewModel.getTourName() : null;
                updateRegistration(13, tourName);
                tourNameValue = tourName != null ? (String) tourName.get() : null;
            }
            // The Date is handed to the countdown adapter as it is. It stays null when there is no
            // model or the field holds no value.
            if ((dirtyFlags & 0xc0008000L) != 0) {
                ObservableField roundLockTimerDate = viewModel != null ? viewModel.getRoundLockTimerDate() : null;
                updateRegistration(15, roundLockTimerDate);
                roundLockTimerDateValue = roundLockTimerDate != null ? (Date) roundLockTimerDate.get() : null;
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {
                ObservableField joinButtonTextColor = viewModel != null ? viewModel.getJoinButtonTextColor() : null;
                updateRegistration(16, joinButtonTextColor);
                joinButtonTextColorValue = ViewDataBinding.safeUnbox(joinButtonTextColor != null ? (Integer) joinButtonTextColor.get() : null);
            }
            if ((dirtyFlags & 0xc0020000L) != 0) {
                ObservableField winningRank = viewModel != null ? viewModel.getWinningRank() : null;
                updateRegistration(17, winningRank);
                winningRankValue = winningRank != null ? (CharSequence) winningRank.get() : null;
            }
            if ((dirtyFlags & 0xc0040000L) != 0) {
                ObservableField tvLabelCentre = viewModel != null ? viewModel.getTvLabelCentre() : null;
                updateRegistration(18, tvLabelCentre);
                tvLabelCentreValue = tvLabelCentre != null ? (String) tvLabelCentre.get() : null;
            }
            // A colour int. It unboxes to 0 when the field or its value is null.
            if ((dirtyFlags & 0xc0100000L) != 0) {
                ObservableField matchStatusColor = viewModel != null ? viewModel.getMatchStatusColor() : null;
                updateRegistration(20, matchStatusColor);
                matchStatusColorValue = ViewDataBinding.safeUnbox(matchStatusColor != null ? (Integer) matchStatusColor.get() : null);
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                ObservableField showHighestRankLabel = viewModel != null ? viewModel.getShowHighestRankLabel() : null;
                updateRegistration(21, showHighestRankLabel);
                showHighestRankLabelValue = showHighestRankLabel != null ? (Boolean) showHighestRankLabel.get() : null;
            }
            if ((dirtyFlags & 0xc0800000L) != 0) {
                ObservableField winningAmountText = viewModel != null ? viewModel.getWinningAmountText() : null;
                updateRegistration(23, winningAmountText);
                winningAmountTextValue = winningAmountText != null ? (CharSequence) winningAmountText.get() : null;
            }
            if ((dirtyFlags & 0xc1000000L) != 0) {
                ObservableField joinButtonText = viewModel != null ? viewModel.getJoinButtonText() : null;
                updateRegistration(24, joinButtonText);
                joinButtonTextValue = joinButtonText != null ? (CharSequence) joinButtonText.get() : null;
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                ObservableField matchStatusText = viewModel != null ? viewModel.getMatchStatusText() : null;
                updateRegistration(25, matchStatusText);
                matchStatusTextValue = matchStatusText != null ? (String) matchStatusText.get() : null;
            }
            if ((dirtyFlags & 0xc4000000L) != 0) {
                ObservableField tvLabelEnd = viewModel != null ? viewModel.getTvLabelEnd() : null;
                updateRegistration(26, tvLabelEnd);
                tvLabelEndValue = tvLabelEnd != null ? (String) tvLabelEnd.get() : null;
            }
            if ((dirtyFlags & 0xc8000000L) != 0) {
                ObservableField prizePoolText = viewModel != null ? viewModel.getPrizePoolText() : null;
                updateRegistration(27, prizePoolText);
                prizePoolTextValue = prizePoolText != null ? (String) prizePoolText.get() : null;
            }
            // 0xd0000000 is bits 31, 30 and 28: invalidate, new model, or a change to the won
            // field.
            if ((dirtyFlags & 0xd0000000L) != 0) {
                ObservableField hasUserWon = viewModel != null ? viewModel.getHasUserWon() : null;
                updateRegistration(28, hasUserWon);
                hasUserWonValue = hasUserWon != null ? (Boolean) hasUserWon.get() : null;
            }
            // 0xe0000000 is bits 31, 30 and 29, following the same pattern for the highest field
            // id.
            if ((dirtyFlags & 0xe0000000L) != 0) {
                ObservableField tvCentreText = viewModel != null ? viewModel.getTvCentreTextValue() : null;
                updateRegistration(29, tvCentreText);
                tvCentreTextValue = tvCentreText != null ? (String) tvCentreText.get() : null;
            }
        }
        // the loaders show while dynamic data is loading, otherwise while the data-loaded value is still null
        boolean showLoader = false;
        // This runs only when the loading read above set bit 32, so the data-loaded field is
        // registered and read only while loading is false. showLoader becomes true when the field
        // or its value is null; any Boolean, including false, counts as loaded.
        if ((dirtyFlags & 0x100000000L) != 0) {
            ObservableField dataLoaded = viewModel != null ? viewModel.isDataLoaded() : null;
            updateRegistration(22, dataLoaded);
            showLoader = (dataLoaded != null ? (Boolean) dataLoaded.get() : null) == null;
        }
        // When the loading group is dirty, true loading forces the loader on; otherwise the
        // data-loaded result from above stands. Examples: loading false with data-loaded null
        // gives true, and loading false with data-loaded TRUE gives false. When the group is
        // clean, showLoader is false but is never applied, because the loader write below uses the
        // same test.
        long showLoaderFlags = dirtyFlags & 0xc0400004L;
        if (showLoaderFlags != 0) {
            if (dynamicDataLoadingValue) {
                showLoader = true;
            }
        } else {
            showLoader = false;
        }
        // Writes the contest-size icon resource id, which is 0 when the field or its value is
        // null.
        if ((dirtyFlags & 0xc0000001L) != 0) {
                BindingAdapters.setImageResource(this.mContestEntrySizeIcon, contestEntrySizeIconValue);
        }
        if ((dirtyFlags & 0xc0000000L) != 0) {
                // Both drawable arguments for each flag resolve the same default resource through
                // AppCompatResources, and they are fetched again on every pass that has bit 30 or
                // 31 set.
                ImageBindingAdapters.loadImage(this.mTeam1Flag, team1Flag, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTeam1Flag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTeam1Flag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
                ImageBindingAdapters.loadImage(this.mTeam2Flag, team2Flag, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTeam2Flag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTeam2Flag.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
                // The long-press touch listener is attached to the root container, so it covers
                // the whole card.
                BindingAdapters.setViewTouchListener(this.mContainer, viewLongPressListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTeam1Name, team1Name);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTeam2Name, team2Name);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContestName, contestName);
                CountDownBindingAdapter.setCountDownListener(this.mCountDownTimer, countDowntimerListener);
                BindingAdapters.setOnClick(this.mJoinButton, onDynamicJoinButtonClicked);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPrizePoolLabel, prizePoolLabel);
                BindingAdapters.setSlugName(this.mSlugName, slugName);
        }
        if ((dirtyFlags & 0xd0000000L) != 0) {
                BindingAdapters.setVisibility(this.mHasUserWonIcon, hasUserWonValue);
        }
        // Loaders one and three share the derived showLoader value. Loader two follows its own
        // prize-pool field further down.
        if (showLoaderFlags != 0) {
                this.mShellLoaderThree.setVisibility(showLoader);
                this.mShellLoaderOne.setVisibility(showLoader);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
                // The join container and the join button always receive the same visibility value.
                BindingAdapters.setVisibility(this.mJoinButtonContainer, joinButtonVisibilityValue);
                BindingAdapters.setVisibility(this.mJoinButton, joinButtonVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
                BindingAdapters.setVisibility(this.mJoinedLayout, joinedLayoutVisibilityValue);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
                BindingAdapters.setVisibility(this.mNotJoinedLayout, notJoinedLayoutVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
                // Passes the raw Boolean, which may be null, straight to the included loader
                // binding.
                this.mShellLoaderTwo.setVisibility(prizePoolShellLoadingVisibilityValue);
        }
        if ((dirtyFlags & 0xe0000000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCentreText, tvCentreTextValue);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
                BindingAdapters.setVisibility(this.mCountDownTimer, countDownTimerVisibilityValue);
                // Boxes the derived flag to match the Boolean values passed in the other
                // setVisibility calls.
                BindingAdapters.setVisibility(this.mMatchStatusText, Boolean.valueOf(matchStatusVisible));
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
                CountDownBindingAdapter.setCountDownDate(this.mCountDownTimer, roundLockTimerDateValue, false, null);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvEndText, tvEndTextValue);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContestEntryText, contestEntryTextValue);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
                BindingAdapters.setVisibility(this.mHighestRankLabel, showHighestRankLabelValue);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
                // Writes the background resource id, which is 0 when the field or its value is
                // null.
                BindingAdapters.setBackgroundResource((View) this.mJoinButton, joinButtonBackgroundResourceValue);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mJoinButton, joinButtonTextValue);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
                // An unset colour field unboxes to 0, which Android treats as a fully transparent
                // text colour.
                this.mJoinButton.setTextColor(joinButtonTextColorValue);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvLabelCentre, tvLabelCentreValue);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvLabelEnd, tvLabelEndValue);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMatchStatusText, matchStatusTextValue);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
                // Same unboxing as the join button colour: a missing value writes 0 as the status
                // text colour.
                this.mMatchStatusText.setTextColor(matchStatusColorValue);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
                // The prize pool label and amount share one visibility value, although the label
                // text itself changes only on bit 30 or 31.
                BindingAdapters.setVisibility(this.mPrizePoolLabel, prizePoolTextVisibilityValue);
                BindingAdapters.setVisibility(this.mPrizePoolText, prizePoolTextVisibilityValue);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPrizePoolText, prizePoolTextValue);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTourName, tourNameValue);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWinningRank, winningRankValue);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWinningAmount, winningAmountTextValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
                // Winning layout visibility is independent of the won icon above; each follows its
                // own field.
                BindingAdapters.setVisibility(this.mWinningLayout, winningLayoutVisibilityValue);
        }
        // The included loaders run their own pending bindings last, after their visibility has
        // been set above, so each child's values are current before this pass returns.
        executeBindingsOn(mShellLoaderOne);
        executeBindingsOn(mShellLoaderTwo);
        executeBindingsOn(mShellLoaderThree);
    }
}
