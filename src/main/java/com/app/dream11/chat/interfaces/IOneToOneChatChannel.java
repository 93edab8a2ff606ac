/*
 * Extends IChatChannel with the opponent and each side's invited or joined state, plus flags that
 * tell direct messages apart from ghost channels.
 */
package com.app.dream11.chat.interfaces;

/**
 * A one-to-one chat: a direct message or a ghost channel, with the other member as the opponent.
 */
public interface IOneToOneChatChannel extends IChatChannel {
    IGroupUser getOpponent();

    boolean amInInvitedState();

    boolean amInJoinedState();

    boolean isOpponentInInvitedState();

    boolean isOpponentInJoinedState();

    boolean isDM();

    boolean isGhostChannel();
}
