/*
 * Flow state for the group leaderboard home that stores a group id and a source as extras. Each
 * getter returns an empty string when its extra is missing, and the no-argument constructor sets
 * both values to empty.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

public final class GroupLeaderboardHomeFlowState extends FlowState {

  private final String GROUP_ID = "groupId";
  private final String SOURCE = "source";


  public final String getGroupId() {
    return getString(GROUP_ID, "");
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public GroupLeaderboardHomeFlowState(String groupId, String source) {
    super(FlowStates.GROUP_LEADERBOARD_HOME);
    putExtra(GROUP_ID, groupId);
    putExtra(SOURCE, source);
  }

  public GroupLeaderboardHomeFlowState() {
    this("", "");
  }
}
