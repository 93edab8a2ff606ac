/*
 * Handles a reacting-user row: tapping its message button, opening a profile by user id, or
 * tap-to-remove.
 */
package com.app.dream11.chat.reaction;

public interface IChatReactionUserItemHandler {
    void onMessageCTAClicked(ChatReactionUserItemVM chatReactionUserItemVM);

    void onProfileClicked(Integer userId);

    void onTapToRemoveClicked(ChatReactionUserItemVM chatReactionUserItemVM);
}
