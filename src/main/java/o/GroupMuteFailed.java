/*
 * Analytics event for a failed group mute, holding six optional wrapped fields. toPayload turns it
 * into a map that always has eventName, plus each other key only when its field is non-null. The
 * mask constructor lets callers clear chosen fields, and the no-argument constructor uses it to
 * null all of them. equals, hashCode and toString walk the same six fields in the same order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMuteFailed implements AnalyticsEvent {
    
    private final ChannelUrl channel;
    
    private final CustomType customType;
    
    private final MemberCount memberCount;
    
    private final ErrorCode errorCode;
    
    private final ErrorMessage errorMessage;
    
    private final AdminFlag isAdmin;

    /**
     * Any argument may be null, and null fields are left out of the payload.
     */
    public GroupMuteFailed(ChannelUrl channel, CustomType customType, MemberCount memberCount, ErrorCode errorCode, ErrorMessage errorMessage, AdminFlag isAdmin) {
        super();
        this.channel = channel;
        this.customType = customType;
        this.memberCount = memberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
    }

    @Override 
    public Map<String, Object> toPayload() {
        // A new HashMap is built on each call, so changing the returned map does not affect the
        // event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupMuteFailed");
        ChannelUrl channel = this.channel;
        if (channel != null) {
            // The map stores the unwrapped value, not the wrapper. For example, channel.getUrl()
            // goes under channelUrl.
            map.put("channelUrl", channel.getUrl());
        }

        CustomType customType = this.customType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }

        MemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getCount());
        }

        ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.getCode());
        }

        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getMessage());
        }

        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }

        return map;
    }

    
    public GroupMuteFailed() {
        // Mask 63 is binary 111111, which sets all six bits, so every field ends up null.
        this((ChannelUrl)null, (CustomType)null, (MemberCount)null, (ErrorCode)null, (ErrorMessage)null, (AdminFlag)null, 63);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupMuteFailed)) return false;
        GroupMuteFailed groupMuteFailed = (GroupMuteFailed) other;
        Object other$channel = groupMuteFailed.channel;
        if (!Intrinsics.areEqual(this.channel, other$channel)) return false;
        Object other$customType = groupMuteFailed.customType;
        if (!Intrinsics.areEqual(this.customType, other$customType)) return false;
        Object other$memberCount = groupMuteFailed.memberCount;
        if (!Intrinsics.areEqual(this.memberCount, other$memberCount)) return false;
        Object other$errorCode = groupMuteFailed.errorCode;
        if (!Intrinsics.areEqual(this.errorCode, other$errorCode)) return false;
        Object other$errorMessage = groupMuteFailed.errorMessage;
        if (!Intrinsics.areEqual(this.errorMessage, other$errorMessage)) return false;
        Object other$isAdmin = groupMuteFailed.isAdmin;
        // Intrinsics.areEqual treats two nulls as equal, so events with the same missing fields
        // still match.
        return Intrinsics.areEqual(this.isAdmin, other$isAdmin);
    }

    @Override
    public int hashCode() {
        Object arr = this.channel;
        // Null fields hash as 0. The running total is multiplied by 31 before each next field is
        // added, in the same field order as equals.
        int result = (arr == null ? 0 : arr.hashCode());
        Object arr2 = this.customType;
        int i2 = (arr2 == null ? 0 : arr2.hashCode());
        result = result * 31 + i2;
        Object arr3 = this.memberCount;
        int i3 = (arr3 == null ? 0 : arr3.hashCode());
        result = result * 31 + i3;
        Object arr4 = this.errorCode;
        int i4 = (arr4 == null ? 0 : arr4.hashCode());
        result = result * 31 + i4;
        Object arr5 = this.errorMessage;
        int i5 = (arr5 == null ? 0 : arr5.hashCode());
        result = result * 31 + i5;
        Object arr6 = this.isAdmin;
        return result * 31 + (arr6 == null ? 0 : arr6.hashCode());
    }

    @Override
    public String toString() {
        // These labels have a leading underscore and differ from the payload keys. A null field
        // gives a null String, which StringBuilder.append writes as the text null.
        StringBuilder builder = (new StringBuilder()).append("GroupMuteFailed(_channelUrl=");
        ChannelUrl channel = this.channel;
        String valChannelUrl = channel != null ? channel.toString() : null;
        StringBuilder next = builder.append(valChannelUrl).append(", _channel_custom_type=");
        CustomType customType = this.customType;
        String valChannelCustomType = customType != null ? customType.toString() : null;
        builder = next.append(valChannelCustomType).append(", _channel_member_count=");
        MemberCount memberCount = this.memberCount;
        String valMemberCount = memberCount != null ? memberCount.toString() : null;
        builder = builder.append(valMemberCount).append(", _errorCode=");
        ErrorCode errorCode = this.errorCode;
        String valErrorCode = errorCode != null ? errorCode.toString() : null;
        builder = builder.append(valErrorCode).append(", _errorMessage=");
        ErrorMessage errorMessage = this.errorMessage;
        String valErrorMessage = errorMessage != null ? errorMessage.toString() : null;
        builder = builder.append(valErrorMessage).append(", _isAdmin=");
        AdminFlag isAdmin = this.isAdmin;
        String valIsAdmin = isAdmin != null ? isAdmin.toString() : null;
        return builder.append(valIsAdmin).append(')').toString();
    }

    
    /**
     * Each mask bit nulls one parameter in declaration order: 1 channel, 2 customType, 4
     * memberCount, 8 errorCode, 16 errorMessage, 32 isAdmin. For example, mask 5 is 1 + 4, so
     * channel and memberCount become null whatever was passed, while the other four keep their
     * arguments.
     */
    public GroupMuteFailed(ChannelUrl channel, CustomType customType, MemberCount memberCount, ErrorCode errorCode, ErrorMessage errorMessage, AdminFlag isAdmin, int mask) {
        this((mask & 1) != 0 ? (ChannelUrl)null : channel, (mask & 2) != 0 ? (CustomType)null : customType, (mask & 4) != 0 ? (MemberCount)null : memberCount, (mask & 8) != 0 ? (ErrorCode)null : errorCode, (mask & 16) != 0 ? (ErrorMessage)null : errorMessage, (mask & 32) != 0 ? (AdminFlag)null : isAdmin);
    }
}
