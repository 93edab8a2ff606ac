/*
 * Seven-field failure event in which channelUrl and errorCode are required. errorMessage and
 * other_user_id, both required in MessageCtaClicked, are optional here, along with three other
 * fields. getProperties puts eventName, the two required values and each non-null optional value
 * into a new map, giving three to eight entries. equals and hashCode cover all seven fields in
 * declaration order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListLoadFailed implements DifferentialInterpolator {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final MessageListErrorCode errorCode;
    private final LoadErrorMessage errorMessage;
    private final ChatAdminFlag isAdmin;
    private final CLParser$1 otherUserId;

    public MessageListLoadFailed(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChatChannelMemberCount _channel_member_count, MessageListErrorCode _errorCode, LoadErrorMessage _errorMessage, ChatAdminFlag _isAdmin, CLParser$1 _other_user_id) {
        // Only channelUrl and errorCode are checked. null is allowed for errorMessage and
        // otherUserId, so each use of them below is guarded.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_errorCode, "_errorCode");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.errorCode = _errorCode;
        this.errorMessage = _errorMessage;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("eventName", "MessageListLoadFailed");
        // channelUrl is required, so it is written directly; the constructor has already rejected
        // a null here.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.value());
        }
        // errorCode is read via value() and is always present, since it is required.
        hashMap.put("errorCode", this.errorCode.value());
        LoadErrorMessage errorMessage = this.errorMessage;
        // This entry is skipped when null, so a failure event with no message lacks the
        // errorMessage key instead of carrying a null value.
        if (errorMessage != null) {
            hashMap.put("errorMessage", errorMessage.value());
        }
        ChatAdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.value());
        }
        CLParser$1 otherUserId = this.otherUserId;
        // otherUserId may be absent in this event, unlike in MessageCtaClicked, so its key is
        // written only when it is set.
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.value());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageListLoadFailed)) {
            return false;
        }
        MessageListLoadFailed messageListLoadFailed = (MessageListLoadFailed) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. Two
        // nulls in the same optional field count as equal under Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.channelUrl, messageListLoadFailed.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messageListLoadFailed.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, messageListLoadFailed.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, messageListLoadFailed.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, messageListLoadFailed.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageListLoadFailed.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messageListLoadFailed.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is a 31-multiplier fold over all seven fields, with nulls counting as 0. For
        // example, a channelUrl hash of 1 with a null channelCustomType gives 1*31+0=31 after the
        // second step.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChatChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = (hashCode2 * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        LoadErrorMessage errorMessage = this.errorMessage;
        // The trailing *31 is the multiply for the last field, already applied inside hashCode4,
        // so the return below only adds otherUserId's hash.
        int hashCode4 = ((((((hashCode3 * 31) + this.errorCode.hashCode()) * 31) + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31;
        CLParser$1 otherUserId = this.otherUserId;
        if (otherUserId != null) {
            i = otherUserId.hashCode();
        }
        // i is 0 when otherUserId is null, so such an event hashes as the fold up to isAdmin,
        // times 31.
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Null optional fields appear as "null" in the text.
        return "MessageListLoadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
