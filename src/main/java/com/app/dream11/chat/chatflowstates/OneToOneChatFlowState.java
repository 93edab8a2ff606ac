/*
 * The one-to-one counterpart of GroupChatFlowState: the constructors write the opener's options
 * into extras, and the getters read them back with defaults.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

/**
 * Opens a one-to-one chat window. What the opener asks for is kept in the extras under
 * BaseChatFlowState's keys, so a host that reads the extras sees the same values as the getters.
 */
public final class OneToOneChatFlowState extends BaseChatFlowState {

  /**
   * The short form uses contest id "", no minimize button, a shown menu bar, chat type "none", no
   * entry point and no route.
   */
  public OneToOneChatFlowState(String channelUrl, boolean isFromProfile, String screen) {
    this(channelUrl, isFromProfile, screen, "", false, true, "none", "", null);
  }

  public OneToOneChatFlowState(String channelUrl, boolean isFromProfile, String screen,
      String contestId, boolean isMinimizeButtonVisible, boolean showMenuBar,
      String contestChatType, String entryPoint, String routeName) {
    // The super call stores the channel URL, ONE_TO_ONE_CHAT and the screen first, and the extras
    // below are added on top.
    super(channelUrl, FlowStates.ONE_TO_ONE_CHAT, screen, routeName);
    putExtra(argIsFromProfile, isFromProfile);
    // A null contest id (deep links) is left out of the extras.
    if (contestId != null) {
      putExtra(argContestId, contestId);
    }
    putExtra(argIsMinimizeButton, isMinimizeButtonVisible);
    putExtra(argShouldShowMenuBar, showMenuBar);
    putExtra(argContestChatType, contestChatType);
    putExtra(argEntryPointKey, entryPoint);
  }

  public String getContestId() {
    return getString(argContestId);
  }

  public boolean getShouldShowMenuBar() {
    return getBoolean(argShouldShowMenuBar, true);
  }

  public boolean showMinimizeButton() {
    return getBoolean(argIsMinimizeButton, false);
  }

  /**
   * The opener waits on the minimize promise only when it showed the minimize button.
   */
  public Boolean getShouldResolveMinimizePromise() {
    // Returns a boxed Boolean for callers that expect an object; it is always non-null here.
    return showMinimizeButton();
  }
}
