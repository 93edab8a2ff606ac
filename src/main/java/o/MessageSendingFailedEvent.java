/*
 * Carries the data of one analytics event named "MessageSendingFailed" as seven wrapped values, of
 * which the channel URL and error code are required. toMap flattens them into a string-keyed map
 * for reporting. It always writes eventName, channelUrl and errorCode, and adds each other key
 * only when its value is present. equals and hashCode compare all seven fields, counting null as a
 * value, and toString lists every field, nulls included.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSendingFailedEvent implements AnalyticsEvent {
    private final ChannelUrl channelInfo;
    private final CustomTypeHolder customType;
    private final MemberCountHolder memberCount;
    private final ErrorCodeHolder errorCode;
    private final ErrorMessageHolder errorMessage;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    /**
     * Only the channel URL and error code go through the null check; the other five arguments may
     * be null and are then left out of toMap.
     */
    public MessageSendingFailedEvent(ChannelUrl _channelUrl, CustomTypeHolder customType, MemberCountHolder memberCount, ErrorCodeHolder _errorCode, ErrorMessageHolder errorMessage, AdminFlag isAdmin, OtherUserId otherUserId) {
        ObjectUtils.requireNonNull(_channelUrl, "_channelUrl");
        ObjectUtils.requireNonNull(_errorCode, "_errorCode");

        this.channelInfo = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.errorCode = _errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, so a caller's changes do not carry into later calls;
        // HashMap gives no key order.
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("eventName", "MessageSendingFailed");
        // channelInfo and errorCode are read without a null check, relying on the constructor's
        // checks.
        m.put("channelUrl", channelInfo.getValue());
        // A null optional value produces a missing key rather than a key mapped to null.
        if (customType != null) {
            m.put("channel_custom_type", customType.getValue());
        }
        if (memberCount != null) {
            m.put("channel_member_count", memberCount.getValue());
        }
        m.put("errorCode", errorCode.getValue());
        if (errorMessage != null) {
            m.put("errorMessage", errorMessage.getValue());
        }
        if (isAdmin != null) {
            m.put("isAdmin", isAdmin.getValue());
        }
        if (otherUserId != null) {
            m.put("other_user_id", otherUserId.getValue());
        }
        return m;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The class is final, so instanceof here matches only this exact type.
        if (!(obj instanceof MessageSendingFailedEvent)) return false;
        MessageSendingFailedEvent other = (MessageSendingFailedEvent)obj;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // optional fields compare without null errors.
        if (!Intrinsics.areEqual(channelInfo, other.channelInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds one field's hash, with null adding 0, and int
        // overflow wraps. Example: channel hash 1 and every other term 0 gives 31^6 = 887503681.
        int h = 0;
        h = h * 31 + channelInfo.hashCode();
        h = h * 31 + (customType == null ? 0 : customType.hashCode());
        h = h * 31 + (memberCount == null ? 0 : memberCount.hashCode());
        h = h * 31 + errorCode.hashCode();
        h = h * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        h = h * 31 + (isAdmin == null ? 0 : isAdmin.hashCode());
        h = h * 31 + (otherUserId == null ? 0 : otherUserId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        // The labels are underscore-prefixed names that differ from the toMap keys, and null
        // fields print as null.
        StringBuilder b = new StringBuilder("MessageSendingFailed(");
        b.append("_channelUrl=").append(channelInfo);
        b.append(", ");
        b.append("_channel_custom_type=").append(customType);
        b.append(", ");
        b.append("_channel_member_count=").append(memberCount);
        b.append(", ");
        b.append("_errorCode=").append(errorCode);
        b.append(", ");
        b.append("_errorMessage=").append(errorMessage);
        b.append(", ");
        b.append("_isAdmin=").append(isAdmin);
        b.append(", ");
        b.append("_other_user_id=").append(otherUserId);
        b.append(')');
        return b.toString();
    }

}
