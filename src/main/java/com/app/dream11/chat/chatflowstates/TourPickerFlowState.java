/*
 * Tour picker flow state that keeps a group id and a source in plain fields, both starting as
 * empty strings.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

public final class TourPickerFlowState extends FlowState {

  public static final Companion Companion = new Companion();

  private String groupId = "";
  private String source = "";

  public final String getGroupId() {
    return groupId;
  }

  public final void setGroupId(String str) {
    groupId = str;
  }

  public final String getSource() {
    return source;
  }

  public final void setSource(String str) {
    source = str;
  }

  public static final class Companion {

    private Companion() {
    }
  }

  public TourPickerFlowState() {
    super(FlowStates.TOUR_PICKER);
    // This copies the field values at construction, when both are still empty. The setters later
    // change only the fields, not these extras.
    putExtra(SOURCE, source);
    putExtra(GROUP_ID, groupId);
  }

  private static final String SOURCE = "source";
  private static final String GROUP_ID = "groupId";
}
