/*
 * Records that group creation was started, as an analytics event turned into a key-value map. The
 * channel count, group count and source are required and checked for null in the constructor.
 * leagueId and roundStatus are optional, and toMap omits them when null. equals and hashCode
 * compare all five fields.
 */
package o;

import app.Source;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCreationInitiatedEvent implements AnalyticsEvent {
    private final LeagueId leagueId;

    private final ChannelCount noOfChannels;

    private final GroupCount noOfGroups;

    private final RoundStatus roundStatus;

    private final Source source;

    public GroupCreationInitiatedEvent(LeagueId leagueId, ChannelCount noOfChannels,
                                       GroupCount noOfGroups, RoundStatus roundStatus,
                                       Source source) {
        // Throws if a required argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(noOfChannels, "_noOfChannels");
        Intrinsics.checkNotNullParameter(noOfGroups, "_noOfGroups");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.leagueId = leagueId;
        this.noOfChannels = noOfChannels;
        this.noOfGroups = noOfGroups;
        this.roundStatus = roundStatus;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupCreationInitiated");
        if (leagueId != null) {
            map.put("leagueId", leagueId.value());
        }
        map.put("noOfChannels", noOfChannels.value());
        map.put("noOfGroups", noOfGroups.value());
        if (roundStatus != null) {
            map.put("roundStatus", roundStatus.value());
        }
        map.put("source", source.value());
        return map;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupCreationInitiatedEvent)) return false;
        GroupCreationInitiatedEvent groupCreationInitiatedEvent = (GroupCreationInitiatedEvent) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.leagueId, groupCreationInitiatedEvent.leagueId)) return false;
        if (!Intrinsics.areEqual(this.noOfChannels, groupCreationInitiatedEvent.noOfChannels)) return false;
        if (!Intrinsics.areEqual(this.noOfGroups, groupCreationInitiatedEvent.noOfGroups)) return false;
        if (!Intrinsics.areEqual(this.roundStatus, groupCreationInitiatedEvent.roundStatus)) return false;
        if (!Intrinsics.areEqual(this.source, groupCreationInitiatedEvent.source)) return false;
        return true;
    }

    public int hashCode() {
        int i;
        if (this.leagueId == null) {
            i = 0;
        } else {
            i = this.leagueId.hashCode();
        }
        int j = this.noOfChannels.hashCode();
        int k = this.noOfGroups.hashCode();
        // Uses the same 31-multiplier fold in field order, with nulls adding 0. With leagueId and
        // roundStatus null, and j, k and s the hashes of the two counts and the source, the result
        // is j*31^3 + k*31^2 + s, wrapping on int overflow.
        return (((i * 31 + j) * 31 + k) * 31 + (this.roundStatus != null ? this.roundStatus.hashCode() : 0)) * 31
                + this.source.hashCode();
    }

    public String toString() {
        return "GroupCreationInitiated(_leagueId=" + this.leagueId + ", _noOfChannels=" + this.noOfChannels + ", _noOfGroups=" + this.noOfGroups + ", _roundStatus=" + this.roundStatus + ", _source=" + this.source + ')';
    }
}
