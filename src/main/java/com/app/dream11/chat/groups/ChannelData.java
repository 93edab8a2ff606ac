/*
 * Pairs a list of chat channels with a ChannelEvent as two fixed references, exposed through
 * getters.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

public final class ChannelData {
  private final List<IChatChannel> chatChannelList;
  private final ChannelEvent event;

  public ChannelData(List<? extends IChatChannel> chatChannelList, ChannelEvent event) {
    // The wildcard list is cast to a plain element type without copying, so later changes to the
    // caller's list show through getChatChannelList.
    this.chatChannelList = (List<IChatChannel>) chatChannelList;
    this.event = event;
  }

  public final List<IChatChannel> getChatChannelList() {
    return this.chatChannelList;
  }

  public final ChannelEvent getEvent() {
    return this.event;
  }
}
