/*
 * Group share chat flow state that adds a source extra to the group URL. getSource returns an
 * empty string when that extra is missing.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

public final class GroupShareFlowState extends BaseChatFlowState {

  private final String sourceKey = "source";

  public GroupShareFlowState(String groupUrl, String source) {
    super(groupUrl, FlowStates.GROUP_SHARE);
    putExtra(sourceKey, source);
  }

  public final String getSource() {
    String string = getString(sourceKey);
    if (string == null) {
      return "";
    }
    return string;
  }

}
