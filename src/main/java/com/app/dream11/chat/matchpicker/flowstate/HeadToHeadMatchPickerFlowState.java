/*
 * Keeps the arguments of a head-to-head match-picker step as named extras on a FlowState, filled
 * either from typed constructor arguments or from a serializable map, and read back through typed
 * getters. The constructor writes every core key, always sets createContestType to "HEAD_TO_HEAD",
 * and stores the creation type by enum name. putAllExtras copies from a map instead: it puts ""
 * for a missing channel URL or title, and parses the integer fields with -1 as fallback. It copies
 * the match and parent keys only when the map has them. Getters pass "" or -1 as defaults, and
 * getContestCreationType turns the stored name back into an enum.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import support.IntParser;
import kotlin.jvm.internal.Intrinsics;

public final class HeadToHeadMatchPickerFlowState extends FlowState {

  /**
   * These public match keys and the private parent keys below are never written by the
   * constructors; only putAllExtras copies them, and only when the map contains them.
   */
  public static final String TOUR_ID = "tourId";
  public static final String ROUND_ID = "roundId";
  public static final String MATCH_NAME = "matchName";
  public static final String MATCH_STATUS = "matchStatus";
  public static final String START_TIME = "startTime";
  public static final String SLUG = "slug";
  private static final String PARENT_CONTEST_ID = "parentContestId";
  /**
   * The key string is "parentRoundId", so map callers must use that spelling, not the constant's
   * name.
   */
  private static final String PARENT_MATCH_ID = "parentRoundId";
  private static final String PARENT_SITE = "parentSite";

  private static final String SOURCE = "source";
  private static final String CHANNEL_URL = "channelUrl";
  private static final String TITLE = "title";
  private static final String CONTEST_SIZE = "contestSize";
  private static final String CONTEST_NAME = "contestName";
  private static final String ENTRY_FEE = "entryFee";
  private static final String ROUND_MESSAGE = "roundMessage";
  private static final String USER_GUID = "userGuid";
  private static final String CONNECTION_STATUS = "connectionStatus";
  private static final String FIRST_MESSAGE = "firstMessage";
  private static final String MY_USER_ID = "myUserId";
  private static final String OPP_USER_ID = "oppUserId";
  private static final String REQUEST_ACTION_TYPE = "requestActionType";
  private static final String CREATE_CONTEST_TYPE = "createContestType";
  private static final String CONTEST_CREATION_TYPE = "contestCreationType";

  public static final Companion Companion = new Companion(null);

  public HeadToHeadMatchPickerFlowState() {
    // Every other constructor chains here, so the state is tagged with the head-to-head picker
    // identifier before any extra is written.
    super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE, null, 2, null);
  }

  // Default-arguments variant: bits in defaultsMask select the default for channelURL, title,
  // contestSize and contestCreationType.
  public HeadToHeadMatchPickerFlowState(String source, String channelURL, String title,
      Integer contestSize, String contestName, Double entryFee, String roundMessage,
      String userGuid, String connectionStatus, String firstMessage, Integer myUserId,
      Integer oppUserId, String requestActionType, ContestCreationType contestCreationType,
      int defaultsMask, DefaultConstructorMarker marker) {
    // Each set bit replaces one argument with its default, and the others pass through; e.g. mask
    // 0x2006 gives channelURL "", title "" and DM_CHAT, but keeps contestSize.
    this(source, (defaultsMask & 2) != 0 ? "" : channelURL, (defaultsMask & 4) != 0 ? "" : title,
        (defaultsMask & 8) != 0 ? null : contestSize, contestName, entryFee, roundMessage,
        userGuid, connectionStatus, firstMessage, myUserId, oppUserId, requestActionType,
        (defaultsMask & 0x2000) != 0 ? ContestCreationType.DM_CHAT : contestCreationType);
  }

  public HeadToHeadMatchPickerFlowState(String source, String channelURL, String title,
      Integer contestSize, String contestName, Double entryFee, String roundMessage,
      String userGuid, String connectionStatus, String firstMessage, Integer myUserId,
      Integer oppUserId, String requestActionType, ContestCreationType contestCreationType) {
    this();
    // All four checks run before the first putExtra, so a null in any of these fails before any
    // extra is stored; source, contestSize and the other fields may be null.
    Intrinsics.checkNotNull(channelURL, "channelUrl");
    Intrinsics.checkNotNull(title, "title");
    Intrinsics.checkNotNull(requestActionType, "requestActionType");
    Intrinsics.checkNotNull(contestCreationType, "contestCreationType");
    putExtra(SOURCE, source);
    putExtra(CHANNEL_URL, channelURL);
    putExtra(TITLE, title);
    putExtra(CONTEST_SIZE, contestSize);
    putExtra(CONTEST_NAME, contestName);
    putExtra(ENTRY_FEE, entryFee);
    putExtra(ROUND_MESSAGE, roundMessage);
    putExtra(USER_GUID, userGuid);
    putExtra(CONNECTION_STATUS, connectionStatus);
    putExtra(FIRST_MESSAGE, firstMessage);
    putExtra(MY_USER_ID, myUserId);
    putExtra(OPP_USER_ID, oppUserId);
    putExtra(REQUEST_ACTION_TYPE, requestActionType);
    // The contest type is fixed here rather than taken as a parameter, whereas putAllExtras copies
    // whatever the map holds.
    putExtra(CREATE_CONTEST_TYPE, "HEAD_TO_HEAD");
    // Stored by name so it stays a String extra; getContestCreationType reverses this with
    // valueOf.
    putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getChannelURL() {
    return getString(CHANNEL_URL, "");
  }

  public final String getTitle() {
    return getString(TITLE, "");
  }

  public final int getContestSize() {
    // -1 is the sentinel for no size, the same fallback putAllExtras passes when it parses this
    // field.
    return getInt(CONTEST_SIZE, -1);
  }

  public final String getContestName() {
    return getString(CONTEST_NAME, "");
  }

  public final Double getEntryFee() {
    // Checks for a null value as well as the key, because both the constructor and putAllExtras
    // can store a null fee; e.g. a null entryFee passed to the constructor returns null here
    // instead of reaching getDouble.
    if (containsKey(ENTRY_FEE) && getExtra(ENTRY_FEE) != null) {
      return getDouble(ENTRY_FEE);
    }

    return null;
  }

  public final String getRoundMessage() {
    return getString(ROUND_MESSAGE, "");
  }

  public final String getUserGuid() {
    return getString(USER_GUID, "");
  }

  public final String getConnectionStatus() {
    // Unlike most string getters, this one, getRequestActionType and getCreateContestType pass no
    // "" default.
    return getString(CONNECTION_STATUS);
  }

  public final String getFirstMessage() {
    return getString(FIRST_MESSAGE, "");
  }

  public final int getMyUserId() {
    return getInt(MY_USER_ID, -1);
  }

  public final int getOppUserId() {
    return getInt(OPP_USER_ID, -1);
  }

  public final String getRequestActionType() {
    return getString(REQUEST_ACTION_TYPE);
  }

  public final String getCreateContestType() {
    return getString(CREATE_CONTEST_TYPE);
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Intrinsics.checkNotNull(args, "args");
    putExtra(SOURCE, args.get(SOURCE));
    // A missing key or a null value both become "", keeping the same non-null rule that the
    // constructor enforces for channel URL and title.
    Serializable data = args.get(CHANNEL_URL);
    if (data == null) {
      data = "";
    }

    putExtra(CHANNEL_URL, data);
    data = args.get(TITLE);
    if (data == null) {
      data = "";
    }

    putExtra(TITLE, data);
    // A value that cannot be parsed is stored as -1, which the int getters already treat as
    // absent.
    putExtra(CONTEST_SIZE, IntParser.parseInt(args.get(CONTEST_SIZE), -1));
    putExtra(CONTEST_NAME, args.get(CONTEST_NAME));
    putExtra(ENTRY_FEE, args.get(ENTRY_FEE));
    putExtra(ROUND_MESSAGE, args.get(ROUND_MESSAGE));
    putExtra(USER_GUID, args.get(USER_GUID));
    putExtra(CONNECTION_STATUS, args.get(CONNECTION_STATUS));
    putExtra(FIRST_MESSAGE, args.get(FIRST_MESSAGE));
    putExtra(MY_USER_ID, IntParser.parseInt(args.get(MY_USER_ID), -1));
    putExtra(OPP_USER_ID, IntParser.parseInt(args.get(OPP_USER_ID), -1));
    putExtra(REQUEST_ACTION_TYPE, args.get(REQUEST_ACTION_TYPE));
    // Copied as given, so a map without this key stores null, and the "HEAD_TO_HEAD" value is not
    // forced here.
    putExtra(CREATE_CONTEST_TYPE, args.get(CREATE_CONTEST_TYPE));

    // containsKey, not a null test, decides: a key present with a null value still writes null,
    // and an absent key leaves any earlier extra as it was.
    if (args.containsKey(TOUR_ID)) {
      putExtra(TOUR_ID, args.get(TOUR_ID));
    }
    if (args.containsKey(ROUND_ID)) {
      putExtra(ROUND_ID, args.get(ROUND_ID));
    }
    if (args.containsKey(MATCH_NAME)) {
      putExtra(MATCH_NAME, args.get(MATCH_NAME));
    }
    if (args.containsKey(MATCH_STATUS)) {
      putExtra(MATCH_STATUS, args.get(MATCH_STATUS));
    }
    if (args.containsKey(START_TIME)) {
      putExtra(START_TIME, args.get(START_TIME));
    }
    if (args.containsKey(SLUG)) {
      putExtra(SLUG, args.get(SLUG));
    }
    if (args.containsKey(PARENT_CONTEST_ID)) {
      putExtra(PARENT_CONTEST_ID, args.get(PARENT_CONTEST_ID));
    }
    if (args.containsKey(PARENT_MATCH_ID)) {
      putExtra(PARENT_MATCH_ID, args.get(PARENT_MATCH_ID));
    }
    if (args.containsKey(PARENT_SITE)) {
      putExtra(PARENT_SITE, args.get(PARENT_SITE));
    }
    if (args.containsKey(CONTEST_CREATION_TYPE)) {
      // The value must be a ContestCreationType constant name, or getContestCreationType will
      // throw when it reads it.
      putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
    }
  }

  public final ContestCreationType getContestCreationType() {
    // Throws IllegalArgumentException if the stored name matches no constant. If the key is
    // absent (putAllExtras with a map that has no contestCreationType), the default DM_CHAT.
    String contestCreationType = getString(CONTEST_CREATION_TYPE);
    return contestCreationType != null ? ContestCreationType.valueOf(contestCreationType) : ContestCreationType.DM_CHAT;
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * The static Companion field at the top is built through this overload, passing null for the
     * marker.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
