/*
 * Models the analytics event sent when a league card is clicked, bundling contest, channel,
 * network, section and tour details as wrapper values. The main constructor requires twenty of the
 * twenty-seven fields to be non-null. A second constructor lets callers drop any of the seven
 * optional fields through a bit mask. getProperties turns each field into a string-keyed entry
 * next to eventName and leaves out optional fields that are null. equals, hashCode and toString
 * all walk the same twenty-seven fields in parameter order, so equal events always hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelCustomType;
import o.ChannelMemberCount;
import o.ChannelUrl;
import o.CollectionId;
import o.ContestId;
import o.ErrorMessage;
import o.IsAdmin;
import o.OtherUserId;
import o.RoundId;
import o.SectionSequenceNumber;
import o.TourId;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field is final and assigned once in the constructor; getProperties is the AnalyticsEvent
 * hook that exposes them.
 */
public final class LeagueCardClicked implements AnalyticsEvent {
    /**
     * Held under the name channel but emitted under the key "channelUrl" and labelled
     * "_channelUrl" in toString.
     */
    private final ChannelUrl channel;

    /**
     * Optional; emitted under the snake_case key "channel_custom_type".
     */
    private final ChannelCustomType channelCustomType;

    /**
     * Optional; unlike the other wrappers, it is read through value() rather than getValue() when
     * the properties are built.
     */
    private final ChannelMemberCount channelMemberCount;

    private final CollectionId collectionId;

    /**
     * First of the contest fields, contestCategory through entryFee, all of which are required.
     */
    private final ContestCategory contestCategory;

    private final ContestId contestId;

    private final ContestPage contestPage;

    private final ContestSize contestSize;

    private final ContestType contestType;

    private final CurrentSize currentSize;

    private final EntryFee entryFee;

    /**
     * Optional; the "errorMessage" key is left out when this is null.
     */
    private final ErrorMessage errorMessage;

    private final Behaviour behaviour;

    /**
     * Required; emitted as "has_network", the same text used in its null-check label.
     */
    private final HasNetwork hasNetwork;

    /**
     * Required, and emitted under the key "inBundle".
     */
    private final MotionSceneDefaults inBundle;

    private final TransitionTypeDefaults inviteCode;

    private final IsAdmin isAdmin;

    private final IsConfirmed isConfirmed;

    private final IsMultiEntry isMultiEntry;

    /**
     * Required and emitted as "network_count", whereas networkLabel below is optional.
     */
    private final NetworkCount networkCount;

    private final NetworkLabel networkLabel;

    /**
     * Optional; emitted as "other_user_id".
     */
    private final OtherUserId otherUserId;

    private final PrizeAmount prizeAmount;

    /**
     * Required, like sectionId, sectionSequenceNumber and tourId after it, which are the last
     * entries added to the property map.
     */
    private final RoundId roundId;

    private final SectionId sectionId;

    private final SectionSequenceNumber sectionSequenceNumber;

    private final TourId tourId;

    /**
     * The twenty required arguments are checked before any field is assigned, so a failing call
     * throws a NullPointerException. The optional arguments channelUrl, channelCustomType,
     * channelMemberCount, collectionId, errorMessage, networkLabel and otherUserId pass through
     * unchecked.
     */
    public LeagueCardClicked(Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee, ErrorMessage errorMessage, HasNetwork hasNetwork, MotionSceneDefaults inBundle, TransitionTypeDefaults inviteCode, IsAdmin isAdmin, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, NetworkCount networkCount, NetworkLabel networkLabel, OtherUserId otherUserId, PrizeAmount prizeAmount, RoundId roundId, SectionId sectionId, SectionSequenceNumber sectionSequenceNumber, TourId tourId) {
        // Checks run in parameter order, so when several required arguments are null the message
        // names the first one, for example "_behaviour".
        Intrinsics.checkNotNull(behaviour, "_behaviour");
        Intrinsics.checkNotNull(contestCategory, "_contestCategory");
        Intrinsics.checkNotNull(contestId, "_contestId");
        Intrinsics.checkNotNull(contestPage, "_contestPage");
        Intrinsics.checkNotNull(contestSize, "_contestSize");
        Intrinsics.checkNotNull(contestType, "_contestType");
        Intrinsics.checkNotNull(currentSize, "_currentSize");
        Intrinsics.checkNotNull(entryFee, "_entryFee");
        // The label here is "_has_network", which matches the property key rather than the field
        // name; "_network_count" below does the same.
        Intrinsics.checkNotNull(hasNetwork, "_has_network");
        Intrinsics.checkNotNull(inBundle, "_inBundle");
        Intrinsics.checkNotNull(inviteCode, "_inviteCode");
        Intrinsics.checkNotNull(isAdmin, "_isAdmin");
        Intrinsics.checkNotNull(isConfirmed, "_isConfirmed");
        Intrinsics.checkNotNull(isMultiEntry, "_isMultiEntry");
        Intrinsics.checkNotNull(networkCount, "_network_count");
        Intrinsics.checkNotNull(prizeAmount, "_prizeAmount");
        Intrinsics.checkNotNull(roundId, "_roundId");
        Intrinsics.checkNotNull(sectionId, "_sectionId");
        Intrinsics.checkNotNull(sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNull(tourId, "_tourId");
        this.behaviour = behaviour;
        this.channel = channelUrl;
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
        this.errorMessage = errorMessage;
        this.hasNetwork = hasNetwork;
        this.inBundle = inBundle;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isConfirmed = isConfirmed;
        this.isMultiEntry = isMultiEntry;
        this.networkCount = networkCount;
        this.networkLabel = networkLabel;
        this.otherUserId = otherUserId;
        this.prizeAmount = prizeAmount;
        this.roundId = roundId;
        this.sectionId = sectionId;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    // Bits set in mask replace the matching optional arguments with null
    public LeagueCardClicked(Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee, ErrorMessage errorMessage, HasNetwork hasNetwork, MotionSceneDefaults inBundle, TransitionTypeDefaults inviteCode, IsAdmin isAdmin, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, NetworkCount networkCount, NetworkLabel networkLabel, OtherUserId otherUserId, PrizeAmount prizeAmount, RoundId roundId, SectionId sectionId, SectionSequenceNumber sectionSequenceNumber, TourId tourId, int mask) {
        // Bit n of mask matches the argument at zero-based position n. Only bits 1 to 4, 12, 20
        // and 21 have an effect, since they cover the optional arguments. For example, mask
        // 0x300000 nulls networkLabel and otherUserId, while a set bit 0 leaves behaviour
        // untouched and still null-checked.
        this(behaviour, (mask & 2) != 0 ? null : channelUrl, (mask & 4) != 0 ? null : channelCustomType, (mask & 8) != 0 ? null : channelMemberCount, (mask & 0x10) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, contestType, currentSize, entryFee, (mask & 0x1000) != 0 ? null : errorMessage, hasNetwork, inBundle, inviteCode, isAdmin, isConfirmed, isMultiEntry, networkCount, (mask & 0x100000) != 0 ? null : networkLabel, (mask & 0x200000) != 0 ? null : otherUserId, prizeAmount, roundId, sectionId, sectionSequenceNumber, tourId);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A fresh HashMap is built per call, so the returned map can be edited without touching
        // the event. With no optional field set it holds 21 entries; with all seven set it holds
        // 28.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "LeagueCardClicked");
        // Required fields are put without a null check because the constructor has already
        // rejected nulls.
        map.put("behaviour", behaviour.getValue());
        ChannelUrl channelUrl = channel;
        // Null optional fields are skipped, so their key is absent instead of mapping to null.
        if (channelUrl != null)
            map.put("channelUrl", channelUrl.getValue());
        ChannelCustomType customType = channelCustomType;
        if (customType != null)
            map.put("channel_custom_type", customType.getValue());
        ChannelMemberCount memberCount = channelMemberCount;
        if (memberCount != null)
            map.put("channel_member_count", memberCount.value());
        CollectionId collection = collectionId;
        if (collection != null)
            map.put("collectionId", collection.getValue());
        // These eight contest entries use their camelCase field names as keys.
        map.put("contestCategory", contestCategory.getValue());
        map.put("contestId", contestId.getValue());
        map.put("contestPage", contestPage.getValue());
        map.put("contestSize", contestSize.getValue());
        map.put("contestType", contestType.getValue());
        map.put("currentSize", currentSize.getValue());
        map.put("entryFee", entryFee.getValue());
        ErrorMessage error = errorMessage;
        if (error != null)
            map.put("errorMessage", error.getValue());
        // From here the keys mix snake_case (has_network, network_count) with camelCase; changing
        // any key string changes the property name recorded for the event.
        map.put("has_network", hasNetwork.getValue());
        map.put("inBundle", inBundle.getValue());
        map.put("inviteCode", inviteCode.getValue());
        map.put("isAdmin", isAdmin.getValue());
        map.put("isConfirmed", isConfirmed.getValue());
        map.put("isMultiEntry", isMultiEntry.getValue());
        map.put("network_count", networkCount.getValue());
        NetworkLabel label = networkLabel;
        if (label != null)
            map.put("network_label", label.getValue());
        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null)
            map.put("other_user_id", otherUser.getValue());
        map.put("prizeAmount", prizeAmount.getValue());
        map.put("roundId", roundId.getValue());
        map.put("sectionId", sectionId.getValue());
        map.put("sectionSequenceNumber", sectionSequenceNumber.getValue());
        map.put("tourId", tourId.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof LeagueCardClicked))
            return false;
        LeagueCardClicked other = (LeagueCardClicked) obj;
        // Compares all twenty-seven fields in parameter order and stops at the first difference;
        // areEqual counts two nulls as equal, which can only happen for the optional fields.
        return (!Intrinsics.areEqual(behaviour, other.behaviour)) ? false : (!Intrinsics.areEqual(channel, other.channel)) ? false : (!Intrinsics.areEqual(channelCustomType, other.channelCustomType)) ? false : (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) ? false : (!Intrinsics.areEqual(collectionId, other.collectionId)) ? false : (!Intrinsics.areEqual(contestCategory, other.contestCategory)) ? false : (!Intrinsics.areEqual(contestId, other.contestId)) ? false : (!Intrinsics.areEqual(contestPage, other.contestPage)) ? false : (!Intrinsics.areEqual(contestSize, other.contestSize)) ? false : (!Intrinsics.areEqual(contestType, other.contestType)) ? false : (!Intrinsics.areEqual(currentSize, other.currentSize)) ? false : (!Intrinsics.areEqual(entryFee, other.entryFee)) ? false : (!Intrinsics.areEqual(errorMessage, other.errorMessage)) ? false : (!Intrinsics.areEqual(hasNetwork, other.hasNetwork)) ? false : (!Intrinsics.areEqual(inBundle, other.inBundle)) ? false : (!Intrinsics.areEqual(inviteCode, other.inviteCode)) ? false : (!Intrinsics.areEqual(isAdmin, other.isAdmin)) ? false : (!Intrinsics.areEqual(isConfirmed, other.isConfirmed)) ? false : (!Intrinsics.areEqual(isMultiEntry, other.isMultiEntry)) ? false : (!Intrinsics.areEqual(networkCount, other.networkCount)) ? false : (!Intrinsics.areEqual(networkLabel, other.networkLabel)) ? false : (!Intrinsics.areEqual(otherUserId, other.otherUserId)) ? false : (!Intrinsics.areEqual(prizeAmount, other.prizeAmount)) ? false : (!Intrinsics.areEqual(roundId, other.roundId)) ? false : (!Intrinsics.areEqual(sectionId, other.sectionId)) ? false : (!Intrinsics.areEqual(sectionSequenceNumber, other.sectionSequenceNumber)) ? false : Intrinsics.areEqual(tourId, other.tourId);
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly, and optional ones contribute 0 when null, which
        // keeps the hash consistent with equals.
        int behaviourHash = behaviour.hashCode();
        ChannelUrl channelUrl = channel;
        int channelHash = channelUrl == null ? 0 : channelUrl.hashCode();
        ChannelCustomType customType = channelCustomType;
        int customTypeHash = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = channelMemberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        CollectionId collection = collectionId;
        int collectionHash = collection == null ? 0 : collection.hashCode();
        int contestCategoryHash = contestCategory.hashCode();
        int contestIdHash = contestId.hashCode();
        int contestPageHash = contestPage.hashCode();
        int contestSizeHash = contestSize.hashCode();
        int contestTypeHash = contestType.hashCode();
        int currentSizeHash = currentSize.hashCode();
        int entryFeeHash = entryFee.hashCode();
        ErrorMessage error = errorMessage;
        int errorHash = error == null ? 0 : error.hashCode();
        int hasNetworkHash = hasNetwork.hashCode();
        int inBundleHash = inBundle.hashCode();
        int inviteCodeHash = inviteCode.hashCode();
        int isAdminHash = isAdmin.hashCode();
        int isConfirmedHash = isConfirmed.hashCode();
        int isMultiEntryHash = isMultiEntry.hashCode();
        int networkCountHash = networkCount.hashCode();
        NetworkLabel label = networkLabel;
        int labelHash = label == null ? 0 : label.hashCode();
        OtherUserId otherUser = this.otherUserId;
        int otherUserHash = otherUser == null ? 0 : otherUser.hashCode();
        // Folds the hashes left to right as h = h*31 + next, starting from the behaviour hash,
        // with int overflow wrapping. Two events that differ only in tourId therefore differ in
        // hash by exactly the difference of their tourId hashes, modulo wraparound.
        return (((((((((((((((((((((((((behaviourHash * 31 + channelHash) * 31 + customTypeHash) * 31 + memberCountHash) * 31 + collectionHash) * 31 + contestCategoryHash) * 31 + contestIdHash) * 31 + contestPageHash) * 31 + contestSizeHash) * 31 + contestTypeHash) * 31 + currentSizeHash) * 31 + entryFeeHash) * 31 + errorHash) * 31 + hasNetworkHash) * 31 + inBundleHash) * 31 + inviteCodeHash) * 31 + isAdminHash) * 31 + isConfirmedHash) * 31 + isMultiEntryHash) * 31 + networkCountHash) * 31 + labelHash) * 31 + otherUserHash) * 31 + prizeAmount.hashCode()) * 31 + roundId.hashCode()) * 31 + sectionId.hashCode()) * 31 + sectionSequenceNumber.hashCode()) * 31 + tourId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each label is the field's property key with a leading underscore, and a null optional
        // field prints as null.
        stringBuilder.append("LeagueCardClicked(_behaviour=");
        stringBuilder.append(behaviour);
        stringBuilder.append(", _channelUrl=");
        stringBuilder.append(channel);
        stringBuilder.append(", _channel_custom_type=");
        stringBuilder.append(channelCustomType);
        stringBuilder.append(", _channel_member_count=");
        stringBuilder.append(channelMemberCount);
        stringBuilder.append(", _collectionId=");
        stringBuilder.append(collectionId);
        stringBuilder.append(", _contestCategory=");
        stringBuilder.append(contestCategory);
        stringBuilder.append(", _contestId=");
        stringBuilder.append(contestId);
        stringBuilder.append(", _contestPage=");
        stringBuilder.append(contestPage);
        stringBuilder.append(", _contestSize=");
        stringBuilder.append(contestSize);
        stringBuilder.append(", _contestType=");
        stringBuilder.append(contestType);
        stringBuilder.append(", _currentSize=");
        stringBuilder.append(currentSize);
        stringBuilder.append(", _entryFee=");
        stringBuilder.append(entryFee);
        stringBuilder.append(", _errorMessage=");
        stringBuilder.append(errorMessage);
        stringBuilder.append(", _has_network=");
        stringBuilder.append(hasNetwork);
        stringBuilder.append(", _inBundle=");
        stringBuilder.append(inBundle);
        stringBuilder.append(", _inviteCode=");
        stringBuilder.append(inviteCode);
        stringBuilder.append(", _isAdmin=");
        stringBuilder.append(isAdmin);
        stringBuilder.append(", _isConfirmed=");
        stringBuilder.append(isConfirmed);
        stringBuilder.append(", _isMultiEntry=");
        stringBuilder.append(isMultiEntry);
        stringBuilder.append(", _network_count=");
        stringBuilder.append(networkCount);
        stringBuilder.append(", _network_label=");
        stringBuilder.append(networkLabel);
        stringBuilder.append(", _other_user_id=");
        stringBuilder.append(otherUserId);
        stringBuilder.append(", _prizeAmount=");
        stringBuilder.append(prizeAmount);
        stringBuilder.append(", _roundId=");
        stringBuilder.append(roundId);
        stringBuilder.append(", _sectionId=");
        stringBuilder.append(sectionId);
        stringBuilder.append(", _sectionSequenceNumber=");
        stringBuilder.append(sectionSequenceNumber);
        stringBuilder.append(", _tourId=");
        stringBuilder.append(tourId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
