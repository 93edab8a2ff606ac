/*
 * Analytics event for opening a chat that holds twelve wrapped values and turns them into a
 * string-keyed property map. Only the channel URL and the source are required: the constructor
 * rejects null for those two, and getProperties and hashCode use them without null checks. The
 * other ten may be null; getProperties skips them and hashCode counts them as 0. Equality and
 * hashing both cover all twelve fields, so two events built from equal values compare and hash
 * alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.ContestId;
import o.ExitPopUpShown;
import o.IsAdmin;
import o.OtherUserId;
import java.util.HashMap;
import java.util.Map;

/**
 * Event fired when the user opens a chat
 */
public final class ChatOpenedEvent implements AnalyticsEvent {
  private final ChannelUrl channelUrl;

  private final ChannelCustomType channelCustomType;

  private final ChannelMemberCount channelMemberCount;

  private final ContestId contestId;

  private final ExitPopUpShown exitPopUpShown;

  private final HasProfilePicture hasProfilePicture;

  private final IsAdmin isAdmin;

  private final IsUserMuted isUserMuted;

  private final OtherUserId otherUserId;

  private final Screen screen;

  private final Source source;

  private final Status status;

  public ChatOpenedEvent(ChannelUrl _channelUrl, ChannelCustomType channelCustomType,
      ChannelMemberCount channelMemberCount, ContestId contestId,
      ExitPopUpShown exitPopUpShown, HasProfilePicture hasProfilePicture,
      IsAdmin isAdmin, IsUserMuted isUserMuted, OtherUserId otherUserId,
      Screen screen, Source _source, Status status) {
    // Only these two parameters are checked, and passing null for either throws here. That is what
    // lets the later methods read channelUrl and source without guards.
    Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
    Intrinsics.checkNotNullParameter(_source, "_source");
    this.channelUrl=_channelUrl;
    this.channelCustomType=channelCustomType;
    this.channelMemberCount=channelMemberCount;
    this.contestId=contestId;
    this.exitPopUpShown=exitPopUpShown;
    this.hasProfilePicture=hasProfilePicture;
    this.isAdmin=isAdmin;
    this.isUserMuted=isUserMuted;
    this.otherUserId=otherUserId;
    this.screen=screen;
    this.source=_source;
    this.status=status;
  }

  @Override
  public Map<String, Object> getProperties() {
    // A new HashMap is built on every call, so changing the returned map does not affect the event
    // or later calls.
    Map<String, Object> map = new HashMap<>();
    // Keys are fixed string literals in mixed styles (eventName, channel_custom_type,
    // hasprofilepicture). An event with only the two required fields yields exactly three entries:
    // eventName, channelUrl and source.
    map.put("eventName", "ChatOpened");
    map.put("channelUrl", this.channelUrl.getValue());
    if(this.channelCustomType!= null) {
      map.put("channel_custom_type", this.channelCustomType.getValue());
    }
    if(this.channelMemberCount!= null) {
      // This wrapper is read through value(), unlike the others, which use getValue().
      map.put("channel_member_count", this.channelMemberCount.value());
    }
    if(this.contestId!= null) {
      map.put("contestId", this.contestId.getValue());
    }
    if(this.exitPopUpShown!= null) {
      map.put("exitPopUpShown", this.exitPopUpShown.getValue());
    }
    if(this.hasProfilePicture!= null) {
      map.put("hasprofilepicture", this.hasProfilePicture.getValue());
    }
    if(this.isAdmin!= null) {
      map.put("isAdmin", this.isAdmin.getValue());
    }
    if(this.isUserMuted!= null) {
      map.put("isUserMuted", this.isUserMuted.getValue());
    }
    if(this.otherUserId!= null) {
      map.put("other_user_id", this.otherUserId.getValue());
    }
    if(this.screen!= null) {
      map.put("screen", this.screen.getValue());
    }
    // No null check, because the constructor has already rejected a null source.
    map.put("source", this.source.getValue());
    if(this.status!= null) {
      map.put("status", this.status.getValue());
    }
    return map;
  }

  @Override
  public boolean equals(Object other) {
    // Fields are compared in declaration order with Intrinsics.areEqual, which counts two nulls as
    // equal and otherwise calls equals, so the first differing field ends the check with false.
    if (this == other) return true;
    if (!(other instanceof ChatOpenedEvent)) return false;
    ChatOpenedEvent dt =(ChatOpenedEvent)
        other;
    if(!Intrinsics.areEqual(this.channelUrl, dt.channelUrl)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.channelCustomType, dt.channelCustomType)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.channelMemberCount, dt.channelMemberCount)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.contestId, dt.contestId)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.exitPopUpShown, dt.exitPopUpShown)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.hasProfilePicture, dt.hasProfilePicture)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.isAdmin, dt.isAdmin)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.isUserMuted, dt.isUserMuted)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.otherUserId, dt.otherUserId)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.screen, dt.screen)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.source, dt.source)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.status, dt.status)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the required channelUrl without a null guard, then folds in each later field as
    // 31 * result + its hash, with 0 for a null optional field. For example, a channelUrl hash of
    // 5 and a null channelCustomType give 155 after the second step.
    int result = (this.channelUrl.hashCode());
    result = (31 * result) + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
    result = (31 * result) + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
    result = (31 * result) + (this.contestId == null ? 0 : this.contestId.hashCode());
    result = (31 * result) + (this.exitPopUpShown == null ? 0 : this.exitPopUpShown.hashCode());
    result = (31 * result) + (this.hasProfilePicture == null ? 0 : this.hasProfilePicture.hashCode());
    result = (31 * result) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
    result = (31 * result) + (this.isUserMuted == null ? 0 : this.isUserMuted.hashCode());
    result = (31 * result) + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
    result = (31 * result) + (this.screen == null ? 0 : this.screen.hashCode());
    result = (31 * result) + (this.source.hashCode());
    result = (31 * result) + (this.status == null ? 0 : this.status.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Labels prefix each field with an underscore and reuse the map key spellings. Each wrapper is
    // appended through its own toString, so a null field prints as null.
    return new StringBuilder("ChatOpened(_channelUrl=").append(this.channelUrl).append(", _channel_custom_type=")
        .append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount)
        .append(", _contestId=").append(this.contestId).append(", _exitPopUpShown=").append(this.exitPopUpShown)
        .append(", _hasprofilepicture=").append(this.hasProfilePicture).append(", _isAdmin=").append(this.isAdmin)
        .append(", _isUserMuted=").append(this.isUserMuted).append(", _other_user_id=").append(this.otherUserId)
        .append(", _screen=").append(this.screen).append(", _source=").append(this.source).append(", _status=")
        .append(this.status).append(')').toString();
  }
}
