/*
 * Holds the properties of a MediaTypeSelected analytics event and turns them into a string-keyed
 * map. The channel URL and media type are required, while the custom type, member count, admin
 * flag and other user id are optional. toProperties reads each wrapper's value. equals, hashCode
 * and toString treat the six fields as one value in declaration order.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.IsAdmin;
import o.MediaType;
import o.OtherUserId;
import java.util.HashMap;
import java.util.Map;

public final class MediaTypeSelectedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final MediaType mediaType;
    private final OtherUserId otherUserId;

    public MediaTypeSelectedEvent(ChannelUrl _channelurl, ChannelCustomType customType, ChannelMemberCount memberCount, IsAdmin isAdmin, MediaType mediaType, OtherUserId otherUserId) {
        // Only the channel URL and media type are null-checked, which is why toProperties can read
        // them without a guard.
        Intrinsics.checkNotNullParameter(_channelurl, "_channelUrl");
        Intrinsics.checkNotNullParameter(mediaType, "_media_type");
        this.channelUrl = _channelurl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
    }

    public Map<String, Object> toProperties() {
        // A fresh HashMap is built on every call, so callers may change the result without
        // touching the event's fields.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MediaTypeSelected");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        // Absent optional values leave their key out of the map instead of storing null; with
        // every optional field null, the map holds only eventName, channelUrl and media_type.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("media_type", this.mediaType.getValue());
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaTypeSelectedEvent)) {
            return false;
        }
        MediaTypeSelectedEvent other = (MediaTypeSelectedEvent) obj;
        // Intrinsics.areEqual accepts nulls on either side, so two events whose optional fields
        // are both null still compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field adds its hash, or 0 when null, and the total is multiplied by 31, wrapping on
        // int overflow. With only the required fields set, a channel URL hash of 1 and a media
        // type hash of 2 give 1 × 31^5 + 2 × 31 = 28629213.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.customType;
        int otherUserIdHash = 0;
        int hashCode2 = (hashCode + (customType == null ? 0 : customType.hashCode())) * 31;
        ChannelMemberCount memberCount = this.memberCount;
        int hashCode3 = (hashCode2 + (memberCount == null ? 0 : memberCount.hashCode())) * 31;
        IsAdmin isAdmin = this.isAdmin;
        int hashCode4 = (((hashCode3 + (isAdmin == null ? 0 : isAdmin.hashCode())) * 31) + this.mediaType.hashCode()) * 31;
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            otherUserIdHash = otherUserId.hashCode();
        }
        return hashCode4 + otherUserIdHash;
    }

    public String toString() {
        return "MediaTypeSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ')';
    }
}
