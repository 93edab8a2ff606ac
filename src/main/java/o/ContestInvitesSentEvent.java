/*
 * Immutable analytics event "ContestInvitesSent" carrying thirteen optional attributes, any of
 * which may be null. getProperties turns it into a fresh string-keyed map holding the event name
 * plus one entry per non-null attribute, so absent attributes are dropped rather than sent as
 * null. The mask constructor lets a caller pass placeholder arguments and have chosen ones nulled
 * before delegating to the full constructor. equals and hashCode both walk all thirteen fields in
 * declaration order with null-safe comparison, so two events built from equal attributes are
 * interchangeable as map keys.
 */
package o;

import app.ContestType;
import app.EntryFee;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ContestInvitesSentEvent implements DifferentialInterpolator {
    /**
     * Every field may be null; a null field is left out of getProperties, while equals and
     * hashCode treat it as a distinct value.
     */
    private final ContestShareSource contestShareSource;

    private final ContestCreationSource contestCreationSource;

    private final ChannelUrl channelUrl;

    private final ChatChannelMemberCount channelMemberCount;

    private final AnalyticsContestCategory contestCategory;

    private final AnalyticsContestId contestId;

    private final ContestType contestType;

    private final EntryFee entryFee;

    private final ContestFlow flow;

    private final GroupCount noOfGroups;

    private final RoundId roundId;

    private final TimeBeforeRL timeBeforeRL;

    private final TourId tourId;

    /**
     * Stores each argument as given with no null checks or copying.
     */
    public ContestInvitesSentEvent(final ContestShareSource contestShareSource,
        final ContestCreationSource contestCreationSource, final ChannelUrl channelUrl,
        final ChatChannelMemberCount channelMemberCount,
        final AnalyticsContestCategory contestCategory, final AnalyticsContestId contestId,
        final ContestType contestType, final EntryFee entryFee,
        final ContestFlow flow, final GroupCount noOfGroups,
        final RoundId roundId, final TimeBeforeRL timeBeforeRL,
        final TourId tourId) {
        this.contestShareSource = contestShareSource;
        this.contestCreationSource = contestCreationSource;
        this.channelUrl = channelUrl;
        this.channelMemberCount = channelMemberCount;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestType = contestType;
        this.entryFee = entryFee;
        this.flow = flow;
        this.noOfGroups = noOfGroups;
        this.roundId = roundId;
        this.timeBeforeRL = timeBeforeRL;
        this.tourId = tourId;
    }

    // Each set bit of mask replaces the matching parameter with null.
    public ContestInvitesSentEvent(final ContestShareSource contestShareSource,
        final ContestCreationSource contestCreationSource, final ChannelUrl channelUrl,
        final ChatChannelMemberCount channelMemberCount,
        final AnalyticsContestCategory contestCategory, final AnalyticsContestId contestId,
        final ContestType contestType, final EntryFee entryFee,
        final ContestFlow flow, final GroupCount noOfGroups,
        final RoundId roundId, final TimeBeforeRL timeBeforeRL,
        final TourId tourId, int mask) {
        // Bits follow parameter order from 0x1 up to 0x1000, and higher bits are ignored; for
        // example mask 0x5 nulls contestShareSource (0x1) and channelUrl (0x4) and keeps the rest.
        this((mask & 1) != 0 ? null : contestShareSource, (mask & 2) != 0 ? null : contestCreationSource,
            (mask & 4) != 0 ? null : channelUrl, (mask & 8) != 0 ? null : channelMemberCount,
            (mask & 0x10) != 0 ? null : contestCategory, (mask & 0x20) != 0 ? null : contestId,
            (mask & 0x40) != 0 ? null : contestType, (mask & 0x80) != 0 ? null : entryFee,
            (mask & 0x100) != 0 ? null : flow, (mask & 0x200) != 0 ? null : noOfGroups,
            (mask & 0x400) != 0 ? null : roundId, (mask & 0x800) != 0 ? null : timeBeforeRL,
            (mask & 0x1000) == 0 ? tourId : null);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so callers may modify it freely; HashMap gives no key
        // order.
        Map<String, Object> map = new HashMap<String, Object>();
        // Always present, so an event with every field null still yields a one-entry map.
        map.put("eventName", "ContestInvitesSent");
        if (contestShareSource != null) {
            map.put("ContestShareSource", contestShareSource.getValue());
        }
        if (contestCreationSource != null) {
            // Keys are fixed literals with mixed casing and separators, such as
            // "Contestcreationsource" and "channel_member_count", so consumers must match each
            // spelling exactly.
            map.put("Contestcreationsource", contestCreationSource.getValue());
        }
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }
        if (channelMemberCount != null) {
            // Attribute wrappers expose their payload through either value() or getValue(); each
            // key uses whichever accessor its type offers.
            map.put("channel_member_count", channelMemberCount.value());
        }
        if (contestCategory != null) {
            map.put("contestCategory", contestCategory.value());
        }
        if (contestId != null) {
            map.put("contestId", contestId.value());
        }
        if (contestType != null) {
            map.put("contestType", contestType.getValue());
        }
        if (entryFee != null) {
            map.put("entryFee", entryFee.getValue());
        }
        if (flow != null) {
            map.put("flow", flow.getValue());
        }
        if (noOfGroups != null) {
            map.put("noOfGroups", noOfGroups.getValue());
        }
        if (roundId != null) {
            map.put("roundId", roundId.getValue());
        }
        if (timeBeforeRL != null) {
            map.put("timeBeforeRL", timeBeforeRL.getValue());
        }
        if (tourId != null) {
            map.put("tourId", tourId.getValue());
        }
        return map;
    }

    /**
     * All attributes null, so getProperties returns only eventName and the instance equals any
     * other all-null event.
     */
    public ContestInvitesSentEvent() {
        this(null, null, null, null, null, null, null,
            null, null, null, null, null,
            null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(object instanceof ContestInvitesSentEvent)) {
            return false;
        }
        ContestInvitesSentEvent other = (ContestInvitesSentEvent) object;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(contestShareSource, other.contestShareSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(contestCreationSource, other.contestCreationSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(contestCategory, other.contestCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(contestId, other.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(contestType, other.contestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(entryFee, other.entryFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(noOfGroups, other.noOfGroups)) {
            return false;
        }
        if (!Intrinsics.areEqual(roundId, other.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(timeBeforeRL, other.timeBeforeRL)) {
            return false;
        }
        return Intrinsics.areEqual(tourId, other.tourId);
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the same field order as equals, with null
        // counting as 0; if only tourId is set with hash h, every earlier term is 0 and the result
        // is exactly h.
        return ((((((((((((contestShareSource == null ? 0 : contestShareSource.hashCode()) * 31 + (contestCreationSource == null ? 0 : contestCreationSource.hashCode())) * 31 + (channelUrl == null ? 0 : channelUrl.hashCode())) * 31 + (channelMemberCount == null ? 0 : channelMemberCount.hashCode())) * 31 + (contestCategory == null ? 0 : contestCategory.hashCode())) * 31 + (contestId == null ? 0 : contestId.hashCode())) * 31 + (contestType == null ? 0 : contestType.hashCode())) * 31 + (entryFee == null ? 0 : entryFee.hashCode())) * 31 + (flow == null ? 0 : flow.hashCode())) * 31 + (noOfGroups == null ? 0 : noOfGroups.hashCode())) * 31 + (roundId == null ? 0 : roundId.hashCode())) * 31 + (timeBeforeRL == null ? 0 : timeBeforeRL.hashCode())) * 31 + (tourId != null ? tourId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use an underscore prefix and differ from the property-map keys, and each value
        // prints through its own toString rather than its extracted payload.
        return "ContestInvitesSent(" + "_contestShareSource=" + contestShareSource + ", " + "_contestcreationsource=" + contestCreationSource + ", " + "_channelUrl=" + channelUrl + ", " + "_channel_member_count=" + channelMemberCount + ", " + "_contestCategory=" + contestCategory + ", " + "_contestId=" + contestId + ", " + "_contestType=" + contestType + ", " + "_entryFee=" + entryFee + ", " + "_flow=" + flow + ", " + "_noOfGroups=" + noOfGroups + ", " + "_roundId=" + roundId + ", " + "_timeBeforeRL=" + timeBeforeRL + ", " + "_tourId=" + tourId + ')';
    }
}
