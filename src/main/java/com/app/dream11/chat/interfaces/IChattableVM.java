/*
 * Implemented by view models hosting a chat, exposing their chat window and input bar view models.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * Interface for managing chattable view model
 */
public interface IChattableVM {

    BaseChatWindowVM getBaseChatWindowVM();

    ChatWindowInputBarVM chatInputbarVM();

}
