/*
 * Builds the property map for a league join click event: the constructor rejects null for sixteen
 * required values and stores thirty wrapper objects, fourteen of which may be null. getProperties
 * turns those wrappers into a fresh string-keyed map tagged with the event name. Nothing is
 * computed between construction and that call, and all fields are final, so the map depends only
 * on what the wrapped values return. A second constructor takes a bit mask that nulls out chosen
 * optional arguments before delegating to the first. equals, hashCode and toString cover all
 * thirty fields in the same order, so two events with equal wrapped values compare and hash alike.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;
import app.Behaviour;
import app.ContestCategory;
import app.ContestPage;
import app.ContestSize;
import app.ContestType;
import app.CurrentSize;
import app.EntryFee;
import app.HasNetwork;
import app.IsConfirmed;
import app.IsMultiEntry;
import app.NetworkCount;
import app.NetworkLabel;
import app.PrizeAmount;
import app.SectionId;
import app.TransitionTypeDefaults;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.CollectionId;
import o.ContestId;
import o.IsAdmin;
import o.RoundId;
import o.SectionSequenceNumber;
import o.TourId;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements getProperties from AnalyticsEvent; every field is final and set once, in the primary
 * constructor.
 */
public final class LeagueJoinClicked implements AnalyticsEvent {
    /**
     * Declaration order here differs from constructor order. The constructors, getProperties,
     * equals, hashCode and toString all follow constructor order, from contestList first to tourId
     * last, so a new field has to be added consistently in those places.
     */
    private final ChannelMemberCount channelMemberCount;
    private final ChannelCustomType channelCustomType;
    private final ChannelUrl channelUrl;
    private final CollectionId collectionId;
    private final PrizeAmount prizeAmount;
    private final NetworkLabel networkLabel;
    private final NetworkCount networkCount;
    private final HasNetwork hasNetwork;
    private final ContestSize contestSize;
    private final ContestCategory contestCategory;
    private final ContestPage contestPage;
    private final ContestId contestId;
    private final ContestList contestList;
    private final TourId tourId;
    private final SectionSequenceNumber sectionSequenceNumber;
    private final SectionId sectionID;
    private final RoundId roundId;
    private final Quantity quantity;
    private final IsAdmin isAdmin;
    private final ContestType contestType;
    private final IsBundle isBundle;
    private final IsConfirmed isConfirmed;
    private final IsRejoin isRejoin;
    private final IsMultiEntry isMultiEntry;
    private final LeagueJoinSource leagueJoinSource;
    private final Mode mode;
    private final Behaviour behaviour;
    /**
     * Holds the TransitionTypeDefaults argument passed as inviteCode, reported under the
     * inviteCode key; may be null.
     */
    private final TransitionTypeDefaults inviteCode;
    private final CurrentSize currentSize;
    private final EntryFee entryFee;

    /**
     * Primary constructor: behaviour, contestCategory, contestId, contestPage, contestSize,
     * currentSize, entryFee, isAdmin, isRejoin, leagueJoinSource, mode, quantity, roundId,
     * sectionID, sectionSequenceNumber and tourId must be non-null; the other fourteen parameters
     * accept null, and getProperties later leaves those out of the map.
     */
    public LeagueJoinClicked(ContestList contestList, Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee,
            HasNetwork recordMode, TransitionTypeDefaults inviteCode, IsAdmin isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, IsRejoin isRejoin, LeagueJoinSource leagueJoinSource, Mode mode, NetworkCount velocity,
            NetworkLabel swipeThreshold, PrizeAmount isolateProgress, Quantity quantity, RoundId roundId, SectionId sectionID, SectionSequenceNumber sectionSequenceNumber, TourId tourId) {
        // All checks run before any assignment, so a null required argument throws with its
        // underscore-prefixed name and no instance is produced.
        Intrinsics.checkNotNullParameter(behaviour, "_behaviour");
        Intrinsics.checkNotNullParameter(contestCategory, "_contestCategory");
        Intrinsics.checkNotNullParameter(contestId, "_contestId");
        Intrinsics.checkNotNullParameter(contestPage, "_contestPage");
        Intrinsics.checkNotNullParameter(contestSize, "_contestSize");
        Intrinsics.checkNotNullParameter(currentSize, "_currentSize");
        Intrinsics.checkNotNullParameter(entryFee, "_entryFee");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(isRejoin, "_isRejoin");
        Intrinsics.checkNotNullParameter(leagueJoinSource, "_leagueJoinSource");
        Intrinsics.checkNotNullParameter(mode, "_mode");
        Intrinsics.checkNotNullParameter(quantity, "_quantity");
        Intrinsics.checkNotNullParameter(roundId, "_roundId");
        Intrinsics.checkNotNullParameter(sectionID, "_sectionID");
        Intrinsics.checkNotNullParameter(sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNullParameter(tourId, "_tourId");
        this.contestList = contestList;
        this.behaviour = behaviour;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.collectionId = collectionId;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestPage = contestPage;
        this.contestSize = contestSize;
        this.contestType = contestType;
        this.currentSize = currentSize;
        this.entryFee = entryFee;
        // The parameter names recordMode, velocity, swipeThreshold and isolateProgress do not
        // match their fields: they land in hasNetwork, networkCount, networkLabel and prizeAmount
        // respectively, so callers must match them by position in the list.
        this.hasNetwork = recordMode;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isBundle = isBundle;
        this.isConfirmed = isConfirmed;
        this.isMultiEntry = isMultiEntry;
        this.isRejoin = isRejoin;
        this.leagueJoinSource = leagueJoinSource;
        this.mode = mode;
        this.networkCount = velocity;
        this.networkLabel = swipeThreshold;
        this.prizeAmount = isolateProgress;
        this.quantity = quantity;
        this.roundId = roundId;
        this.sectionID = sectionID;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    // Each set bit of i replaces the matching optional parameter with null.
    public LeagueJoinClicked(ContestList contestList, Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee,
            HasNetwork recordMode, TransitionTypeDefaults inviteCode, IsAdmin isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, IsRejoin isRejoin, LeagueJoinSource leagueJoinSource, Mode mode, NetworkCount velocity,
            NetworkLabel swipeThreshold, PrizeAmount isolateProgress, Quantity quantity, RoundId roundId, SectionId sectionID, SectionSequenceNumber sectionSequenceNumber, TourId tourId, int i) {
        // Bit k of i corresponds to parameter k counting from 0: contestList is bit 0 (1),
        // channelUrl bit 2 (4), contestType bit 10 (1024) and isolateProgress bit 24 (16777216).
        // For example, i = 1 | 1024 = 1025 passes null for contestList and contestType and keeps
        // every other argument. Bits at required positions, such as 2 for behaviour, are never
        // tested, so required arguments always pass through and are still null-checked by the
        // primary constructor.
        this((i & 1) != 0 ? null : contestList,
                behaviour,
                (i & 4) != 0 ? null : channelUrl,
                (i & 8) != 0 ? null : channelCustomType,
                (i & 16) != 0 ? null : channelMemberCount,
                (i & 32) != 0 ? null : collectionId, contestCategory,
                contestId, contestPage, contestSize,
                (i & 1024) != 0 ? null : contestType,
                currentSize, entryFee,
                (i & 8192) != 0 ? null : recordMode,
                (i & 16384) != 0 ? null : inviteCode,
                isAdmin,
                (i & 65536) != 0 ? null : isBundle,
                (i & 131072) != 0 ? null : isConfirmed,
                (i & 262144) != 0 ? null : isMultiEntry,
                isRejoin,
                leagueJoinSource, mode,
                (i & 4194304) != 0 ? null : velocity,
                (i & 8388608) != 0 ? null : swipeThreshold,
                (i & 16777216) != 0 ? null : isolateProgress,
                quantity,
                roundId, sectionID,
                sectionSequenceNumber,
                tourId);
    }

    @Override // analytics.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so each caller gets its own map, and entry order
        // is not defined.
        Map<String, Object> map = new HashMap<>();
        // The eventName entry is always present, giving 17 entries when every optional field is
        // null and 31 when none is.
        map.put("eventName", "LeagueJoinClicked");
        // A null optional field is left out entirely rather than stored as a null value, so a
        // missing key is what marks absent data.
        if (this.contestList != null) {
            // This key is capitalised ContestList, unlike the camelCase and snake_case keys below;
            // keys go into the map verbatim, so renaming any of them changes what is reported.
            map.put("ContestList", this.contestList.getValue());
        }
        // Required fields are dereferenced without a check because the primary constructor already
        // rejected null for them.
        map.put("behaviour", this.behaviour.getValue());
        if (this.channelUrl != null) {
            map.put("channelUrl", this.channelUrl.getValue());
        }
        if (this.channelCustomType != null) {
            map.put("channel_custom_type", this.channelCustomType.getValue());
        }
        if (this.channelMemberCount != null) {
            // ChannelMemberCount is read through value() rather than getValue(), unlike every
            // other wrapper in this method.
            map.put("channel_member_count", this.channelMemberCount.value());
        }
        if (this.collectionId != null) {
            map.put("collectionId", this.collectionId.getValue());
        }
        map.put("contestCategory", this.contestCategory.getValue());
        map.put("contestId", this.contestId.getValue());
        map.put("contestPage", this.contestPage.getValue());
        map.put("contestSize", this.contestSize.getValue());
        // contestType is optional even though the contest category, id, page and size around it
        // are required.
        if (this.contestType != null) {
            map.put("contestType", this.contestType.getValue());
        }
        map.put("currentSize", this.currentSize.getValue());
        map.put("entryFee", this.entryFee.getValue());
        if (this.hasNetwork != null) {
            // The hasNetwork field, filled from the recordMode parameter, is reported under the
            // snake_case key has_network, as are network_count and network_label below.
            map.put("has_network", this.hasNetwork.getValue());
        }
        if (this.inviteCode != null) {
            map.put("inviteCode", this.inviteCode.getValue());
        }
        map.put("isAdmin", this.isAdmin.getValue());
        if (this.isBundle != null) {
            map.put("isBundle", this.isBundle.getValue());
        }
        if (this.isConfirmed != null) {
            map.put("isConfirmed", this.isConfirmed.getValue());
        }
        if (this.isMultiEntry != null) {
            map.put("isMultiEntry", this.isMultiEntry.getValue());
        }
        map.put("isRejoin", this.isRejoin.getValue());
        map.put("leagueJoinSource", this.leagueJoinSource.getValue());
        map.put("mode", this.mode.getValue());
        if (this.networkCount != null) {
            map.put("network_count", this.networkCount.getValue());
        }
        if (this.networkLabel != null) {
            map.put("network_label", this.networkLabel.getValue());
        }
        if (this.prizeAmount != null) {
            map.put("prizeAmount", this.prizeAmount.getValue());
        }
        map.put("quantity", this.quantity.getValue());
        map.put("roundId", this.roundId.getValue());
        map.put("sectionID", this.sectionID.getValue());
        map.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        map.put("tourId", this.tourId.getValue());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be a LeagueJoinClicked
        // and all thirty fields must match.
        if (this != obj) {
            if (!(obj instanceof LeagueJoinClicked)) {
                return false;
            }
            LeagueJoinClicked leagueJoinClicked = (LeagueJoinClicked) obj;
            // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal,
            // so the optional fields compare without a null check; the chain stops at the first
            // mismatch.
            if (!Intrinsics.areEqual(this.contestList, leagueJoinClicked.contestList) || !Intrinsics.areEqual(this.behaviour, leagueJoinClicked.behaviour) || !Intrinsics.areEqual(this.channelUrl, leagueJoinClicked.channelUrl) || !Intrinsics.areEqual(this.channelCustomType, leagueJoinClicked.channelCustomType) || !Intrinsics.areEqual(this.channelMemberCount, leagueJoinClicked.channelMemberCount) || !Intrinsics.areEqual(this.collectionId, leagueJoinClicked.collectionId) || !Intrinsics.areEqual(this.contestCategory, leagueJoinClicked.contestCategory) || !Intrinsics.areEqual(this.contestId, leagueJoinClicked.contestId) || !Intrinsics.areEqual(this.contestPage, leagueJoinClicked.contestPage) || !Intrinsics.areEqual(this.contestSize, leagueJoinClicked.contestSize) || !Intrinsics.areEqual(this.contestType, leagueJoinClicked.contestType) || !Intrinsics.areEqual(this.currentSize, leagueJoinClicked.currentSize) || !Intrinsics.areEqual(this.entryFee, leagueJoinClicked.entryFee) || !Intrinsics.areEqual(this.hasNetwork, leagueJoinClicked.hasNetwork) || !Intrinsics.areEqual(this.inviteCode, leagueJoinClicked.inviteCode) || !Intrinsics.areEqual(this.isAdmin, leagueJoinClicked.isAdmin) || !Intrinsics.areEqual(this.isBundle, leagueJoinClicked.isBundle) || !Intrinsics.areEqual(this.isConfirmed, leagueJoinClicked.isConfirmed) || !Intrinsics.areEqual(this.isMultiEntry, leagueJoinClicked.isMultiEntry) || !Intrinsics.areEqual(this.isRejoin, leagueJoinClicked.isRejoin) || !Intrinsics.areEqual(this.leagueJoinSource, leagueJoinClicked.leagueJoinSource) || !Intrinsics.areEqual(this.mode, leagueJoinClicked.mode) || !Intrinsics.areEqual(this.networkCount, leagueJoinClicked.networkCount) || !Intrinsics.areEqual(this.networkLabel, leagueJoinClicked.networkLabel) || !Intrinsics.areEqual(this.prizeAmount, leagueJoinClicked.prizeAmount) || !Intrinsics.areEqual(this.quantity, leagueJoinClicked.quantity) || !Intrinsics.areEqual(this.roundId, leagueJoinClicked.roundId) || !Intrinsics.areEqual(this.sectionID, leagueJoinClicked.sectionID) || !Intrinsics.areEqual(this.sectionSequenceNumber, leagueJoinClicked.sectionSequenceNumber) || !Intrinsics.areEqual(this.tourId, leagueJoinClicked.tourId)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ContestList contestList = this.contestList;
        // The hash folds each field in constructor order as result * 31 + fieldHash, using 0 for a
        // null optional field and letting int overflow wrap. A null contestList starts result at
        // 0; if contestList hashes to 1 and behaviour to 2, the first step gives 1 * 31 + 2 = 33.
        // Because it uses the same fields as equals, equal events get equal hashes.
        int result = contestList != null ? contestList.hashCode() : 0;
        ChannelUrl channelUrl = this.channelUrl;
        ChannelCustomType channelCustomType = this.channelCustomType;
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        CollectionId collectionId = this.collectionId;
        ContestCategory contestCategory = this.contestCategory;
        ContestId contestId = this.contestId;
        ContestPage contestPage = this.contestPage;
        ContestSize contestSize = this.contestSize;
        ContestType contestType = this.contestType;
        CurrentSize currentSize = this.currentSize;
        EntryFee entryFee = this.entryFee;
        HasNetwork hasNetwork = this.hasNetwork;
        TransitionTypeDefaults inviteCode = this.inviteCode;
        IsAdmin isAdmin = this.isAdmin;
        IsBundle isBundle = this.isBundle;
        IsConfirmed isConfirmed = this.isConfirmed;
        IsMultiEntry isMultiEntry = this.isMultiEntry;
        IsRejoin isRejoin = this.isRejoin;
        LeagueJoinSource leagueJoinSource = this.leagueJoinSource;
        Mode mode = this.mode;
        NetworkCount networkCount = this.networkCount;
        NetworkLabel networkLabel = this.networkLabel;
        PrizeAmount prizeAmount = this.prizeAmount;
        Quantity quantity = this.quantity;
        RoundId roundId = this.roundId;
        SectionId sectionID = this.sectionID;
        SectionSequenceNumber sectionSequenceNumber = this.sectionSequenceNumber;
        TourId tourId = this.tourId;
        // behaviour is read straight from the field rather than a local copy; it is required, so
        // calling hashCode on it cannot meet null.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((result * 31) + behaviour.hashCode()) * 31)
                + (channelUrl != null ? channelUrl.hashCode() : 0)) * 31)
                + (channelCustomType != null ? channelCustomType.hashCode() : 0)) * 31)
                + (channelMemberCount != null ? channelMemberCount.hashCode() : 0)) * 31)
                + (collectionId != null ? collectionId.hashCode() : 0)) * 31)
                + contestCategory.hashCode()) * 31)
                + contestId.hashCode()) * 31)
                + contestPage.hashCode()) * 31)
                + contestSize.hashCode()) * 31)
                + (contestType != null ? contestType.hashCode() : 0)) * 31)
                + currentSize.hashCode()) * 31)
                + entryFee.hashCode()) * 31)
                + (hasNetwork != null ? hasNetwork.hashCode() : 0)) * 31)
                + (inviteCode != null ? inviteCode.hashCode() : 0)) * 31)
                + isAdmin.hashCode()) * 31)
                + (isBundle != null ? isBundle.hashCode() : 0)) * 31)
                + (isConfirmed != null ? isConfirmed.hashCode() : 0)) * 31)
                + (isMultiEntry != null ? isMultiEntry.hashCode() : 0)) * 31)
                + isRejoin.hashCode()) * 31)
                + leagueJoinSource.hashCode()) * 31)
                + mode.hashCode()) * 31)
                + (networkCount != null ? networkCount.hashCode() : 0)) * 31)
                + (networkLabel != null ? networkLabel.hashCode() : 0)) * 31)
                + (prizeAmount != null ? prizeAmount.hashCode() : 0)) * 31)
                + quantity.hashCode()) * 31)
                + roundId.hashCode()) * 31)
                + sectionID.hashCode()) * 31)
                + sectionSequenceNumber.hashCode()) * 31)
                + tourId.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Labels carry a leading underscore and otherwise reuse the map keys, except _contestList,
        // which differs in case from the ContestList key; null optional fields print as null.
        return ("LeagueJoinClicked(_contestList=" + this.contestList + ", _behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isBundle=" + this.isBundle + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _isRejoin=" + this.isRejoin + ", _leagueJoinSource=" + this.leagueJoinSource + ", _mode=" + this.mode + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _prizeAmount=" + this.prizeAmount + ", _quantity=" + this.quantity + ", _roundId=" + this.roundId + ", _sectionID=" + this.sectionID + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId) + ")";
    }
}
