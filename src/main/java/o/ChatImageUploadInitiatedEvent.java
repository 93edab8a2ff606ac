/*
 * Holds one image-upload-initiated analytics event as six typed fields and flattens them into a
 * string-keyed map for the tracker in getProperties. Only channelUrl must be present. The other
 * five are optional: they are skipped in the map, count as 0 in hashCode and print as null in
 * toString. equals and hashCode cover the same six fields, so events built from equal values are
 * equal and share a hash. No field changes after construction.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImageUploadInitiatedEvent implements DifferentialInterpolator {

    private final ChatChannelUrl channelUrl;
    private final ChatChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final ChatAdminFlag isAdmin;
    private final OtherUserId otherUserId;
    private final AnalyticsSource source;

    public ChatImageUploadInitiatedEvent(ChatChannelUrl channelUrl, ChatChannelCustomType channelCustomType, ChatChannelMemberCount channelMemberCount, ChatAdminFlag isAdmin, OtherUserId otherUserId, AnalyticsSource source) {
        // channelUrl is the required field here. getProperties and hashCode read it without a
        // null test. Unlike in ChatBotOpenedEvent, source may be null and is then left out.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    /**
     * Three keys use snake_case names (channel_custom_type, channel_member_count, other_user_id)
     * that differ from the field names. Readers of the map see these keys, so renaming a field
     * must not change them.
     */
    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so a caller may change the returned map without
        // affecting the event or later calls.
        final Map<String, Object> hashMap = new HashMap<>();
        // The event's name travels inside the map under the fixed key eventName, next to the field
        // values.
        hashMap.put("eventName", "ChatImageUploadInitiated");
        hashMap.put("channelUrl", this.channelUrl.value());
        // Each optional field is read into a local, tested, then unwrapped. A null field leaves
        // its key out of the map rather than mapping it to null, so readers must treat a missing
        // key as an absent value.
        final ChatChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.value());
        }
        final ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.value());
        }
        final ChatAdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.value());
        }
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.value());
        }
        final AnalyticsSource source = this.source;
        if (source != null) {
            hashMap.put("source", source.value());
        }
        return hashMap;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate test.
        if (!(obj instanceof ChatImageUploadInitiatedEvent)) {
            return false;
        }
        final ChatImageUploadInitiatedEvent other = (ChatImageUploadInitiatedEvent) obj;
        // Compares all six fields pairwise, matching the fields that hashCode combines.
        return Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.source, other.source);
    }

    /**
     * Null optional fields count as 0. channelUrl comes first, so its hash is scaled by 31^5. For
     * example, if its hash is 1 and everything else is null, the result is 28629151.
     */
    @Override
    public int hashCode() {
        final int hashCode = this.channelUrl.hashCode();
        final ChatChannelCustomType channelCustomType = this.channelCustomType;
        // n stays 0 unless source is non-null, which is how a null source adds nothing to the sum.
        int n = 0;
        final int n2 = (channelCustomType == null) ? 0 : channelCustomType.hashCode();
        final ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        final int n3 = (channelMemberCount == null) ? 0 : channelMemberCount.hashCode();
        final ChatAdminFlag isAdmin = this.isAdmin;
        final int n4 = (isAdmin == null) ? 0 : isAdmin.hashCode();
        final OtherUserId otherUserId = this.otherUserId;
        final int n5 = (otherUserId == null) ? 0 : otherUserId.hashCode();
        final AnalyticsSource source = this.source;
        if (source != null) {
            n = source.hashCode();
        }
        // Each later field is scaled by a smaller power of 31. For example, a lone otherUserId
        // with hash 1 adds 31 and a lone source with hash 1 adds 1. Overflow wraps silently, as
        // Java int arithmetic does.
        return (((((hashCode * 31 + n2) * 31 + n3) * 31 + n4) * 31 + n5) * 31) + n;
    }

    /**
     * The underscore names here follow the map keys, not the field names.
     */
    @Override
    public String toString() {
        // A null optional field appears as the text null, because string concatenation prints null
        // references that way.
        return "ChatImageUploadInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
