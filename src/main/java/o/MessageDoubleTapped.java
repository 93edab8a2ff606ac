/*
 * Same event shape as MessageCtaClicked, with seven fields: channelUrl and messageId are required
 * and the other five are optional. getProperties writes eventName plus each non-null field into a
 * new map, so the smallest map has three entries. equals and hashCode compare and fold all seven
 * fields in declaration order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDoubleTapped implements DifferentialInterpolator {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final ChatAdminFlag isAdmin;
    private final MessageId messageId;
    private final ChatMessageType messageType;
    private final SenderId senderId;

    public MessageDoubleTapped(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChatChannelMemberCount _channel_member_count, ChatAdminFlag _isAdmin, MessageId _messageId, ChatMessageType _messageType, SenderId _senderId) {
        // Only these two parameters are checked. A null anywhere else is stored, and getProperties
        // later skips it.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.messageId = _messageId;
        this.messageType = _messageType;
        this.senderId = _senderId;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("eventName", "MessageDoubleTapped");
        // channelUrl is required here, so it is written without a null check, unlike in
        // MessageCtaClicked where it is optional.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.value());
        }
        ChatAdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.value());
        }
        // messageId passed the constructor's null check, so this key is present in every map this
        // method returns.
        hashMap.put("messageId", this.messageId.getValue());
        ChatMessageType messageType = this.messageType;
        if (messageType != null) {
            // messageType is written via value(), the same accessor used for channelMemberCount.
            hashMap.put("messageType", messageType.value());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            hashMap.put("senderId", senderId.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDoubleTapped)) {
            return false;
        }
        MessageDoubleTapped messageDoubleTapped = (MessageDoubleTapped) obj;
        // areEqual counts null and null as equal, so two events that both omit, for example,
        // senderId still compare equal.
        if (!Intrinsics.areEqual(this.channelUrl, messageDoubleTapped.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messageDoubleTapped.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, messageDoubleTapped.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageDoubleTapped.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, messageDoubleTapped.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, messageDoubleTapped.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, messageDoubleTapped.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fold starts from the required channelUrl's hash. Each later field multiplies the
        // running value by 31 and adds its own hash, or 0 if null, so channelUrl's hash ends up
        // scaled by 31 six times, with int wrap-around.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        // i is used for senderId, the last field, and stays 0 when senderId is null.
        int i = 0;
        int hashCode2 = (hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = (((((hashCode2 * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode())) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31) + this.messageId.hashCode();
        ChatMessageType messageType = this.messageType;
        int hashCode4 = (hashCode3 * 31) + (messageType == null ? 0 : messageType.hashCode());
        SenderId senderId = this.senderId;
        if (senderId != null) {
            i = senderId.hashCode();
        }
        // There is no extra *31 after senderId; the last field is added straight onto
        // hashCode4*31.
        return (hashCode4 * 31) + i;
    }

    @Override
    public String toString() {
        // Null optional fields print as "null", and the labels keep the underscore parameter
        // names.
        return "MessageDoubleTapped(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageId + ", _messageType=" + this.messageType + ", _senderId=" + this.senderId + ')';
    }
}
