/*
 * Chat flow state for the group invite popup, holding the given group id.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

public final class GroupInvitePopupFlowState extends BaseChatFlowState {


  public GroupInvitePopupFlowState(String groupId) {
    super(groupId, FlowStates.GROUP_INVITE_POPUP);

  }
}
