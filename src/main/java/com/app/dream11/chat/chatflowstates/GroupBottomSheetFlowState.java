/*
 * Holds a round id, contest id, opening screen and match status for the group chat bottom sheet,
 * all stored as extras of the base flow state. The constructor writes them under fixed keys, and
 * the getters read them back with defaults when an extra is absent. The Companion's from method
 * rebuilds a typed instance from any FlowState that carries the same keys.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

public final class GroupBottomSheetFlowState extends FlowState {

  public static final Companion Companion = new Companion();

  private static final String roundIdKey = "roundId";
  private static final String contestIdKey = "contestId";
  private static final String screenKey = "screen";
  private static final String status = "matchStatus";

  public GroupBottomSheetFlowState(int roundId, String contestId, String screenOpenedFrom, MatchStatus matchStatus) {
    super(FlowStates.GROUP_CHAT_BOTTOMSHEET);
    putExtra(roundIdKey, roundId);
    putExtra(contestIdKey, contestId);
    putExtra(screenKey, screenOpenedFrom);
    // The status is stored as its raw string, and getMatchStatus turns it back into an enum value
    // through safeValueOf.
    putExtra(status, matchStatus.getRawValue());
  }

  public final int getRoundId() {
    Serializable extra = getExtra(roundIdKey);
    if (extra == null) {
      // The default -1 is autoboxed to an Integer, so the cast below unboxes it just like a stored
      // round id.
      extra = -1;
    }
    //noinspection ConstantConditions
    return (int) extra;
  }

  public final String getContestId() {
    Serializable extra = getExtra(contestIdKey);
    if (extra == null) {
      extra = "-1";
    }
    //noinspection ConstantConditions
    return (String) extra;
  }

  public final String getScreen() {
    Serializable extra = getExtra(screenKey);
    if (extra == null) {
      extra = "";
    }
    //noinspection ConstantConditions
    return (String) extra;
  }

  public final MatchStatus getMatchStatus() {
    Serializable extra = getExtra(status);
    if (extra == null) {
      extra = "";
    }
    //noinspection ConstantConditions
    return MatchStatus.Companion.safeValueOf((String) extra);
  }

  public static final class Companion {

    private Companion() {
    }

    public final FlowState from(FlowState state) {
      // These defaults match the getters, so a state missing every key becomes round -1, contest
      // "-1" and an empty screen.
      String contestId = state.getString(contestIdKey, "-1");
      // A blank contest id falls back to the default "-1"
      if (contestId.isBlank()) contestId = "-1";
      int roundId = state.getInt(roundIdKey, -1);
      String screen = state.getString(screenKey,"");
      MatchStatus matchStatus = MatchStatus.Companion.safeValueOf(state.getString(status,""));
      return new GroupBottomSheetFlowState(roundId, contestId,screen,matchStatus);
    }
  }
}
