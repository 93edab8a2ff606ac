/*
 * Callbacks to close the reaction sheet and remove a reaction by name and position.
 */
package com.app.dream11.chat.reaction;

public interface IChatReactionBottomSheetListener {
    void dismissBottomSheet();

    void removeReaction(String reaction, int position);
}
