/*
 * Holds the attributes of one media auto-play event and turns them into a flat property map for
 * tracking. Channel URL, media id and media type are required and are null-checked in the
 * constructor. The other four attributes may be null, and a null one is left out of the map
 * instead of being stored as null. equals, hashCode and toString cover all seven fields, and treat
 * two nulls as equal.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.IsAdmin;
import o.MediaType;
import o.OtherUserId;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of event {@code MediaAutoPlayTriggered}.
 */
public final class MediaAutoPlayTriggered implements TrackedEvent {
  private final ChannelUrl channelUrl;

  private final ChannelCustomType customType;

  private final ChannelMemberCount memberCount;

  private final GiphyMediaId mediaId;

  private final IsAdmin isAdmin;

  private final MediaType mediaType;

  private final OtherUserId otherUserId;

  /**
   * Creates instance of {@code MediaAutoPlayTriggered} event.
   *
   * @param _channelUrl CustomAttribute for channelUrl.
   * @param _channel_custom_type CustomAttribute for channelCustomType.
   * @param _channel_member_count CustomAttribute for channelMemberCount.
   * @param _giphy_media_id CustomAttribute for giphy_media_id.
   * @param _isAdmin CustomAttribute for isAdmin.
   * @param _media_type CustomAttribute for mediaType.
   * @param _other_user_id CustomAttribute for otherUserId.
   */
  public MediaAutoPlayTriggered(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type,
      ChannelMemberCount _channel_member_count, GiphyMediaId _giphy_media_id,
      IsAdmin _isAdmin, MediaType _media_type, OtherUserId _other_user_id) {
    // Only these three are checked, and getProperties and hashCode dereference exactly these three
    // without null tests, so a null fails at construction rather than later.
    Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
    Intrinsics.checkNotNullParameter(_giphy_media_id, "_giphy_media_id");
    Intrinsics.checkNotNullParameter(_media_type, "_media_type");
    channelUrl = _channelUrl;
    customType = _channel_custom_type;
    memberCount = _channel_member_count;
    mediaId = _giphy_media_id;
    isAdmin = _isAdmin;
    mediaType = _media_type;
    otherUserId = _other_user_id;
  }

  /**
   * Key names mix styles ("channelUrl", "isAdmin" against "channel_custom_type", "media_type"), so
   * renaming any key changes what the tracked event carries. Member count is read with value()
   * while the others use getValue().
   */
  @Override public Map<String, Object> getProperties() {
    Map<String, Object> map = new HashMap<>() ;
    // The event name shares the map with the attributes under the "eventName" key.
    map.put("eventName", "MediaAutoPlayTriggered");

    map.put("channelUrl", channelUrl.getValue());

    if (customType != null) {
      map.put("channel_custom_type", customType.getValue());
    }
    if (memberCount != null) {
      map.put("channel_member_count", memberCount.value());
    }

    map.put("giphy_media_id", mediaId.getValue());

    if (isAdmin != null) {
      map.put("isAdmin", isAdmin.getValue());
    }

    map.put("media_type", mediaType.getValue());

    if (otherUserId != null) {
      map.put("other_user_id", otherUserId.getValue());
    }

    return map;
  }

  /**
   * Intrinsics.areEqual treats null as equal only to null, so a missing optional attribute matches
   * only another missing one.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaAutoPlayTriggered)) return false;
    MediaAutoPlayTriggered attributes = (MediaAutoPlayTriggered)o;
    if (!Intrinsics.areEqual(channelUrl, attributes.channelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(customType, attributes.customType)) {
      return false;
    }
    if (!Intrinsics.areEqual(memberCount, attributes.memberCount)) {
      return false;
    }
    if (!Intrinsics.areEqual(mediaId, attributes.mediaId)) {
      return false;
    }
    if (!Intrinsics.areEqual(isAdmin, attributes.isAdmin)) {
      return false;
    }
    if (!Intrinsics.areEqual(mediaType, attributes.mediaType)) {
      return false;
    }
    if (!Intrinsics.areEqual(otherUserId, attributes.otherUserId)) {
      return false;
    }
    return true;
  }

  /**
   * Combines the fields in declaration order with the factor 31. A null optional field contributes
   * 0, which matches equals treating two nulls as equal.
   */
  @Override public int hashCode() {
    int result = channelUrl.hashCode();
    result = 31*result + (customType == null ? 0 : customType.hashCode());
    result = 31*result + (memberCount == null ? 0 : memberCount.hashCode());
    result = 31*result + mediaId.hashCode();
    result = 31*result + (isAdmin == null ? 0 : isAdmin.hashCode());
    result = 31*result + mediaType.hashCode();
    result = 31*result + (otherUserId == null ? 0 : otherUserId.hashCode());
    return result;
  }

  @Override public String toString() {
    // Labels use the constructor parameter names, not the keys written by getProperties.
    return "MediaAutoPlayTriggered(_channelUrl=" + channelUrl + ", _channel_custom_type=" + customType + ", _channel_member_count=" + memberCount + ", _giphy_media_id=" + mediaId + ", _isAdmin=" + isAdmin + ", _media_type=" + mediaType + ", _other_user_id=" + otherUserId + ")";
  }

}
