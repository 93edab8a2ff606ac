/*
 * Bindable state for a single reaction in a chat: the reaction type, a flag marking it as the
 * current user's own reaction, and the listener that handles clicks on it.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import o.ReactionType;

public final class ChatReactionItemVM extends BaseObservable {
    private final IReactionListener handler;
    private final ObservableBoolean isSelfReaction;
    private final ObservableField<ReactionType> reaction;

    public ChatReactionItemVM(ReactionType reactionType, IReactionListener iReactionListener) {
        this.handler = iReactionListener;
        // Starts false; nothing in this class changes it, so the code that builds the item sets it
        // through isSelfReaction().
        this.isSelfReaction = new ObservableBoolean(false);
        this.reaction = new ObservableField<>(reactionType);
    }

    public final IReactionListener getHandler() {
        return this.handler;
    }

    public final ObservableBoolean isSelfReaction() {
        return this.isSelfReaction;
    }

    public final ObservableField<ReactionType> getReaction() {
        return this.reaction;
    }
}
