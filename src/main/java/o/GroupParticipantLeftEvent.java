/*
 * Event record named GroupParticipantLeft that holds a required channel URL and five optional
 * values. getProperties turns them into a property map, and equals, hashCode and toString are
 * value-based over all six fields.
 */
package o;

import common.EventSource;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupParticipantLeftEvent implements DifferentialInterpolator {
    private final ChannelCustomType _channel_custom_type;
    private final GroupChannelMemberCount _channel_member_count;
    private final AdminFlag _isAdmin;
    private final ChannelUrl _channelUrl;
    private final OtherUserId _other_user_id;
    private final EventSource _source;

    public GroupParticipantLeftEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, GroupChannelMemberCount channelMemberCount, AdminFlag adminFlag, OtherUserId otherUserId, EventSource source) {
        // Only the channel URL is null-checked; the other five may be null and are then left out
        // of the properties.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this._channelUrl = channelUrl;
        this._channel_custom_type = channelCustomType;
        this._channel_member_count = channelMemberCount;
        this._isAdmin = adminFlag;
        this._other_user_id = otherUserId;
        this._source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> properties = new HashMap<>();
        // eventName and channelUrl are put every time; the URL field can't be null here after the
        // constructor check.
        properties.put("eventName", "GroupParticipantLeft");
        properties.put("channelUrl", this._channelUrl.getValue());
        ChannelCustomType channelCustomType = this._channel_custom_type;
        // Each optional value goes in only when its field is set, so an unset field adds no key at
        // all.
        if (channelCustomType != null) {
            properties.put("channel_custom_type", channelCustomType.getValue());
        }
        GroupChannelMemberCount channelMemberCount = this._channel_member_count;
        if (channelMemberCount != null) {
            properties.put("channel_member_count", channelMemberCount.getValue());
        }
        AdminFlag adminFlag = this._isAdmin;
        if (adminFlag != null) {
            properties.put("isAdmin", adminFlag.getValue());
        }
        OtherUserId otherUserId = this._other_user_id;
        if (otherUserId != null) {
            properties.put("other_user_id", otherUserId.getValue());
        }
        EventSource source = this._source;
        if (source != null) {
            properties.put("source", source.getValue());
        }
        return properties;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof GroupParticipantLeftEvent)) {
            return false;
        }
        GroupParticipantLeftEvent groupParticipantLeftEvent = (GroupParticipantLeftEvent) obj;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal,
        // matching hashCode's use of 0 for null.
        if (!Intrinsics.areEqual(this._channelUrl, groupParticipantLeftEvent._channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._channel_custom_type, groupParticipantLeftEvent._channel_custom_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._channel_member_count, groupParticipantLeftEvent._channel_member_count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._isAdmin, groupParticipantLeftEvent._isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._other_user_id, groupParticipantLeftEvent._other_user_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._source, groupParticipantLeftEvent._source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the URL, custom type, member count, admin flag, other user id and source in
        // that order with multiplier 31 and 0 for null; with every optional field null the result
        // is the URL hash times 31^5 = 28629151, wrapping on int overflow.
        int hashCode = this._channelUrl.hashCode();
        ChannelCustomType channelCustomType = this._channel_custom_type;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        GroupChannelMemberCount channelMemberCount = this._channel_member_count;
        int hashCode3 = (hashCode2 * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        AdminFlag adminFlag = this._isAdmin;
        int hashCode4 = (hashCode3 * 31) + (adminFlag == null ? 0 : adminFlag.hashCode());
        OtherUserId otherUserId = this._other_user_id;
        int hashCode5 = (hashCode4 * 31) + (otherUserId == null ? 0 : otherUserId.hashCode());
        EventSource source = this._source;
        if (source != null) {
            i = source.hashCode();
        }
        // The source term is added last; i stays 0 when source is null.
        return (hashCode5 * 31) + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text begins with GroupParticipantLeft, not the class name, and shows each field
        // through its own toString, so a null field prints as "null".
        sb.append("GroupParticipantLeft(_channelUrl=");
        sb.append(this._channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this._channel_custom_type);
        sb.append(", _channel_member_count=");
        sb.append(this._channel_member_count);
        sb.append(", _isAdmin=");
        sb.append(this._isAdmin);
        sb.append(", _other_user_id=");
        sb.append(this._other_user_id);
        sb.append(", _source=");
        sb.append(this._source);
        sb.append(')');
        return sb.toString();
    }
}
