/*
 * Chat flow state that opens the group detail screen for the given group URL.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

public final class GroupDetailsFlowState extends BaseChatFlowState {
  public GroupDetailsFlowState(String groupUrl) {
    super(groupUrl, FlowStates.GROUP_DETAIL);
  }
}
