/*
 * Holds 29 wrapped values for one analytics event and turns them into a string-keyed property map
 * tagged with the event name. Eleven values are required and are checked for null in the main
 * constructor. The other eighteen may be null, and the mask constructor can force any of them to
 * null before it delegates. All fields are final and set once, and getProperties, equals, hashCode
 * and toString read the same fields in the same order.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelUrl;
import o.RoundId;
import o.SavedStrategy;
import o.Selection;
import o.SenderId;
import o.SnapshotId;
import o.SportsName;
import o.TourId;
import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event "UseThisTeamClicked"; optional properties that are null are left out of the property map.
 */
public final class UseThisTeamClicked implements AnalyticsEvent {
    /**
     * Optional; mask bit 1 nulls it. When null it is left out of the map and hashes as 0.
     */
    private final AssistedYouToWin assistedYouToWin;

    /**
     * Optional; mask bit 2.
     */
    private final ChannelUrl channelUrl;

    /**
     * Optional; mask bit 4.
     */
    private final FavouritedBy favouritedBy;

    /**
     * Required: rejected if null, so getProperties reads it without a guard; mask bit 8 has no
     * effect on it.
     */
    private final FavouritedByYou favouritedByYou;

    /**
     * Required; mask bit 16 has no effect.
     */
    private final FilterSelection filterSelection;

    /**
     * Optional; mask bit 32.
     */
    private final FormatExpert formatExpert;

    /**
     * Optional; mask bit 64.
     */
    private final GuruId guruId;

    /**
     * Optional; mask bit 128.
     */
    private final GuruRating guruRating;

    /**
     * Required; mask bit 256 has no effect.
     */
    private final GuruSortingRank guruSortingRank;

    /**
     * Required; mask bit 512 has no effect.
     */
    private final GuruTeamCount guruTeamCount;

    /**
     * Optional; mask bit 1024.
     */
    private final GuruTeamId guruTeamId;

    /**
     * Optional; mask bit 2048.
     */
    private final GuruTeamType guruTeamType;

    /**
     * Optional; mask bit 4096.
     */
    private final NumberOfPicks numberOfPicks;

    /**
     * Optional; mask bit 8192.
     */
    private final PickedByYou pickedByYou;

    /**
     * Optional; mask bit 16384.
     */
    private final PremiumFlag premiumFlag;

    /**
     * Optional; mask bit 32768.
     */
    private final Rank rank;

    /**
     * Required; mask bit 65536 has no effect.
     */
    private final RoundId roundId;

    /**
     * Optional; mask bit 131072.
     */
    private final SavedStrategy savedStrategy;

    /**
     * Optional; mask bit 262144.
     */
    private final Selection selection;

    /**
     * Required; mask bit 524288 has no effect.
     */
    private final SenderId senderId;

    /**
     * Optional; mask bit 1048576.
     */
    private final Slot slot;

    /**
     * Optional; mask bit 2097152.
     */
    private final SnapshotId snapshotId;

    /**
     * Required; mask bit 4194304 has no effect.
     */
    private final SortSelection sortSelection;

    /**
     * Required; mask bit 8388608 has no effect.
     */
    private final Source source;

    /**
     * Required; mask bit 16777216 has no effect.
     */
    private final SportsName sportsName;

    /**
     * Optional; mask bit 33554432.
     */
    private final TPTeamId tPTeamId;

    /**
     * Required; mask bit 67108864 has no effect.
     */
    private final TeamCardSortingRank teamCardSortingRank;

    /**
     * Optional; mask bit 134217728.
     */
    private final TeamTag teamTag;

    /**
     * Required; mask bit 268435456 has no effect.
     */
    private final TourId tourId;

    /**
     * Checks the eleven required arguments and then stores all 29 as given.
     * Intrinsics.checkNotNullParameter throws with the parameter name, so a null required argument
     * stops construction before any field is set.
     */
    public UseThisTeamClicked(AssistedYouToWin _assistedYouToWin, ChannelUrl _channelUrl, FavouritedBy _favouritedBy, FavouritedByYou _favouritedByYou, FilterSelection _filterSelection, FormatExpert _formatExpert, GuruId _guruId, GuruRating _guruRating, GuruSortingRank _guruSortingRank, GuruTeamCount _guruTeamCount, GuruTeamId _guruTeamId, GuruTeamType _guruTeamType, NumberOfPicks _numberOfPicks, PickedByYou _pickedByYou, PremiumFlag _premiumFlag, Rank _rank, RoundId _roundId, SavedStrategy _savedStrategy, Selection _selection, SenderId _senderId, Slot _slot, SnapshotId _snapshotId, SortSelection _sortSelection, Source _source, SportsName _sportsName, TPTeamId _tPTeamId, TeamCardSortingRank _teamCardSortingRank, TeamTag _teamTag, TourId _tourId) {
        Intrinsics.checkNotNullParameter(_favouritedByYou, "_favouritedByYou");
        Intrinsics.checkNotNullParameter(_filterSelection, "_filterSelection");
        Intrinsics.checkNotNullParameter(_guruSortingRank, "_guruSortingRank");
        Intrinsics.checkNotNullParameter(_guruTeamCount, "_guruTeamCount");
        Intrinsics.checkNotNullParameter(_roundId, "_roundId");
        Intrinsics.checkNotNullParameter(_senderId, "_senderId");
        Intrinsics.checkNotNullParameter(_sortSelection, "_sortSelection");
        Intrinsics.checkNotNullParameter(_source, "_source");
        Intrinsics.checkNotNullParameter(_sportsName, "_sportsName");
        Intrinsics.checkNotNullParameter(_teamCardSortingRank, "_teamCardSortingRank");
        Intrinsics.checkNotNullParameter(_tourId, "_tourId");
        this.assistedYouToWin = _assistedYouToWin;
        this.channelUrl = _channelUrl;
        this.favouritedBy = _favouritedBy;
        this.favouritedByYou = _favouritedByYou;
        this.filterSelection = _filterSelection;
        this.formatExpert = _formatExpert;
        this.guruId = _guruId;
        this.guruRating = _guruRating;
        this.guruSortingRank = _guruSortingRank;
        this.guruTeamCount = _guruTeamCount;
        this.guruTeamId = _guruTeamId;
        this.guruTeamType = _guruTeamType;
        this.numberOfPicks = _numberOfPicks;
        this.pickedByYou = _pickedByYou;
        this.premiumFlag = _premiumFlag;
        this.rank = _rank;
        this.roundId = _roundId;
        this.savedStrategy = _savedStrategy;
        this.selection = _selection;
        this.senderId = _senderId;
        this.slot = _slot;
        this.snapshotId = _snapshotId;
        this.sortSelection = _sortSelection;
        this.source = _source;
        this.sportsName = _sportsName;
        this.tPTeamId = _tPTeamId;
        this.teamCardSortingRank = _teamCardSortingRank;
        this.teamTag = _teamTag;
        this.tourId = _tourId;
    }

    // Each bit set in mask replaces the matching optional argument with null.
    public UseThisTeamClicked(AssistedYouToWin _assistedYouToWin, ChannelUrl _channelUrl, FavouritedBy _favouritedBy, FavouritedByYou _favouritedByYou, FilterSelection _filterSelection, FormatExpert _formatExpert, GuruId _guruId, GuruRating _guruRating, GuruSortingRank _guruSortingRank, GuruTeamCount _guruTeamCount, GuruTeamId _guruTeamId, GuruTeamType _guruTeamType, NumberOfPicks _numberOfPicks, PickedByYou _pickedByYou, PremiumFlag _premiumFlag, Rank _rank, RoundId _roundId, SavedStrategy _savedStrategy, Selection _selection, SenderId _senderId, Slot _slot, SnapshotId _snapshotId, SortSelection _sortSelection, Source _source, SportsName _sportsName, TPTeamId _tPTeamId, TeamCardSortingRank _teamCardSortingRank, TeamTag _teamTag, TourId _tourId, int mask) {
        // Bit n of mask matches the parameter at zero-based position n. For example, mask 3 nulls
        // the first two arguments, and mask 131072 (bit 17) nulls _savedStrategy. Required
        // positions have no test, so bits such as 8 or 65536 change nothing, and those arguments
        // still face the null checks in the main constructor.
        this((mask & 1) != 0 ? null : _assistedYouToWin, (mask & 2) != 0 ? null : _channelUrl, (mask & 4) != 0 ? null : _favouritedBy, _favouritedByYou, _filterSelection, (mask & 32) != 0 ? null : _formatExpert, (mask & 64) != 0 ? null : _guruId, (mask & 128) != 0 ? null : _guruRating, _guruSortingRank, _guruTeamCount, (mask & 1024) != 0 ? null : _guruTeamId, (mask & 2048) != 0 ? null : _guruTeamType, (mask & 4096) != 0 ? null : _numberOfPicks, (mask & 8192) != 0 ? null : _pickedByYou, (mask & 16384) != 0 ? null : _premiumFlag, (mask & 32768) != 0 ? null : _rank, _roundId, (mask & 131072) != 0 ? null : _savedStrategy, (mask & 262144) != 0 ? null : _selection, _senderId, (mask & 1048576) != 0 ? null : _slot, (mask & 2097152) != 0 ? null : _snapshotId, _sortSelection, _source, _sportsName, (mask & 33554432) != 0 ? null : _tPTeamId, _teamCardSortingRank, (mask & 134217728) != 0 ? null : _teamTag, _tourId);
    }

    /**
     * Builds a new HashMap on every call, so each caller gets its own map. Iteration order is the
     * hash order, not the order of the put calls.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        Map hashMap = new HashMap();
        // The event name is stored as an ordinary entry next to the properties, so it comes first
        // only in the code, not in the map.
        hashMap.put("eventName", "UseThisTeamClicked");
        AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
        if (assistedYouToWin != null) {
            hashMap.put("assistedYouToWin", assistedYouToWin.getValue());
        }
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        FavouritedBy favouritedBy = this.favouritedBy;
        if (favouritedBy != null) {
            hashMap.put("favouritedBy", favouritedBy.getValue());
        }
        // Required values need no null guard here, because the constructor already rejected null
        // for them.
        hashMap.put("favouritedByYou", this.favouritedByYou.getValue());
        hashMap.put("filterSelection", this.filterSelection.getValue());
        FormatExpert formatExpert = this.formatExpert;
        if (formatExpert != null) {
            hashMap.put("formatExpert", formatExpert.getValue());
        }
        GuruId guruId = this.guruId;
        if (guruId != null) {
            hashMap.put("guruId", guruId.getValue());
        }
        GuruRating guruRating = this.guruRating;
        if (guruRating != null) {
            hashMap.put("guruRating", guruRating.getValue());
        }
        hashMap.put("guruSortingRank", this.guruSortingRank.getValue());
        hashMap.put("guruTeamCount", this.guruTeamCount.getValue());
        GuruTeamId guruTeamId = this.guruTeamId;
        if (guruTeamId != null) {
            hashMap.put("guruTeamId", guruTeamId.getValue());
        }
        GuruTeamType guruTeamType = this.guruTeamType;
        if (guruTeamType != null) {
            hashMap.put("guruTeamType", guruTeamType.getValue());
        }
        NumberOfPicks numberOfPicks = this.numberOfPicks;
        if (numberOfPicks != null) {
            hashMap.put("numberOfPicks", numberOfPicks.getValue());
        }
        PickedByYou pickedByYou = this.pickedByYou;
        if (pickedByYou != null) {
            hashMap.put("pickedByYou", pickedByYou.getValue());
        }
        PremiumFlag premiumFlag = this.premiumFlag;
        if (premiumFlag != null) {
            hashMap.put("premiumFlag", premiumFlag.getValue());
        }
        Rank rank = this.rank;
        if (rank != null) {
            hashMap.put("rank", rank.getValue());
        }
        hashMap.put("roundId", this.roundId.getValue());
        SavedStrategy savedStrategy = this.savedStrategy;
        if (savedStrategy != null) {
            hashMap.put("savedStrategy", savedStrategy.getValue());
        }
        Selection selection = this.selection;
        if (selection != null) {
            hashMap.put("selection", selection.getValue());
        }
        hashMap.put("senderId", this.senderId.getValue());
        Slot slot = this.slot;
        if (slot != null) {
            hashMap.put("slot", slot.getValue());
        }
        SnapshotId snapshotId = this.snapshotId;
        if (snapshotId != null) {
            hashMap.put("snapshotId", snapshotId.getValue());
        }
        hashMap.put("sortSelection", this.sortSelection.getValue());
        hashMap.put("source", this.source.getValue());
        hashMap.put("sportsName", this.sportsName.getValue());
        TPTeamId tPTeamId = this.tPTeamId;
        if (tPTeamId != null) {
            hashMap.put("tPTeamId", tPTeamId.getValue());
        }
        hashMap.put("teamCardSortingRank", this.teamCardSortingRank.getValue());
        TeamTag teamTag = this.teamTag;
        if (teamTag != null) {
            hashMap.put("teamTag", teamTag.getValue());
        }
        hashMap.put("tourId", this.tourId.getValue());
        // Example: an event with every optional value null yields 12 entries, eventName plus the
        // 11 required keys. Each non-null optional value adds one more entry.
        return hashMap;
    }

    /**
     * Compares all 29 fields. Intrinsics.areEqual treats two nulls as equal and otherwise calls
     * equals, so two events that leave the same optionals null can still compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseThisTeamClicked)) {
            return false;
        }
        UseThisTeamClicked event = (UseThisTeamClicked) obj;
        if (!Intrinsics.areEqual(this.assistedYouToWin, event.assistedYouToWin) || !Intrinsics.areEqual(this.channelUrl, event.channelUrl) || !Intrinsics.areEqual(this.favouritedBy, event.favouritedBy) || !Intrinsics.areEqual(this.favouritedByYou, event.favouritedByYou) || !Intrinsics.areEqual(this.filterSelection, event.filterSelection) || !Intrinsics.areEqual(this.formatExpert, event.formatExpert) || !Intrinsics.areEqual(this.guruId, event.guruId) || !Intrinsics.areEqual(this.guruRating, event.guruRating) || !Intrinsics.areEqual(this.guruSortingRank, event.guruSortingRank) || !Intrinsics.areEqual(this.guruTeamCount, event.guruTeamCount) || !Intrinsics.areEqual(this.guruTeamId, event.guruTeamId) || !Intrinsics.areEqual(this.guruTeamType, event.guruTeamType) || !Intrinsics.areEqual(this.numberOfPicks, event.numberOfPicks) || !Intrinsics.areEqual(this.pickedByYou, event.pickedByYou) || !Intrinsics.areEqual(this.premiumFlag, event.premiumFlag) || !Intrinsics.areEqual(this.rank, event.rank) || !Intrinsics.areEqual(this.roundId, event.roundId) || !Intrinsics.areEqual(this.savedStrategy, event.savedStrategy) || !Intrinsics.areEqual(this.selection, event.selection) || !Intrinsics.areEqual(this.senderId, event.senderId) || !Intrinsics.areEqual(this.slot, event.slot) || !Intrinsics.areEqual(this.snapshotId, event.snapshotId) || !Intrinsics.areEqual(this.sortSelection, event.sortSelection) || !Intrinsics.areEqual(this.source, event.source) || !Intrinsics.areEqual(this.sportsName, event.sportsName) || !Intrinsics.areEqual(this.tPTeamId, event.tPTeamId) || !Intrinsics.areEqual(this.teamCardSortingRank, event.teamCardSortingRank) || !Intrinsics.areEqual(this.teamTag, event.teamTag) || !Intrinsics.areEqual(this.tourId, event.tourId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order, the same set equals compares: each step multiplies
     * the running total by 31 and adds the next field's hash, with a null optional adding 0, and
     * int overflow wraps. For example, a null assistedYouToWin and a channelUrl hashing to 5 give
     * (0*31+5)*31 = 155 before favouritedBy is added.
     */
    public int hashCode() {
        AssistedYouToWin assistedYouToWin = this.assistedYouToWin;
        // Holds teamTag's share of the hash and stays 0 when teamTag is null.
        int teamTagHash = 0;
        int hashCode = (assistedYouToWin == null ? 0 : assistedYouToWin.hashCode()) * 31;
        ChannelUrl channelUrl = this.channelUrl;
        int hashCode2 = (hashCode + (channelUrl == null ? 0 : channelUrl.hashCode())) * 31;
        FavouritedBy favouritedBy = this.favouritedBy;
        int hashCode3 = (((((hashCode2 + (favouritedBy == null ? 0 : favouritedBy.hashCode())) * 31) + this.favouritedByYou.hashCode()) * 31) + this.filterSelection.hashCode()) * 31;
        FormatExpert formatExpert = this.formatExpert;
        int hashCode4 = (hashCode3 + (formatExpert == null ? 0 : formatExpert.hashCode())) * 31;
        GuruId guruId = this.guruId;
        int hashCode5 = (hashCode4 + (guruId == null ? 0 : guruId.hashCode())) * 31;
        GuruRating guruRating = this.guruRating;
        int hashCode6 = (((((hashCode5 + (guruRating == null ? 0 : guruRating.hashCode())) * 31) + this.guruSortingRank.hashCode()) * 31) + this.guruTeamCount.hashCode()) * 31;
        GuruTeamId guruTeamId = this.guruTeamId;
        int hashCode7 = (hashCode6 + (guruTeamId == null ? 0 : guruTeamId.hashCode())) * 31;
        GuruTeamType guruTeamType = this.guruTeamType;
        int hashCode8 = (hashCode7 + (guruTeamType == null ? 0 : guruTeamType.hashCode())) * 31;
        NumberOfPicks numberOfPicks = this.numberOfPicks;
        int hashCode9 = (hashCode8 + (numberOfPicks == null ? 0 : numberOfPicks.hashCode())) * 31;
        PickedByYou pickedByYou = this.pickedByYou;
        int hashCode10 = (hashCode9 + (pickedByYou == null ? 0 : pickedByYou.hashCode())) * 31;
        PremiumFlag premiumFlag = this.premiumFlag;
        int hashCode11 = (hashCode10 + (premiumFlag == null ? 0 : premiumFlag.hashCode())) * 31;
        Rank rank = this.rank;
        int hashCode12 = (((hashCode11 + (rank == null ? 0 : rank.hashCode())) * 31) + this.roundId.hashCode()) * 31;
        SavedStrategy savedStrategy = this.savedStrategy;
        int hashCode13 = (hashCode12 + (savedStrategy == null ? 0 : savedStrategy.hashCode())) * 31;
        Selection selection = this.selection;
        int hashCode14 = (((hashCode13 + (selection == null ? 0 : selection.hashCode())) * 31) + this.senderId.hashCode()) * 31;
        Slot slot = this.slot;
        int hashCode15 = (hashCode14 + (slot == null ? 0 : slot.hashCode())) * 31;
        SnapshotId snapshotId = this.snapshotId;
        int hashCode16 = (((((((hashCode15 + (snapshotId == null ? 0 : snapshotId.hashCode())) * 31) + this.sortSelection.hashCode()) * 31) + this.source.hashCode()) * 31) + this.sportsName.hashCode()) * 31;
        TPTeamId tPTeamId = this.tPTeamId;
        int hashCode17 = (((hashCode16 + (tPTeamId == null ? 0 : tPTeamId.hashCode())) * 31) + this.teamCardSortingRank.hashCode()) * 31;
        TeamTag teamTag = this.teamTag;
        if (teamTag != null) {
            teamTagHash = teamTag.hashCode();
        }
        // tourId is added last, with no further multiply, which closes the fold.
        return ((hashCode17 + teamTagHash) * 31) + this.tourId.hashCode();
    }

    /**
     * Prints every field, with nulls shown as null. It uses the underscore-prefixed constructor
     * parameter names rather than the keys used by getProperties, and each value appears through
     * its own toString.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("UseThisTeamClicked(_assistedYouToWin=");
        sb.append(this.assistedYouToWin);
        sb.append(", _channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _favouritedBy=");
        sb.append(this.favouritedBy);
        sb.append(", _favouritedByYou=");
        sb.append(this.favouritedByYou);
        sb.append(", _filterSelection=");
        sb.append(this.filterSelection);
        sb.append(", _formatExpert=");
        sb.append(this.formatExpert);
        sb.append(", _guruId=");
        sb.append(this.guruId);
        sb.append(", _guruRating=");
        sb.append(this.guruRating);
        sb.append(", _guruSortingRank=");
        sb.append(this.guruSortingRank);
        sb.append(", _guruTeamCount=");
        sb.append(this.guruTeamCount);
        sb.append(", _guruTeamId=");
        sb.append(this.guruTeamId);
        sb.append(", _guruTeamType=");
        sb.append(this.guruTeamType);
        sb.append(", _numberOfPicks=");
        sb.append(this.numberOfPicks);
        sb.append(", _pickedByYou=");
        sb.append(this.pickedByYou);
        sb.append(", _premiumFlag=");
        sb.append(this.premiumFlag);
        sb.append(", _rank=");
        sb.append(this.rank);
        sb.append(", _roundId=");
        sb.append(this.roundId);
        sb.append(", _savedStrategy=");
        sb.append(this.savedStrategy);
        sb.append(", _selection=");
        sb.append(this.selection);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(", _slot=");
        sb.append(this.slot);
        sb.append(", _snapshotId=");
        sb.append(this.snapshotId);
        sb.append(", _sortSelection=");
        sb.append(this.sortSelection);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(", _sportsName=");
        sb.append(this.sportsName);
        sb.append(", _tPTeamId=");
        sb.append(this.tPTeamId);
        sb.append(", _teamCardSortingRank=");
        sb.append(this.teamCardSortingRank);
        sb.append(", _teamTag=");
        sb.append(this.teamTag);
        sb.append(", _tourId=");
        sb.append(this.tourId);
        sb.append(')');
        return sb.toString();
    }
}
