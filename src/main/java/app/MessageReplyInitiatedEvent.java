/*
 * Holds the properties of a MessageReplyInitiated analytics event and turns them into a
 * string-keyed map. The channel URL and parent message sender id are required; the other nine
 * fields, such as flow, message type and source, may be null. toProperties, equals, hashCode and
 * toString all walk the eleven fields in declaration order. A second constructor takes a bit mask
 * that nulls chosen optional arguments before delegating to the main one.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.IsAdmin;
import o.MediaType;
import o.MessageType;
import o.OtherUserId;
import java.util.HashMap;
import java.util.Map;

public final class MessageReplyInitiatedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final Flow flow;
    private final IsAdmin isAdmin;
    private final MediaType mediaType;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final Source source;

    /**
     * Only channelUrl and parentMessageSenderId are rejected when null; every other argument is
     * stored as given.
     */
    public MessageReplyInitiatedEvent(ChannelUrl _channelurl, ChannelCustomType customType, ChannelMemberCount memberCount, Flow flow, IsAdmin isAdmin, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source) {
        Intrinsics.checkNotNullParameter(_channelurl, "_channelUrl");
        Intrinsics.checkNotNullParameter(parentMessageSenderId, "_parentMessageSenderId");
        this.channelUrl = _channelurl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
    }

    public Map<String, Object> toProperties() {
        // A new map is built on every call, so the result can be changed without affecting the
        // event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageReplyInitiated");
        // Read without a check because the constructor rejects a null channel URL.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        // Each optional field adds its key only when present; with all nine optional fields null,
        // the map has just eventName, channelUrl and parentMessageSenderId.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        Flow flow = this.flow;
        if (flow != null) {
            map.put("flow", flow.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            map.put("media_type", mediaType.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        // Required field, written unconditionally like channelUrl.
        map.put("parentMessageSenderId", this.parentMessageSenderId.getValue());
        ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            map.put("parentMessageType", parentMessageType.getValue());
        }
        Source source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(obj instanceof MessageReplyInitiatedEvent)) {
            return false;
        }
        MessageReplyInitiatedEvent other = (MessageReplyInitiatedEvent) obj;
        // The comparisons run in declaration order and stop at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageSenderId, other.parentMessageSenderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageType, other.parentMessageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Follows the same field order as equals, with a null field adding 0 before the next
        // multiplication by 31; arithmetic wraps on int overflow.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.customType;
        int sourceHash = 0;
        int hashCode2 = (hashCode + (customType == null ? 0 : customType.hashCode())) * 31;
        ChannelMemberCount memberCount = this.memberCount;
        int hashCode3 = (hashCode2 + (memberCount == null ? 0 : memberCount.hashCode())) * 31;
        Flow flow = this.flow;
        int hashCode4 = (hashCode3 + (flow == null ? 0 : flow.hashCode())) * 31;
        IsAdmin isAdmin = this.isAdmin;
        int hashCode5 = (hashCode4 + (isAdmin == null ? 0 : isAdmin.hashCode())) * 31;
        MediaType mediaType = this.mediaType;
        int hashCode6 = (hashCode5 + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        MessageType messageType = this.messageType;
        int hashCode7 = (hashCode6 + (messageType == null ? 0 : messageType.hashCode())) * 31;
        OtherUserId otherUserId = this.otherUserId;
        // parentMessageSenderId is never null here, so its hash is added without a null check.
        int hashCode8 = (((hashCode7 + (otherUserId == null ? 0 : otherUserId.hashCode())) * 31) + this.parentMessageSenderId.hashCode()) * 31;
        ParentMessageType parentMessageType = this.parentMessageType;
        int hashCode9 = (hashCode8 + (parentMessageType == null ? 0 : parentMessageType.hashCode())) * 31;
        Source source = this.source;
        // source is last, so its hash is added without a further multiplication by 31.
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return hashCode9 + sourceHash;
    }

    public String toString() {
        // Labels carry a leading underscore, the same form as the constructor's null-check
        // messages.
        StringBuilder sb = new StringBuilder();
        sb.append("MessageReplyInitiated(");
        sb.append("_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _flow=");
        sb.append(this.flow);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _media_type=");
        sb.append(this.mediaType);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _parentMessageSenderId=");
        sb.append(this.parentMessageSenderId);
        sb.append(", _parentMessageType=");
        sb.append(this.parentMessageType);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }

    // Each set bit in mask replaces the matching optional argument with null.
    public MessageReplyInitiatedEvent(ChannelUrl _channelurl, ChannelCustomType customType, ChannelMemberCount memberCount, Flow _flow, IsAdmin isAdmin, MediaType mediaType, MessageType messageType, OtherUserId otherUserId, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source, int mask) {
        // Each bit is 1 shifted left by the argument's position, counting channelUrl as 0, so the
        // 256 slot of parentMessageSenderId is skipped and bit 1 is never tested. Both required
        // arguments therefore always pass through, and a mask of 0 passes every argument
        // unchanged. For example, mask 34 (2 + 32) nulls customType and mediaType and keeps the
        // other optional arguments.
        this(_channelurl, (mask & 2) != 0 ? null : customType, (mask & 4) != 0 ? null : memberCount, (mask & 8) != 0 ? null : _flow, (mask & 16) != 0 ? null : isAdmin, (mask & 32) != 0 ? null : mediaType, (mask & 64) != 0 ? null : messageType, (mask & 128) != 0 ? null : otherUserId, parentMessageSenderId, (mask & 512) != 0 ? null : parentMessageType, (mask & 1024) != 0 ? null : source);
    }
}
