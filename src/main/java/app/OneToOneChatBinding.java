/*
 * Abstract data-binding base for a one-to-one chat layout. It holds final references to the
 * layout's views and two included bindings, plus a bindable OneToOneChatVM field. A subclass
 * supplies every reference through the constructor and assigns viewModel; this class only stores
 * them.
 */
package app;

import android.view.View;

import databinding.LayoutChatWindowBinding;
import o.ChatWindowInputBarBinding;

public abstract class OneToOneChatBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout contentLayout;
    public final android.widget.FrameLayout footerFrame;
    public final com.garmeza.design.textview.D11TextView footerText;
    public final com.garmeza.design.textview.D11TextView frozenText;
    /**
     * An included chat window binding, not a View; its views are reached through this binding.
     */
    public final LayoutChatWindowBinding actionModeView;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final ChatWindowInputBarBinding chatInputBar;
    public final androidx.constraintlayout.widget.ConstraintLayout leaderboardLayout;
    public final com.garmeza.design.textview.D11TextView exitButton;
    public final com.app.dream11.chat.reaction.ChatReactionOverlayView reactionOverlay;
    public final android.widget.LinearLayout reactionContainer;
    public final com.garmeza.design.textview.D11TextView muteMessageView;
    public final com.garmeza.design.textview.D11TextView secondaryText;
    public final com.garmeza.design.textview.D11TextView subtitleView;
    public final com.garmeza.design.textview.D11TextView titleView;

    @androidx.databinding.Bindable
    protected com.app.dream11.chat.viewmodels.OneToOneChatVM viewModel;

    /**
     * Parameter order differs from field order, and several parameters share a type.
     * containerLayout and leaderboardLayout are both ConstraintLayout, contentLayout and
     * reactionContainer are both LinearLayout, and the last seven are D11TextView. Swapped
     * arguments therefore still compile and bind the wrong views.
     */
    protected OneToOneChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout contentLayout, android.widget.FrameLayout footerFrame,
                                  LayoutChatWindowBinding actionModeView,
                                  androidx.constraintlayout.widget.ConstraintLayout containerLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout leaderboardLayout,
                                  ChatWindowInputBarBinding chatInputBar,
                                  android.widget.LinearLayout reactionContainer,
                                  com.app.dream11.chat.reaction.ChatReactionOverlayView reactionOverlay,
                                  com.garmeza.design.textview.D11TextView footerText,
                                  com.garmeza.design.textview.D11TextView frozenText,
                                  com.garmeza.design.textview.D11TextView exitButton,
                                  com.garmeza.design.textview.D11TextView muteMessageView,
                                  com.garmeza.design.textview.D11TextView secondaryText,
                                  com.garmeza.design.textview.D11TextView subtitleView,
                                  com.garmeza.design.textview.D11TextView titleView
    ) {
        // _localFieldCount sizes the parent's table of observable slots, so it must cover every
        // slot a subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerFrame = footerFrame;
        this.footerText = footerText;
        this.frozenText = frozenText;
        this.actionModeView = actionModeView;
        this.containerLayout = containerLayout;
        this.chatInputBar = chatInputBar;
        this.leaderboardLayout = leaderboardLayout;
        this.exitButton = exitButton;
        this.reactionOverlay = reactionOverlay;
        this.reactionContainer = reactionContainer;
        this.muteMessageView = muteMessageView;
        this.secondaryText = secondaryText;
        this.subtitleView = subtitleView;

        this.titleView = titleView;
    }
}
