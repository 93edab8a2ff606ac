/*
 * Removes a reaction, named by a string, from the message with the given id.
 */
package com.app.dream11.chat.reaction;

public interface IReactionBottomSheetListener {
    void removeReaction(long messageId, String reaction);
}
