/*
 * Overlay callbacks: one on close, flagged by whether a reaction was made, and one with the chosen
 * reaction.
 */
package com.app.dream11.chat.reaction;

import o.ReactionType;

public interface IChatReactionOverlayListener {
    void onOverlayDismissed(boolean reacted);

    void userReacted(ReactionType reactionType);
}
