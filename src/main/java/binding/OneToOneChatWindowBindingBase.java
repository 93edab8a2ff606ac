/*
 * Holds final references to the one-to-one chat window's views and its two included layout
 * bindings, all set once in the constructor, plus the bound view model. A concrete subclass
 * implements setViewModel and stores the model in mViewModel, which getViewModel reads. The field
 * is @Bindable so that property-change notifications can name it.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

import databinding.LayoutChatInputBarBinding;
import databinding.LayoutChatWindowBinding;

/**
 * Binding base of layout fragment_one_to_one_chat_window (the one-to-one chat window): its bound
 * views and included bindings, in the order OneToOneChatWindowBinding passes them, and the window's
 * view model (variable oneToOneChatVM).
 */
public abstract class OneToOneChatWindowBindingBase extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final FrameLayout inputBarContainer;
    /**
     * Included layouts appear as their own bindings, so their inner views are reached through
     * chatWindow and inputBar rather than as fields here.
     */
    public final LayoutChatWindowBinding chatWindow;
    public final ConstraintLayout h2hBanner;
    public final ConstraintLayout h2hBannerContent;
    public final LayoutChatInputBarBinding inputBar;
    public final LinearLayout bottomAcceptanceContainer;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView opponentTeamNameText;
    public final D11TextView opponentScoreText;
    public final D11TextView selfTeamNameText;
    public final D11TextView selfScoreText;
    public final D11TextView acceptanceDescriptionText;
    public final D11TextView ctaTextView;
    public final D11TextView bottomCTAMessageText;

    @Bindable
    protected OneToOneChatVM mViewModel;

    /**
     * The subclass passes views by position. If two arguments of the same type, such as two
     * D11TextView, were swapped, the code would still compile but bind the wrong views.
     */
    protected OneToOneChatWindowBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout toolbarContainer, FrameLayout inputBarContainer, LayoutChatWindowBinding chatWindow,
            ConstraintLayout h2hBanner, ConstraintLayout h2hBannerContent, LayoutChatInputBarBinding inputBar,
            LinearLayout bottomAcceptanceContainer, ChatReactionOverlayView reactionOverlay,
            D11TextView opponentTeamNameText, D11TextView opponentScoreText, D11TextView selfTeamNameText,
            D11TextView selfScoreText, D11TextView acceptanceDescriptionText, D11TextView ctaTextView,
            D11TextView bottomCTAMessageText) {
        // root and localFieldCount go to ViewDataBinding unchanged. The fields are assigned
        // afterwards, so the superclass constructor cannot see them.
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.inputBarContainer = inputBarContainer;
        this.chatWindow = chatWindow;
        this.h2hBanner = h2hBanner;
        this.h2hBannerContent = h2hBannerContent;
        this.inputBar = inputBar;
        this.bottomAcceptanceContainer = bottomAcceptanceContainer;
        this.reactionOverlay = reactionOverlay;
        this.opponentTeamNameText = opponentTeamNameText;
        this.opponentScoreText = opponentScoreText;
        this.selfTeamNameText = selfTeamNameText;
        this.selfScoreText = selfScoreText;
        this.acceptanceDescriptionText = acceptanceDescriptionText;
        this.ctaTextView = ctaTextView;
        this.bottomCTAMessageText = bottomCTAMessageText;
    }

    /**
     * getViewModel returns only what the implementation stored in mViewModel.
     */
    public abstract void setViewModel(OneToOneChatVM viewModel);

    /**
     * Returns null until a model is set, because the field starts unassigned.
     */
    public OneToOneChatVM getViewModel() {
        return mViewModel;
    }
}
