package com.app.dream11.chat.interfaces;

/**
 * Interface for managing chat channel
 */
public interface IGroupChatChannel extends IChatChannel {
}
