/*
 * Maps a FlowState to a new fragment: the chat reaction listing state gets its own fragment class,
 * every other state a BaseFragment, and either one gets the state set before being returned.
 */
package app;

import com.app.dream11.chat.reaction.ChatReactionListingFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import kotlin.jvm.internal.Intrinsics;

public final class FlowFragmentFactory {
    public static final FlowFragmentFactory INSTANCE = new FlowFragmentFactory();

    private FlowFragmentFactory() {}

    /**
     * Each call builds a new fragment; none are reused.
     */
    public static BaseFragment createFragment(FlowState flowState) {
        // A null flowState fails here before the switch reads it.
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        BaseFragment baseFragment;
        // Only CHAT_REACTION_USER_LISTING gets a dedicated fragment. Every other state falls back
        // to a plain BaseFragment.
        switch (flowState.getFlowState()) {
            case CHAT_REACTION_USER_LISTING:
                baseFragment = new ChatReactionListingFragment();
                break;
            default: baseFragment = new BaseFragment();
        }
        // Both branches receive the same flowState, so the default fragment still carries it.
        baseFragment.setFlowState(flowState);
        return baseFragment;
    }
}
