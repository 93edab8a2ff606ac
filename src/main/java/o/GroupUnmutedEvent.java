/*
 * Analytics event recorded when a group is unmuted, with the channel URL required and five
 * optional fields. toMap always writes the event name and channel URL, and adds an optional key
 * only when its field is non-null. equals, hashCode and toString all cover the same six fields, so
 * two events with equal fields compare equal and hash alike.
 */
package o;

import common.EventSource;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupUnmutedEvent implements AnalyticsEvent {
   private final AdminStatus isAdmin;
   private final EventSource source;
   private final ChannelCustomType customType;
   private final ChannelMemberCount memberCount;
   private final OtherUserId otherUserId;
   private final ChannelUrl channelUrl;

   public GroupUnmutedEvent(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, AdminStatus isAdmin, OtherUserId otherUserId, EventSource source) {
      // A null channelUrl fails here, reported under the name "_channelUrl"; the other fields may
      // be null.
      Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
      this.channelUrl = channelUrl;
      this.customType = customType;
      this.memberCount = memberCount;
      this.isAdmin = isAdmin;
      this.otherUserId = otherUserId;
      this.source = source;
   }

   @Override
   public Map<String, Object> toMap() {
      // With only channelUrl set, the map has two entries, eventName and channelUrl.
      Map<String, Object> map = new HashMap<>();
      map.put("eventName", "GroupUnmuted");
      map.put("channelUrl", this.channelUrl.getValue());
      ChannelCustomType customType = this.customType;
      if(customType != null) {
         map.put("channel_custom_type", customType.getValue());
      }

      ChannelMemberCount memberCount = this.memberCount;
      if(memberCount != null) {
         // The count is read through value(), not getValue() as for the other fields.
         map.put("channel_member_count", memberCount.value());
      }

      AdminStatus isAdmin = this.isAdmin;
      if(isAdmin != null) {
         map.put("isAdmin", isAdmin.getValue());
      }

      OtherUserId otherUserId = this.otherUserId;
      if(otherUserId != null) {
         map.put("other_user_id", otherUserId.getValue());
      }

      EventSource source = this.source;
      if(source != null) {
         map.put("source", source.getValue());
      }

      return map;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GroupUnmutedEvent)) {
         return false;
      } else {
         GroupUnmutedEvent event = (GroupUnmutedEvent)other;
         // Intrinsics.areEqual is null-safe, so two null fields count as equal.
         if(!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.customType, event.customType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.memberCount, event.memberCount)) {
            return false;
         } else if(!Intrinsics.areEqual(this.isAdmin, event.isAdmin)) {
            return false;
         } else if(!Intrinsics.areEqual(this.otherUserId, event.otherUserId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, event.source);
         }
      }
   }

   @Override
   public int hashCode() {
      // channelUrl is never null after the constructor check, so its hashCode is called directly;
      // each null optional field adds 0.
      int channelUrlHash = this.channelUrl.hashCode();
      ChannelCustomType customType = this.customType;
      int sourceHash = 0;
      int customTypeHash;
      if(customType == null) {
         customTypeHash = 0;
      } else {
         customTypeHash = customType.hashCode();
      }

      ChannelMemberCount memberCount = this.memberCount;
      int memberCountHash;
      if(memberCount == null) {
         memberCountHash = 0;
      } else {
         memberCountHash = memberCount.hashCode();
      }

      AdminStatus isAdmin = this.isAdmin;
      int isAdminHash;
      if(isAdmin == null) {
         isAdminHash = 0;
      } else {
         isAdminHash = isAdmin.hashCode();
      }

      OtherUserId otherUserId = this.otherUserId;
      int otherUserIdHash;
      if(otherUserId == null) {
         otherUserIdHash = 0;
      } else {
         otherUserIdHash = otherUserId.hashCode();
      }

      EventSource source = this.source;
      if(source != null) {
         sourceHash = source.hashCode();
      }

      // The hash uses a base-31 polynomial in int arithmetic, which wraps on overflow; with every
      // optional field null and a channelUrl hash of 1, the result is 31^5 = 28629151.
      otherUserIdHash = ((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31;
      return otherUserIdHash + sourceHash;
   }

   @Override
   public String toString() {
      // Labels carry a leading underscore and can differ from the toMap keys, for example _isAdmin
      // against isAdmin.
      return "GroupUnmuted(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
   }
}
