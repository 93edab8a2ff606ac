/*
 * Immutable event value describing the start of removing a participant from a group chat. It holds
 * a required channel URL, admin flag and removed-user id, plus an optional custom type, member
 * count and screen. getProperties flattens these into a string-keyed map under the fixed event
 * name and skips the optional fields that are null. equals, hashCode and toString each cover all
 * six fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupParticipantRemoveInitiatedEvent implements DifferentialInterpolator {
    private final ChatChannelUrl channelUrl;
    private final ChatEventScreen screen;

    public GroupParticipantRemoveInitiatedEvent(ChatChannelUrl channelUrl, ChatChannelCustomType channelCustomType, ChatChannelMemberCount channelMemberCount, ChatAdminFlag isAdmin, RemovedParticipantId otherUserId, ChatEventScreen screen) {
        // Only channelUrl, isAdmin and otherUserId are checked, so a null for any of them fails
        // here, while the custom type, member count and screen may be null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(otherUserId, "_otherUserId");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.screen = screen;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupParticipantRemoveInitiated");
        // channelUrl, isAdmin and otherUserId are dereferenced without a check because the
        // constructor already rejected nulls for them.
        map.put("channelUrl", this.channelUrl.value());
        ChatChannelCustomType channelCustomType = this.channelCustomType;
        // A null optional field leaves its key out of the map entirely, so the map never holds
        // that key with a null value.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.value());
        }
        ChatChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.value());
        }
        // The keys are exact strings: the two channel keys are snake_case and the rest are
        // camelCase.
        map.put("isAdmin", this.isAdmin.value());
        map.put("otherUserId", this.otherUserId.value());
        ChatEventScreen screen = this.screen;
        if (screen != null) {
            map.put("screen", screen.value());
        }
        return map;
    }

    /**
     * These fields are declared below the methods, but they are still assigned in the constructor
     * and compared in equals and hashCode.
     */
    private final ChatChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final ChatAdminFlag isAdmin;
    private final RemovedParticipantId otherUserId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupParticipantRemoveInitiatedEvent)) {
            return false;
        }
        GroupParticipantRemoveInitiatedEvent groupParticipantRemoveInitiatedEvent = (GroupParticipantRemoveInitiatedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, so it can also compare the nullable
        // fields; the first mismatching field returns false.
        if (!Intrinsics.areEqual(this.channelUrl, groupParticipantRemoveInitiatedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, groupParticipantRemoveInitiatedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, groupParticipantRemoveInitiatedEvent.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, groupParticipantRemoveInitiatedEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, groupParticipantRemoveInitiatedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screen, groupParticipantRemoveInitiatedEvent.screen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result follows the usual 31-multiplier scheme,
        // ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, where a null optional field counts as 0.
        int hashCode = this.channelUrl.hashCode();
        ChatChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChatChannelMemberCount memberCount = this.channelMemberCount;
        // This folds in the member count and the admin flag, then multiplies by 31 once more so
        // that otherUserId's hash can be added at the return.
        int hashCode3 = ((((hashCode2 * 31) + (memberCount == null ? 0 : memberCount.hashCode())) * 31) + this.isAdmin.hashCode()) * 31;
        int hashCode4 = this.otherUserId.hashCode();
        ChatEventScreen screen = this.screen;
        if (screen != null) {
            i = screen.hashCode();
        }
        // For example, if every field hash were 1 and screen were null, this gives
        // ((((1*31+1)*31+1)*31+1)*31+1)*31+0.
        return ((hashCode3 + hashCode4) * 31) + i;
    }

    @Override
    public String toString() {
        return "GroupParticipantRemoveInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ", _screen=" + this.screen + ')';
    }
}
