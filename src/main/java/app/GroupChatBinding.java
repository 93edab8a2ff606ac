/*
 * Abstract data-binding base that keeps the group chat window's views and the bindings of its
 * included layouts as final public fields, plus the view model that subclasses store through
 * setViewModel.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

import databinding.LayoutChatInputBarBinding;
import databinding.LayoutChatWindowBinding;
import databinding.LayoutGroupLeaderboardBinding;

/**
 * Binding base of layout fragment_group_chat_window (the group chat window): its bound views and
 * included bindings, in the order GroupChatBindingImpl passes them, and the group chat view model
 * (variable groupChatVM).
 */
public abstract class GroupChatBinding extends ViewDataBinding {
    /**
     * Every field is assigned once in the constructor and never changes; the three Layout Binding
     * fields hold bindings of included layouts, not views.
     */
    public final LinearLayout toolbarContainer;
    public final ConstraintLayout rootLayout;
    public final FrameLayout inputBarContainer;
    public final FrameLayout exitAndContinueContainer;
    public final LayoutGroupLeaderboardBinding groupLeaderboardLayout;
    public final LayoutChatWindowBinding chatWindowLayout;
    public final LayoutChatInputBarBinding chatInputBarLayout;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView groupFrozenMessage;
    public final D11TextView userMutedMessage;

    /**
     * Bindable marks the view model as an observable property; the field starts null until a
     * subclass's setViewModel assigns it.
     */
    @Bindable
    protected GroupChatVM viewModel;

    /**
     * Parameters arrive in a fixed order; swapping two of the same type, such as the two
     * FrameLayouts or the two D11TextViews, would still compile but bind the wrong view.
     */
    protected GroupChatBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout toolbarContainer, ConstraintLayout rootLayout, FrameLayout inputBarContainer,
            FrameLayout exitAndContinueContainer, LayoutGroupLeaderboardBinding groupLeaderboardLayout,
            LayoutChatWindowBinding chatWindowLayout, LayoutChatInputBarBinding chatInputBarLayout,
            ChatReactionOverlayView reactionOverlay, D11TextView groupFrozenMessage,
            D11TextView userMutedMessage) {
        // The base is built first, as Java requires, before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.rootLayout = rootLayout;
        this.inputBarContainer = inputBarContainer;
        this.exitAndContinueContainer = exitAndContinueContainer;
        this.groupLeaderboardLayout = groupLeaderboardLayout;
        this.chatWindowLayout = chatWindowLayout;
        this.chatInputBarLayout = chatInputBarLayout;
        this.reactionOverlay = reactionOverlay;
        this.groupFrozenMessage = groupFrozenMessage;
        this.userMutedMessage = userMutedMessage;
    }

    /**
     * Implemented by the subclass, which must store the model so getViewModel reads it back.
     */
    public abstract void setViewModel(GroupChatVM viewModel);

    public GroupChatVM getViewModel() {
        return viewModel;
    }
}
