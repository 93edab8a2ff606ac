/*
 * Models a "GroupMuted" analytics event as an immutable value. The constructor stores a required
 * channel URL and five optional attributes, and getProperties flattens them into a string-keyed
 * map for AnalyticsEvent consumers. equals, hashCode and toString all use the same six fields, so
 * events with equal values compare equal and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import common.EventSource;
import o.IsAdmin;
import o.OtherUserId;
import java.util.HashMap;
import java.util.Map;

public final class GroupMutedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;
    
    /**
     * Only the channel URL is null-checked, and the Kotlin intrinsic throws immediately if it is
     * null. Every other argument may be null; a null one is then left out of getProperties and
     * counted as 0 in hashCode.
     */
    public GroupMutedEvent(ChannelUrl _channelUrl, final ChannelCustomType channelCustomType, final ChannelMemberCount memberCount, final IsAdmin isAdmin, final OtherUserId otherUserId, final EventSource source) {
        super();
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }
    
    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so callers can modify the result without affecting
        // this event. With only the channel URL set, the map holds exactly two entries: eventName
        // and channelUrl.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("eventName", "GroupMuted");
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional attribute is copied to a local and added only when non-null, so an absent
        // value yields no key at all rather than a null entry. Key spellings mix snake_case and
        // camelCase and are fixed as written.
        final ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        final ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        final IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        final EventSource source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        return map;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupMutedEvent)) {
            return false;
        }
        final GroupMutedEvent other = (GroupMutedEvent)o;
        // Null-tolerant comparison of all six fields, the same fields hashCode combines, which
        // keeps equal events hashing alike.
        return Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.memberCount, other.memberCount) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.source, other.source);
    }
    
    @Override
    public int hashCode() {
        // channelUrl can be dereferenced directly because the constructor rejects null for it.
        final int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode2 = 0;
        int hashCode3;
        if (channelCustomType == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = channelCustomType.hashCode();
        }
        final ChannelMemberCount memberCount = this.memberCount;
        int hashCode4;
        if (memberCount == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = memberCount.hashCode();
        }
        final IsAdmin isAdmin = this.isAdmin;
        int hashCode5;
        if (isAdmin == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = isAdmin.hashCode();
        }
        final OtherUserId otherUserId = this.otherUserId;
        int hashCode6;
        if (otherUserId == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = otherUserId.hashCode();
        }
        final EventSource source = this.source;
        if (source != null) {
            hashCode2 = source.hashCode();
        }
        // Folds the fields in declaration order with multiplier 31, and int overflow simply wraps.
        // When all five optional fields are null this reduces to channelUrl.hashCode() * 31^5,
        // that is, times 28629151.
        return ((((hashCode * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode2;
    }
    
    @Override
    public String toString() {
        // Absent optional fields print as "null" here, whereas getProperties omits them.
        return "GroupMuted(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
