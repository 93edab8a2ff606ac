/*
 * Analytics event for starting a group link share. The channel URL is required, while custom type,
 * member count, group, admin flag and source may each be null. getAttributes turns the event into
 * a fresh map under a fixed event name, adding a key only for each optional value that is present.
 * equals and hashCode cover all six fields with null-aware checks.
 */
package o;

import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLinkShareEvent implements AnalyticsEvent {
    
    private final ChannelUrl channelUrl;
    
    private final ChannelCustomType customType;
    
    private final ChannelMemberCount memberCount;
    
    private final Group group;
    
    private final IsAdmin isAdmin;
    
    private final Source source;
    
    public GroupLinkShareEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, Group _group, IsAdmin _isAdmin, Source _source) {
        // Only the URL is null-checked; the other five are stored as given and may stay null for
        // the life of the event.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        channelUrl = _channelUrl;
        customType = _channel_custom_type;
        memberCount = _channel_member_count;
        group = _group;
        isAdmin = _isAdmin;
        source = _source;
    }
    
    @Override
    public Map<String, Object> getAttributes() {
        Map<String, Object> attributesMap = (Map)(new HashMap());
        attributesMap.put("eventName", "GroupLinkShareInitiated");
        attributesMap.put("channelUrl", channelUrl.getValue());
        // Each optional field is copied to a local, null-checked and then unwrapped. A missing
        // field leaves its key out of the map instead of mapping it to null, so a URL-only event
        // yields a map with two entries.
        ChannelCustomType channelCustomType = customType;
        if (channelCustomType != null) {
            attributesMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = memberCount;
        if (channelMemberCount != null) {
            // Member count is unwrapped with value(), not with getValue() like the other fields.
            attributesMap.put("channel_member_count", channelMemberCount.value());
        }
        Group groupValue = group;
        if (groupValue != null) {
            attributesMap.put("group", groupValue.getValue());
        }
        IsAdmin isAdminValue = isAdmin;
        if (isAdminValue != null) {
            attributesMap.put("isAdmin", isAdminValue.getValue());
        }
        Source sourceValue = source;
        if (sourceValue != null) {
            attributesMap.put("source", sourceValue.getValue());
        }
        return attributesMap;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupLinkShareEvent)) {
            return false;
        }
        
        GroupLinkShareEvent attributes = (GroupLinkShareEvent)other;
        // Intrinsics.areEqual treats two nulls as equal, so events missing the same optional
        // fields still compare equal.
        if (!Intrinsics.areEqual(channelUrl, attributes.channelUrl)) return false;
        if (!Intrinsics.areEqual(customType, attributes.customType)) return false;
        if (!Intrinsics.areEqual(memberCount, attributes.memberCount)) return false;
        if (!Intrinsics.areEqual(group, attributes.group)) return false;
        if (!Intrinsics.areEqual(isAdmin, attributes.isAdmin)) return false;
        if (!Intrinsics.areEqual(source, attributes.source)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = (channelUrl.hashCode());
        // Null optional fields contribute 0. For example, a URL hash of 7 with everything else
        // null gives 7 * 31^5 = 200,404,057; larger hashes wrap in int arithmetic.
        result = result * 31 + (customType == null ? 0 : customType.hashCode());
        result = result * 31 + (memberCount == null ? 0 : memberCount.hashCode());
        result = result * 31 + (group == null ? 0 : group.hashCode());
        result = result * 31 + (isAdmin == null ? 0 : isAdmin.hashCode());
        result = result * 31 + (source == null ? 0 : source.hashCode());
        return result;
    }
    
    public String toString() {
        return "GroupLinkShareInitiated(_channelUrl=" + channelUrl + ", _channel_custom_type=" + customType + ", _channel_member_count=" + memberCount + ", _group=" + group + ", _isAdmin=" + isAdmin + ", _source=" + source + ')';
    }
}
