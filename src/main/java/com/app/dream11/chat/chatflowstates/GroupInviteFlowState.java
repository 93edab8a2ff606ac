/*
 * Chat flow state that opens the group invite screen for the given channel URL.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

public final class GroupInviteFlowState extends BaseChatFlowState {
  public GroupInviteFlowState(String channelUrl) {
    super(channelUrl, FlowStates.GROUP_INVITE);
  }
}
