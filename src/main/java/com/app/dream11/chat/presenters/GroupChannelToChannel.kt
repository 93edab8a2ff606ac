/*
 * Casts a group chat channel to IChatChannel, which throws ClassCastException when the object
 * doesn't implement it.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

object GroupChannelToChannel : (IGroupChatChannel) -> IChatChannel {
  override fun invoke(channel: IGroupChatChannel): IChatChannel {
    return channel as IChatChannel
  }
}
