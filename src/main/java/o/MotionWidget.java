/*
 * Represents a "ChatOpenFailed" analytics event as an immutable value: the constructor stores one
 * required channel URL and five optional wrapped values, getProperties flattens them into a
 * key-value map, and equals, hashCode and toString compare, hash and print all six fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MotionWidget implements DifferentialInterpolator {
    private final ChatChannelUrl channelUrl;
    private final ChatChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final ChatAdminFlag isAdmin;
    private final ChatOtherUserId otherUserId;
    private final AnalyticsSource source;

    public MotionWidget(ChatChannelUrl channelUrl, ChatChannelCustomType channelCustomType,
            ChatChannelMemberCount channelMemberCount,
            ChatAdminFlag isAdmin, ChatOtherUserId otherUserId,
            AnalyticsSource source) {
        // A null channel URL is rejected here because getProperties and hashCode dereference it
        // without a null check.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call builds a new map. The event name and channel URL are always present, and each
        // optional field adds its key only when non-null, so an event with no optional values
        // yields a two-entry map.
        Map<String, Object> result = new HashMap();
        result.put("eventName", "ChatOpenFailed");
        result.put("channelUrl", channelUrl.value());
        if (channelCustomType != null) {
            result.put("channel_custom_type", channelCustomType.value());
        }
        if (channelMemberCount != null) {
            result.put("channel_member_count", channelMemberCount.value());
        }
        if (isAdmin != null) {
            result.put("isAdmin", isAdmin.value());
        }
        if (otherUserId != null) {
            result.put("otheer_user_id", otherUserId.value());
        }
        if (source != null) {
            result.put("source", source.value());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of another type, including null, is unequal.
        if (!(obj instanceof MotionWidget)) {
            return false;
        }
        MotionWidget other = (MotionWidget) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events with the same absent optional
        // fields still match.
        if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the six fields in declaration order with a 31 multiplier and uses 0 for each null
        // field; the nested multiplications below give the same result as applying result = result
        // * 31 + h once per field.
        int result = channelUrl.hashCode();
        int hashCode;
        if (channelCustomType == null) {
            hashCode = 0;
        } else {
            hashCode = channelCustomType.hashCode();
        }
        result = ((result * 31) + hashCode) * 31;
        if (channelMemberCount == null) {
            hashCode = 0;
        } else {
            hashCode = channelMemberCount.hashCode();
        }
        result = (((result + hashCode) * 31) + (isAdmin == null ? 0 : isAdmin.hashCode())) * 31;
        if (otherUserId == null) {
            hashCode = 0;
        } else {
            hashCode = otherUserId.hashCode();
        }
        result = ((result + hashCode) * 31) + (source == null ? 0 : source.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The printed name is the event name, not the class name.
        return "ChatOpenFailed" + "(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otheer_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
