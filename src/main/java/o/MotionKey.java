/*
 * Builds the key-value record for the "GroupParticipantLeaveInitiated" event from one required
 * channel and five optional attributes. The constructor stores the wrappers as given. toMap
 * unwraps each one into a fresh HashMap, always writing the channel and writing each optional
 * entry only when its wrapper is non-null. equals, hashCode and toString cover the same six fields
 * in the same order, so two instances built from equal wrappers compare and hash alike.
 */
package o;

import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Triggered when a participant attempts to leave a group chat.
 */
public final class MotionKey implements MapSerializable {
    /**
     * The channel the participant is trying to leave.
     */
    private final ChannelUrl channel;
    /**
     * The custom type for this channel.
     */
    private final ChannelCustomType customType;
    /**
     * The number of members in the channel.
     */
    private final MemberCount memberCount;
    /**
     * Whether the participant is an admin.
     */
    private final IsAdmin isAdmin;
    /**
     * The ID of the other user.
     */
    private final OtherUserId otherUserId;
    /**
     * The source reported with this event.
     */
    private final Source source;

    /**
     * Only the channel is checked: a null channel fails here with an exception naming
     * "_channelUrl", which lets toMap and hashCode call it without a guard. The other five
     * parameters may be null and mean the attribute is not reported.
     */
    public MotionKey(final ChannelUrl _channelUrl, final ChannelCustomType customType,
                     final MemberCount memberCount, final IsAdmin isAdmin,
                     final OtherUserId otherUserId, final Source source) {
        super();
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        channel = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call, so callers can change it freely, and HashMap gives no
        // key order.
        final Map<String, Object> result = new HashMap<>();
        result.put("eventName", "GroupParticipantLeaveInitiated");
        result.put("channelUrl", channel.getUrl());
        // A null wrapper leaves its key out rather than mapping it to null, so with all five
        // optionals null the map holds only "eventName" and "channelUrl". Keys mix snake case and
        // camel case, so consumers must match each spelling exactly.
        if (customType != null) {
            result.put("channel_custom_type", customType.getValue());
        }
        if (memberCount != null) {
            result.put("channel_member_count", memberCount.getCount());
        }
        if (isAdmin != null) {
            result.put("isAdmin", isAdmin.getValue());
        }
        if (otherUserId != null) {
            result.put("other_user_id", otherUserId.getId());
        }
        if (source != null) {
            result.put("source", source.getValue());
        }
        return result;
    }

    @Override
    public boolean equals(final Object _other) {
        // After the identity shortcut, the other object must be this same final class, and every
        // field is compared with null-safe equality, so a null field matches only null.
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof MotionKey)) {
            return false;
        }
        final MotionKey other = (MotionKey) _other;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
            return false;
        }
        return Intrinsics.areEqual(source, other.source);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiplier of 31 in the same order as equals, and a null
        // optional adds 0. With all five optionals null, the result is the channel hash times 31^5
        // = 28,629,151, wrapping on int overflow.
        int result = channel.hashCode();
        result = 31 * result + (customType == null ? 0 : customType.hashCode());
        result = 31 * result + (memberCount == null ? 0 : memberCount.hashCode());
        result = 31 * result + (isAdmin == null ? 0 : isAdmin.hashCode());
        result = 31 * result + (otherUserId == null ? 0 : otherUserId.hashCode());
        result = 31 * result + (source == null ? 0 : source.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels here carry an underscore prefix and differ from the keys toMap writes, for
        // example "_isAdmin" against "isAdmin". Values come from the wrappers' own toString, and a
        // null optional prints as "null".
        return "GroupParticipantLeaveInitiated(_channelUrl=" + channel +
                ", _channel_custom_type=" + customType + ", _channel_member_count=" + memberCount +
                ", _isAdmin=" + isAdmin + ", _other_user_id=" + otherUserId + ", _source=" +
                source + ')';
    }
}
