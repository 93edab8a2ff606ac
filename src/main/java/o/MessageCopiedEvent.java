/*
 * Holds the fields of a message-copied analytics event and flattens them into a property map for
 * AnalyticsEvent consumers. Only channelUrl is required. The constructor rejects null for it, so
 * later methods read it without checks. The six other fields are optional and are left out of the
 * map when null. equals, hashCode and toString cover all seven fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCopiedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final AdminFlag isAdmin;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    /**
     * Passing null for any argument except channelUrl is allowed, and that property is then
     * omitted.
     */
    public MessageCopiedEvent(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, AdminFlag isAdmin, MessageType messageType, OtherUserId otherUserId, SenderId senderId) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "MessageCopied");
        // No null check here, because the constructor already refused a null channelUrl.
        hashMap.put("channelUrl", this.channelUrl.value());
        ChannelCustomType customType = this.customType;
        // A null optional field leaves its key out entirely rather than storing a null value.
        if (customType != null) {
            hashMap.put("channel_custom_type", customType.value());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            hashMap.put("channel_member_count", memberCount.value());
        }
        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.value());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            hashMap.put("messageType", messageType.value());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.value());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            hashMap.put("senderId", senderId.value());
        }
        return hashMap;
    }

    /**
     * Compares field by field with Intrinsics.areEqual, which is null-safe and treats two nulls as
     * equal. That matches the null handling in hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCopiedEvent)) {
            return false;
        }
        MessageCopiedEvent messageCopiedEvent = (MessageCopiedEvent) obj;
        if (!Intrinsics.areEqual(this.channelUrl, messageCopiedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, messageCopiedEvent.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, messageCopiedEvent.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageCopiedEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, messageCopiedEvent.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messageCopiedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, messageCopiedEvent.senderId)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier chain: start from the channelUrl hash, then for each later
     * field multiply by 31 and add that field's hash, or 0 when it is null. Example: channelUrl
     * hash 1 with all other fields null gives 31, 961, 29791, 923521, 28629151, then 887503681.
     * Overflow wraps silently.
     */
    public int hashCode() {
        int customTypeHash;
        int memberCountHash;
        int isAdminHash;
        int messageTypeHash;
        int otherUserIdHash;
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType customType = this.customType;
        // Starts at 0 and is replaced only when senderId is non-null, so a null senderId adds
        // nothing to the final sum.
        int senderIdHash = 0;
        if (customType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = customType.hashCode();
        }
        int afterCustomType = (hashCode + customTypeHash) * 31;
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount == null) {
            memberCountHash = 0;
        } else {
            memberCountHash = memberCount.hashCode();
        }
        int afterMemberCount = (afterCustomType + memberCountHash) * 31;
        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin == null) {
            isAdminHash = 0;
        } else {
            isAdminHash = isAdmin.hashCode();
        }
        int afterIsAdmin = (afterMemberCount + isAdminHash) * 31;
        MessageType messageType = this.messageType;
        if (messageType == null) {
            messageTypeHash = 0;
        } else {
            messageTypeHash = messageType.hashCode();
        }
        int afterMessageType = (afterIsAdmin + messageTypeHash) * 31;
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        } else {
            otherUserIdHash = otherUserId.hashCode();
        }
        int afterOtherUserId = (afterMessageType + otherUserIdHash) * 31;
        SenderId senderId = this.senderId;
        if (senderId != null) {
            senderIdHash = senderId.hashCode();
        }
        return afterOtherUserId + senderIdHash;
    }

    /**
     * The labels use underscore-prefixed parameter names and the event name "MessageCopied", not
     * the class name.
     */
    public String toString() {
        return "MessageCopied(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
