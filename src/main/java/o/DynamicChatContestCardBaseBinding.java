/*
 * Holds the contest card's views and its view model for a data binding subclass. The constructor
 * receives every view already resolved and stores each one in a final field, so the set of views
 * stays fixed for the binding's life. The subclass supplies setViewModel, while getViewModel reads
 * the stored field.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * The binding of layout layout_chat_dynamic_contest_card (a contest shared in a chat): its views
 * that DynamicChatContestCardBinding binds, and the card's view model.
 */
public abstract class DynamicChatContestCardBaseBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order. Many of them share the D11TextView type, so
     * swapping two arguments still compiles but binds text to the wrong view.
     */
    public final ImageView mContestEntrySizeIcon;
    public final ImageView mTeam1Flag;
    public final ImageView mTeam2Flag;
    public final ImageView mHasUserWonIcon;
    /**
     * Each shell loader is a nested binding rather than a view; its own setVisibility shows or
     * hides that placeholder.
     */
    public final DynamicContestCardShellLoaderBinding mShellLoaderThree;
    public final ConstraintLayout mJoinButtonContainer;
    public final ConstraintLayout mJoinedLayout;
    public final ConstraintLayout mNotJoinedLayout;
    public final DynamicContestCardShellLoaderBinding mShellLoaderTwo;
    public final DynamicContestCardShellLoaderBinding mShellLoaderOne;
    public final D11TextView mTvCentreText;
    public final D11TextView mContestName;
    /**
     * The countdown is the one CountDownTimerTextView among the text views, so it has a parameter
     * slot of its own type.
     */
    public final CountDownTimerTextView mCountDownTimer;
    public final D11TextView mTvEndText;
    public final D11TextView mContestEntryText;
    public final D11TextView mHighestRankLabel;
    public final D11TextView mJoinButton;
    public final D11TextView mTvLabelCentre;
    public final D11TextView mTvLabelEnd;
    public final D11TextView mMatchStatusText;
    public final D11TextView mPrizePoolLabel;
    public final D11TextView mPrizePoolText;
    public final D11TextView mSlugName;
    public final D11TextView mTourName;
    public final D11TextView mWinningRank;
    public final D11TextView mWinningAmount;
    public final ConstraintLayout mWinningLayout;

    @Bindable
    protected DynamicChatContestCardVM mViewModel;

    protected DynamicChatContestCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView contestEntrySizeIcon, ImageView team1Flag, ImageView team2Flag, ImageView hasUserWonIcon,
            DynamicContestCardShellLoaderBinding shellLoaderThree, ConstraintLayout joinButtonContainer,
            ConstraintLayout joinedLayout, ConstraintLayout notJoinedLayout,
            DynamicContestCardShellLoaderBinding shellLoaderTwo, DynamicContestCardShellLoaderBinding shellLoaderOne,
            D11TextView tvCentreText, D11TextView contestName, CountDownTimerTextView countDownTimer,
            D11TextView tvEndText, D11TextView contestEntryText, D11TextView highestRankLabel,
            D11TextView joinButton, D11TextView tvLabelCentre, D11TextView tvLabelEnd, D11TextView matchStatusText,
            D11TextView prizePoolLabel, D11TextView prizePoolText, D11TextView slugName, D11TextView tourName,
            D11TextView winningRank, D11TextView winningAmount, ConstraintLayout winningLayout) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, so
        // it must cover every field id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        mContestEntrySizeIcon = contestEntrySizeIcon;
        mTeam1Flag = team1Flag;
        mTeam2Flag = team2Flag;
        mHasUserWonIcon = hasUserWonIcon;
        mShellLoaderThree = shellLoaderThree;
        mJoinButtonContainer = joinButtonContainer;
        mJoinedLayout = joinedLayout;
        mNotJoinedLayout = notJoinedLayout;
        mShellLoaderTwo = shellLoaderTwo;
        mShellLoaderOne = shellLoaderOne;
        mTvCentreText = tvCentreText;
        mContestName = contestName;
        mCountDownTimer = countDownTimer;
        mTvEndText = tvEndText;
        mContestEntryText = contestEntryText;
        mHighestRankLabel = highestRankLabel;
        mJoinButton = joinButton;
        mTvLabelCentre = tvLabelCentre;
        mTvLabelEnd = tvLabelEnd;
        mMatchStatusText = matchStatusText;
        mPrizePoolLabel = prizePoolLabel;
        mPrizePoolText = prizePoolText;
        mSlugName = slugName;
        mTourName = tourName;
        mWinningRank = winningRank;
        mWinningAmount = winningAmount;
        mWinningLayout = winningLayout;
    }

    public DynamicChatContestCardVM getViewModel() {
        return mViewModel;
    }

    /**
     * Callers set the model through this method rather than through the protected field, so the
     * subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(DynamicChatContestCardVM viewModel);
}
