/*
 * Analytics event for a jump-to-bottom click, carrying a required channel URL and four optional
 * channel and user attributes. getProperties turns these into a flat map under fixed keys and
 * leaves out each absent attribute. equals, hashCode and toString cover all five fields, so events
 * with equal values are interchangeable as set members and map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class JumpToBottomClicked implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    public JumpToBottomClicked(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId) {
        // Only channelUrl is null-checked. The other four may be null, and everywhere else in the
        // class a null is treated as an absent attribute.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A fresh HashMap is built on every call, so changes to a returned map do not carry over
        // into the next one.
        Map<String, Object> properties = new HashMap<>();
        // eventName and channelUrl are always present. The other keys appear only when their field
        // is non-null, so a consumer must handle them being missing.
        properties.put("eventName", "JumpToBottomClicked");
        properties.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            properties.put("channel_custom_type", channelCustomType.getValue());
        }

        ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            properties.put("channel_member_count", memberCount.value());
        }

        IsAdmin admin = this.isAdmin;
        if (admin != null) {
            properties.put("isAdmin", admin.getValue());
        }

        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null) {
            properties.put("other_user_id", otherUser.getValue());
        }

        return properties;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JumpToBottomClicked)) {
            return false;
        } else {
            JumpToBottomClicked that = (JumpToBottomClicked) other;
            // Fields are compared in declaration order with the null-tolerant areEqual, so two
            // nulls count as equal.
            if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.otherUserId, that.otherUserId);
            }
        }
    }

    public int hashCode() {
        // A 31-multiplier fold over all five fields, using 0 for each null. Example: a url hash of
        // 2 with every optional field null gives ((((62+0)*31+0)*31+0)*31)+0 = 1847042.
        int result = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.channelCustomType;
        int customTypeHash;
        if (customType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = customType.hashCode();
        }

        ChannelMemberCount memberCount = this.channelMemberCount;
        int memberCountHash;
        if (memberCount == null) {
            memberCountHash = 0;
        } else {
            memberCountHash = memberCount.hashCode();
        }

        IsAdmin admin = this.isAdmin;
        int adminHash;
        if (admin == null) {
            adminHash = 0;
        } else {
            adminHash = admin.hashCode();
        }

        OtherUserId otherUser = this.otherUserId;
        return ((((result + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31) + (otherUser == null ? 0 : otherUser.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Labels use underscored names that differ from the map keys in getProperties; each nested
        // value prints through its own toString.
        builder.append("JumpToBottomClicked(_channelUrl=").append(this.channelUrl).append(", _channel_custom_type=").append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount).append(", _isAdmin=").append(this.isAdmin).append(", _other_user_id=").append(this.otherUserId).append(')');
        return builder.toString();
    }
}
