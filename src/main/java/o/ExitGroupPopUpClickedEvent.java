/*
 * Builds the ExitGroupPopUpClicked analytics event from five typed values and turns them into a
 * property map for sending. equals, hashCode and toString cover all five fields, and two null
 * optional fields count as equal.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event "ExitGroupPopUpClicked". The four channel fields are optional, and value is
 * required.
 */
public final class ExitGroupPopUpClickedEvent implements DifferentialInterpolator {
    private final ChatChannelCustomType channelCustomType;

    private final GroupChannelMemberCount channelMemberCount;

    private final ExitGroupChannelUrl channelUrl;

    private final ExitGroupAdminFlag isAdmin;

    private final ChatEventValue value;

    /**
     * Only value goes through the argument check; the other four fields may be null.
     */
    public ExitGroupPopUpClickedEvent(ChatChannelCustomType channelCustomType, GroupChannelMemberCount channelMemberCount, ExitGroupChannelUrl channelUrl, ExitGroupAdminFlag isAdmin, ChatEventValue value) {
        Intrinsics.checkNotNullParameter(value, "_value");
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.channelUrl = channelUrl;
        this.isAdmin = isAdmin;
        this.value = value;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is made on every call, so callers may change the result freely.
        Map<String, Object> map = (Map)(new HashMap());
        map.put("eventName", "ExitGroupPopUpClicked");
        // A null optional field is left out entirely rather than stored as null; with only isAdmin
        // and value set, the map holds eventName, isadmin and value.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.value());
        }

        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.value());
        }

        if (channelUrl != null) {
            map.put("channelurl", channelUrl.value());
        }

        if (isAdmin != null) {
            map.put("isadmin", isAdmin.value());
        }

        // Always written, unlike the optional fields above.
        map.put("value", value.value());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExitGroupPopUpClickedEvent)) {
            return false;
        } else {
            // Fields are compared in declaration order with the null-safe Intrinsics.areEqual, so
            // two nulls count as equal.
            ExitGroupPopUpClickedEvent frame = (ExitGroupPopUpClickedEvent)other;
            if (!Intrinsics.areEqual(channelCustomType, frame.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(channelMemberCount, frame.channelMemberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(channelUrl, frame.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(isAdmin, frame.isAdmin)) {
                return false;
            } else {
                return Intrinsics.areEqual(value, frame.value);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field counts as 0; with all four optional fields null, the result is just
        // value.hashCode(), since every earlier term is 0.
        int customTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        int memberCountHash = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int urlHash = channelUrl == null ? 0 : channelUrl.hashCode();
        int adminHash;
        if (isAdmin != null) {
            adminHash = isAdmin.hashCode();
        } else {
            adminHash = 0;
        }

        // Keep this field order in step with equals if fields are added.
        return ((((customTypeHash * 31 + memberCountHash) * 31 + urlHash) * 31 + adminHash) * 31) + value.hashCode();
    }

    /**
     * Null fields print as "null" through StringBuilder.append.
     */
    @Override
    public String toString() {
        // The labels carry a leading underscore and differ from the map keys used in
        // getProperties.
        return new StringBuilder("ExitGroupPopUpClicked(_channel_custom_type=").append(channelCustomType).append(", _channel_member_count=").append(channelMemberCount).append(", _channelurl=").append(channelUrl).append(", _isadmin=").append(isAdmin).append(", _value=").append(value).append(')').toString();
    }
}
