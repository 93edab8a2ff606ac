/*
 * Represents a URL click in a chat channel as an analytics event. Only the channel URL and the URL
 * are required; the other seven fields may be null and are left out of the property map when
 * absent. Equality and hashing use all nine fields in declaration order and treat null as a value
 * of its own, so a null field never matches a set one.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClicked
implements DifferentialInterpolator {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChatChannelMemberCount memberCount;
    private final ChatAdminFlag isAdmin;
    private final Utils$DebugHandle isDream11Url;
    private final GroupFlag isGroup;
    private final CLParser$1 otherUserId;
    private final EventSource source;
    private final Spread url;

    public UrlClicked(ChannelUrl channelUrl, ChannelCustomType customType, ChatChannelMemberCount memberCount, ChatAdminFlag isAdmin, Utils$DebugHandle isDream11Url, GroupFlag isGroup, CLParser$1 otherUserId, EventSource source, Spread url) {
        // Only these two fields are null-checked, which is why getProperties and hashCode use them
        // directly while guarding every other field.
        Intrinsics.checkNotNull(channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(url, "_url");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.isDream11Url = isDream11Url;
        this.isGroup = isGroup;
        this.otherUserId = otherUserId;
        this.source = source;
        this.url = url;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Some key names differ from the field names (channel_custom_type, isDream11URL,
        // other_user_id), so renaming a field does not change the key that is emitted.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "UrlClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is copied to a local before the null test, and its key is added only
        // when it is non-null; for example, with only channelUrl and url set, the map holds just
        // eventName, channelUrl and url.
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChatChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        ChatAdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.value());
        }
        Utils$DebugHandle isDream11Url = this.isDream11Url;
        if (isDream11Url != null) {
            map.put("isDream11URL", isDream11Url.values());
        }
        GroupFlag isGroup = this.isGroup;
        if (isGroup != null) {
            map.put("isGroup", isGroup.getValue());
        }
        CLParser$1 otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.value());
        }
        EventSource source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        map.put("url", this.url.getValue());
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UrlClicked) {
                UrlClicked other = (UrlClicked)object;
                // areEqual treats two nulls as equal, so events that lack the same optional fields
                // can still compare equal.
                if (Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.customType, other.customType) && Intrinsics.areEqual(this.memberCount, other.memberCount) && Intrinsics.areEqual(this.isAdmin, other.isAdmin) && Intrinsics.areEqual(this.isDream11Url, other.isDream11Url) && Intrinsics.areEqual(this.isGroup, other.isGroup) && Intrinsics.areEqual(this.otherUserId, other.otherUserId) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.url, other.url)) {
                } else return false;
            } else return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two required fields hash directly, and each optional field contributes 0 when null.
        int channelUrlHash = this.channelUrl.hashCode();
        int customTypeHash = this.customType == null ? 0 : this.customType.hashCode();
        int memberCountHash = this.memberCount == null ? 0 : this.memberCount.hashCode();
        int isAdminHash = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        int isDream11UrlHash = this.isDream11Url == null ? 0 : this.isDream11Url.hashCode();
        int isGroupHash = this.isGroup == null ? 0 : this.isGroup.hashCode();
        int otherUserIdHash = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
        int sourceHash = this.source == null ? 0 : this.source.hashCode();
        // Fields fold with multiplier 31 in the same order as equals; for example, with every
        // optional field null the result is channelUrlHash * 31^8 + urlHash, and int overflow
        // wraps without error.
        return (((((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + isDream11UrlHash) * 31 + isGroupHash) * 31 + otherUserIdHash) * 31 + sourceHash) * 31 + this.url.hashCode();
    }

    @Override
    public String toString() {
        // Labels match the property keys with a leading underscore added, and null optional fields
        // print as the text null.
        return "UrlClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _isDream11URL=" + this.isDream11Url + ", _isGroup=" + this.isGroup + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ", _url=" + this.url + ')';
    }
}
