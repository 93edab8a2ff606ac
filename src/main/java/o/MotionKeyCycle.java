/*
 * Builds the key-value record for the "MediaSelectorOpened" event from one required channel and
 * four optional attributes. Values go from the constructor, which stores them as given, into
 * toMap, which unwraps each one into a fresh HashMap and leaves out any optional wrapper that is
 * null. equals, hashCode and toString use the same five fields. It has the fields of the
 * participant-leave event except the source.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Triggered when the media selector is opened.
 */
public final class MotionKeyCycle implements MapSerializable {
    /**
     * The channel in which the event was triggered.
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
     * Whether the user is an admin.
     */
    private final IsAdmin isAdmin;
    /**
     * The ID of the other user.
     */
    private final OtherUserId otherUserId;

    /**
     * A null channel is rejected with an exception naming "_channelUrl". The four optional
     * wrappers are accepted as null and treated as absent.
     */
    public MotionKeyCycle(final ChannelUrl _channelUrl, final ChannelCustomType customType,
                          final MemberCount memberCount,
                          final IsAdmin isAdmin, final OtherUserId otherUserId) {
        super();
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        channel = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toMap() {
        // With all optionals null, the returned map has exactly two entries, "eventName" and
        // "channelUrl". Snake-case keys such as "channel_member_count" sit beside camel-case ones
        // like "isAdmin", so consumers must match each spelling.
        final Map<String, Object> result = new HashMap<>();
        result.put("eventName", "MediaSelectorOpened");
        result.put("channelUrl", channel.getUrl());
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
        return result;
    }

    @Override
    public boolean equals(final Object _other) {
        if (this == _other) {
            return true;
        }
        if (!(_other instanceof MotionKeyCycle)) {
            return false;
        }
        // The cast follows the instanceof check. Each later comparison is null-safe, so two events
        // that differ only by a null versus a present optional are unequal.
        final MotionKeyCycle other = (MotionKeyCycle) _other;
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
        return Intrinsics.areEqual(otherUserId, other.otherUserId);
    }

    @Override
    public int hashCode() {
        // The fold order mirrors equals, and a null optional adds 0. With all four optionals null,
        // the hash is the channel hash times 31^4 = 923,521, and overflow wraps without any error.
        int result = channel.hashCode();
        result = 31 * result + (customType == null ? 0 : customType.hashCode());
        result = 31 * result + (memberCount == null ? 0 : memberCount.hashCode());
        result = 31 * result + (isAdmin == null ? 0 : isAdmin.hashCode());
        result = 31 * result + (otherUserId == null ? 0 : otherUserId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each value prints through its wrapper's toString, or as "null". The labels carry an
        // underscore prefix and are not the keys toMap writes.
        return "MediaSelectorOpened(_channelUrl=" + channel + ", _channel_custom_type=" +
                customType + ", _channel_member_count=" + memberCount + ", _isAdmin=" + isAdmin +
                ", _other_user_id=" + otherUserId + ')';
    }
}
