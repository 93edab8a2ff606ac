/*
 * Builds the properties map for one leaderboard button click. Each of the eleven wrapper fields is
 * unwrapped with value() under a fixed key, and the four optional ones are left out when null. The
 * constructor checks the seven required fields for null, which lets getProperties, hashCode and
 * toString read them without guards. equals and hashCode use all eleven fields in the same order,
 * so two events with the same values, nulls included, compare equal and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event "GroupLeaderboardButtonClicked"; seven fields are required and four (status,
 * isAdmin, rank progress, source) are optional.
 */
public final class GroupLeaderboardButtonClickedEvent implements DifferentialInterpolator {
    /**
     * Set once in the constructor and never reassigned. Status, isAdmin, rankProgress and source
     * may be null, and the rest may not.
     */
    private final ChatChannelUrl channelUrl;
    private final ChatChannelCustomType channelCustomType;
    private final ChatChannelMemberCount channelMemberCount;
    private final LeaderboardRank groupLeaderboardRank;
    private final LeaderboardStatus groupLeaderboardStatus;
    private final ChatAdminFlag isAdmin;
    private final LeaderboardRankProgress rankProgress;
    private final ChatSelection selection;
    private final ClickedSlotPosition slotPosition;
    private final AnalyticsSource source;
    private final AnalyticsTourId tourId;

    /**
     * The names given to the null checks are the underscore labels that toString prints, not the
     * map keys. A null required argument throws before any field is assigned.
     */
    public GroupLeaderboardButtonClickedEvent(ChatChannelUrl channelUrl,
            ChatChannelCustomType channelCustomType,
            ChatChannelMemberCount channelMemberCount,
            LeaderboardRank groupLeaderboardRank,
            LeaderboardStatus groupLeaderboardStatus,
            ChatAdminFlag isAdmin,
            LeaderboardRankProgress rankProgress,
            ChatSelection selection,
            ClickedSlotPosition slotPosition,
            AnalyticsSource source,
            AnalyticsTourId tourId) {
        // Null checks cover exactly the fields read unconditionally below; making one of these
        // optional needs a null guard added in the map, in hashCode, and here removed.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(channelCustomType, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(channelMemberCount, "_channel_member_count");
        Intrinsics.checkNotNullParameter(groupLeaderboardRank, "_group_leaderboard_rank");
        Intrinsics.checkNotNullParameter(selection, "_selection");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(tourId, "_tour_id");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.groupLeaderboardRank = groupLeaderboardRank;
        this.groupLeaderboardStatus = groupLeaderboardStatus;
        this.isAdmin = isAdmin;
        this.rankProgress = rankProgress;
        this.selection = selection;
        this.slotPosition = slotPosition;
        this.source = source;
        this.tourId = tourId;
    }

    /**
     * A new HashMap is built on every call, so a caller may change the result freely, and key
     * order is not kept. With all four optional fields null the map holds eight entries (eventName
     * and the seven required ones), and with all four present it holds twelve.
     */
    @Override
    public Map<String, Object> getProperties() {
        // Optional fields are omitted rather than stored as null values, so consumers see a
        // missing key, never a null.
        Map<String, Object> result = new HashMap();
        // The event name travels inside the same map as an ordinary entry, under the key
        // eventName.
        result.put("eventName", "GroupLeaderboardButtonClicked");
        // The keys are literal strings in mixed camelCase and snake_case, so renaming one changes
        // the key that is sent, not just the code.
        result.put("channelUrl", channelUrl.value());
        result.put("channel_custom_type", channelCustomType.value());
        result.put("channel_member_count", channelMemberCount.value());
        result.put("group_leaderboard_rank", groupLeaderboardRank.value());
        if (groupLeaderboardStatus != null) {
            result.put("group_leaderboard_status", groupLeaderboardStatus.value());
        }
        if (isAdmin != null) {
            result.put("isAdmin", isAdmin.value());
        }
        if (rankProgress != null) {
            result.put("rank_progress", rankProgress.value());
        }
        result.put("selection", selection.value());
        result.put("slotPosition", slotPosition.value());
        if (source != null) {
            result.put("source", source.value());
        }
        result.put("tour_id", tourId.value());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same-instance check runs first, then a type check that also rejects null, because
        // instanceof is false for null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupLeaderboardButtonClickedEvent)) {
            return false;
        }
        GroupLeaderboardButtonClickedEvent other = (GroupLeaderboardButtonClickedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so optional
        // fields compare without a null check, and the first difference returns false.
        if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupLeaderboardRank, other.groupLeaderboardRank)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupLeaderboardStatus, other.groupLeaderboardStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(rankProgress, other.rankProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(slotPosition, other.slotPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(tourId, other.tourId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash combines fields in the same order equals compares them, each step result*31 +
        // field, with 0 for a null optional field.
        int result = channelUrl.hashCode();
        // Expands to ((url*31 + customType)*31 + memberCount)*31, leaving the multiply for the
        // rank already applied before the next line adds it.
        result = ((((result * 31) + channelCustomType.hashCode()) * 31) + channelMemberCount.hashCode()) * 31;
        // Worked example: with url, custom type and member count hashing to 1, 2 and 3, the line
        // above gives ((1*31+2)*31+3)*31 = 31806, and this line adds the rank's hash to that.
        // Products overflow silently in int arithmetic, which a hash allows.
        result += groupLeaderboardRank.hashCode();
        // A null status adds 0, so it hashes the same as a status whose own hash is 0.
        result = (result * 31) + (groupLeaderboardStatus == null ? 0 : groupLeaderboardStatus.hashCode());
        result = (result * 31) + (isAdmin == null ? 0 : isAdmin.hashCode());
        result = (result * 31) + (rankProgress == null ? 0 : rankProgress.hashCode());
        // Selection, slot position and source are folded in one expression; source is the only
        // nullable one of the three.
        result = (((((result * 31) + selection.hashCode()) * 31) + slotPosition.hashCode()) * 31) + (source == null ? 0 : source.hashCode());
        // tour_id is folded in last, matching its place at the end of equals.
        return (result * 31) + tourId.hashCode();
    }

    @Override
    public String toString() {
        // Unlike the map, toString prints every field and shows null for an absent optional one,
        // for example _source=null.
        return "GroupLeaderboardButtonClicked" + "(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _group_leaderboard_rank=" + this.groupLeaderboardRank + ", _group_leaderboard_status=" + this.groupLeaderboardStatus + ", _isAdmin=" + this.isAdmin + ", _rank_progress=" + this.rankProgress + ", _selection=" + this.selection + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ", _tour_id=" + this.tourId + ')';
    }
}
