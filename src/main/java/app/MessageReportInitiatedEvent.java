/*
 * Analytics event recording that a message report was started, built from up to seven wrapped
 * channel, message and user values. getProperties flattens them into a string-keyed map for the
 * analytics layer, while equals, hashCode and toString give the event value semantics over the
 * same seven fields. The channel URL, other user id and sender id are required; the other four may
 * be null and are then left out of the map.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.IsAdmin;
import o.MessageType;
import o.OtherUserId;
import o.SenderId;
import java.util.HashMap;
import java.util.Map;

public final class MessageReportInitiatedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final IsAdmin isAdmin;
    private final ChannelMemberCount memberCount;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    /**
     * Kotlin's checkNotNullParameter throws at once if a required argument is null; note the
     * parameter order puts memberCount before isAdmin, unlike the field order.
     */
    public MessageReportInitiatedEvent(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, IsAdmin isAdmin, MessageType messageType, OtherUserId otherUserId, SenderId senderId) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(senderId, "_senderId");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }

    @Override // app.AnalyticsEvent
    public final Map<String, Object> getProperties() {
        // A new map is built on every call, so callers can change it without affecting the event.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "MessageReportInitiated");
        // No null check is needed here because the constructor already rejected a null channelUrl.
        properties.put("channelUrl", this.channelUrl.getValue());
        // Null optional values are skipped entirely rather than stored as null entries.
        if (this.customType != null) {
            properties.put("channel_custom_type", this.customType.getValue());
        }
        if (this.memberCount != null) {
            properties.put("channel_member_count", this.memberCount.value());
        }
        if (this.isAdmin != null) {
            properties.put("isAdmin", this.isAdmin.getValue());
        }
        if (this.messageType != null) {
            properties.put("messageType", this.messageType.getValue());
        }
        properties.put("other_user_id", this.otherUserId.getValue());
        properties.put("senderId", this.senderId.getValue());
        return properties;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also returns false for a null argument.
        if (!(obj instanceof MessageReportInitiatedEvent)) {
            return false;
        }
        MessageReportInitiatedEvent other = (MessageReportInitiatedEvent) obj;
        // Intrinsics.areEqual is used so two null optional fields compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.customType, other.customType) || !Intrinsics.areEqual(this.memberCount, other.memberCount) || !Intrinsics.areEqual(this.isAdmin, other.isAdmin) || !Intrinsics.areEqual(this.messageType, other.messageType) || !Intrinsics.areEqual(this.otherUserId, other.otherUserId) || !Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier hash over the same fields, in the same order, as equals, with
        // null optionals counting as 0. With all four optionals null, the result is c*887503681 +
        // o*31 + s, where c, o and s are the hashes of the URL, other user id and sender id, with
        // int overflow wrapping silently.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType customType = this.customType;
        int hashCode2 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = this.memberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode4 = isAdmin == null ? 0 : isAdmin.hashCode();
        MessageType messageType = this.messageType;
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (messageType != null ? messageType.hashCode() : 0)) * 31) + this.otherUserId.hashCode()) * 31) + this.senderId.hashCode();
    }

    public final String toString() {
        // The labels use underscore-prefixed names that differ from the keys in getProperties.
        StringBuilder sb = new StringBuilder("MessageReportInitiated(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(')');
        return sb.toString();
    }
}
