/*
 * Immutable analytics event for a long press on a chat message, holding eight typed values.
 * getProperties flattens them into a map, while equals, hashCode and toString all cover all eight
 * fields, so equal events also hash alike. Only the channel URL and the message type must be
 * present; the other six may be null.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongPressEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final MessageId messageId;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public MessageLongPressEvent(
        ChannelUrl _channelUrl,
        ChannelCustomType _channel_custom_type,
        ChannelMemberCount _channel_member_count,
        IsAdmin _isAdmin,
        MessageId _messageId,
        MessageType _messageType,
        OtherUserId _other_user_id,
        SenderId _senderId
    ) {
        // Rejects a null channel URL or message type at construction. This lets getProperties and
        // hashCode dereference those two fields without checks.
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_messageType, "_messageType");
        channelUrl = _channelUrl;
        channelCustomType = _channel_custom_type;
        channelMemberCount = _channel_member_count;
        isAdmin = _isAdmin;
        messageId = _messageId;
        messageType = _messageType;
        otherUserId = _other_user_id;
        senderId = _senderId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A fresh HashMap on each call, so a caller can change the result without touching the
        // event.
        Map<String, Object> map = (Map) new HashMap();
        // eventName, channelUrl and messageType are always present. Each other key is left out
        // entirely when its value is null, rather than mapped to null.
        map.put("eventName", "MessageLongPress");
        map.put("channelUrl", channelUrl.getValue());
        ChannelCustomType _channel_custom_type = channelCustomType;
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = channelMemberCount;
        if (_channel_member_count != null) {
            // The member count exposes value() rather than getValue(), unlike the other wrappers.
            map.put("channel_member_count", _channel_member_count.value());
        }
        IsAdmin _isAdmin = isAdmin;
        if (_isAdmin != null) {
            map.put("isAdmin", _isAdmin.getValue());
        }
        MessageId _messageId = messageId;
        if (_messageId != null) {
            map.put("messageId", _messageId.getValue());
        }
        map.put("messageType", messageType.getValue());
        OtherUserId _other_user_id = otherUserId;
        if (_other_user_id != null) {
            map.put("other_user_id", _other_user_id.getValue());
        }
        SenderId _senderId = senderId;
        if (_senderId != null) {
            map.put("senderId", _senderId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageLongPressEvent)) {
            return false;
        }
        MessageLongPressEvent messageLongPressEvent = (MessageLongPressEvent) other;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses equals. The method returns false at the first difference.
        if (!Intrinsics.areEqual(channelUrl, messageLongPressEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelCustomType, messageLongPressEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelMemberCount, messageLongPressEvent.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, messageLongPressEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageId, messageLongPressEvent.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageType, messageLongPressEvent.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, messageLongPressEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(senderId, messageLongPressEvent.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + fieldHash, using 0 for a null
        // optional field. For example, with all six optional fields null, the result is the
        // channelUrl hash times 31 to the seventh plus the messageType hash times 31 squared.
        int hashCode = channelUrl.hashCode();
        ChannelCustomType _channel_custom_type = channelCustomType;
        int hashCode2 = (hashCode * 31) + (_channel_custom_type == null ? 0 : _channel_custom_type.hashCode());
        ChannelMemberCount _channel_member_count = channelMemberCount;
        int hashCode3 = (hashCode2 * 31) + (_channel_member_count == null ? 0 : _channel_member_count.hashCode());
        IsAdmin _isAdmin = isAdmin;
        int hashCode4 = (hashCode3 * 31) + (_isAdmin == null ? 0 : _isAdmin.hashCode());
        MessageId _messageId = messageId;
        // The message type hash is added inline between messageId and other_user_id, keeping the
        // declaration order.
        int hashCode5 = ((((hashCode4 * 31) + (_messageId == null ? 0 : _messageId.hashCode())) * 31) + messageType.hashCode()) * 31;
        OtherUserId _other_user_id = otherUserId;
        int hashCode6 = (hashCode5 + (_other_user_id == null ? 0 : _other_user_id.hashCode())) * 31;
        SenderId _senderId = senderId;
        return hashCode6 + (_senderId == null ? 0 : _senderId.hashCode());
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names and the prefix MessageLongPress, not the
        // class name.
        return "MessageLongPress(_channelUrl=" + channelUrl + ", _channel_custom_type=" + channelCustomType + ", _channel_member_count=" + channelMemberCount + ", _isAdmin=" + isAdmin + ", _messageId=" + messageId + ", _messageType=" + messageType + ", _other_user_id=" + otherUserId + ", _senderId=" + senderId + ')';
    }
}
