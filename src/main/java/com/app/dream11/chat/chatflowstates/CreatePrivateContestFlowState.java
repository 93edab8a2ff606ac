/*
 * Packs the match and contest details for private-contest creation into flow-state extras, and
 * reads them back through typed getters. Values come in either through the full constructor or
 * through putAllExtras, which copies a map that uses the same keys. The constructor encodes some
 * values: the match status as its raw value, the creation type as its enum name and the start time
 * as a formatted string. The getters undo those encodings. Because the keys are private, other
 * code reaches these values only through the constructors, the map or the getters.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import support.DateFormatter;
import support.DateParser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CreatePrivateContestFlowState extends FlowState {

    /**
     * Only putAllExtras reads argSlug, as an alternative key; both slug keys end up stored under
     * argWlsSlug, which getSlug reads.
     */
    private static final String argTourIdKey = "tourId";
    private static final String argRoundId = "roundId";
    private static final String argSlug = "slug";
    private static final String argWlsSlug = "wlsSlug";
    private static final String argMatchName = "matchName";
    private static final String argMatchStatus = "matchStatus";
    private static final String argStartTime = "startTime";
    private static final String argShouldSendResultBack = "should_send_result_back";
    private static final String argSource = "source";
    private static final String argChannelUrl = "channelUrl";
    private static final String argContestSize = "contestSize";
    private static final String argContestName = "contestName";
    private static final String argEntryFee = "entryFee";
    private static final String argShouldSendResultBackToRN = "should_send_result_back_to_rn";
    private static final String argShouldSendContestCardToGroup = "shouldSendContestCardToGroup";

    /**
     * Written only by putAllExtras; the constructor never sets it, so getCreateContestType
     * reflects only a copied map.
     */
    private static final String argCreateContestType = "createContestType";
    private static final String CONTEST_CREATION_TYPE = "contestCreationType";


    public static final Companion Companion = new Companion(null);

    /**
     * Puts no extras; the values are expected to arrive later through putAllExtras.
     */
    public CreatePrivateContestFlowState() {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public /* synthetic */ CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType, int mask, DefaultConstructorMarker marker) {
        // Bits 0x40 to 0x4000 cover parameters seven to fifteen in order; for example, mask 0x4000
        // alone keeps every argument but forces PRIVATE_CONTEST. The first six parameters have no
        // default, so slug, matchName and matchStatus must still be non-null.
        this(tourId, roundId, slug, matchName, matchStatus, startTime, (mask & 0x40) != 0 ? false : shouldSendResultBack,
                (mask & 0x80) != 0 ? "" : source, (mask & 0x100) != 0 ? "" : channelUrl,
                (mask & 0x200) != 0 ? null : contestSize, (mask & 0x400) != 0 ? null : contestName,
                (mask & 0x800) != 0 ? null : entryFee, (mask & 0x1000) != 0 ? false : shouldSendResultBackToRN,
                (mask & 0x2000) != 0 ? false : shouldSendContestCardToGroup,
                (mask & 0x4000) != 0 ? ContestCreationType.PRIVATE_CONTEST : contestCreationType);
    }

    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType) {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null);

        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(matchName, "matchName");
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        Intrinsics.checkNotNullParameter(contestCreationType, CONTEST_CREATION_TYPE);

        putExtra(argTourIdKey, tourId);
        putExtra(argRoundId, roundId);
        putExtra(argWlsSlug, slug);
        putExtra(argMatchName, matchName);
        putExtra(argMatchStatus, matchStatus.getRawValue());
        // A null start time is stored as null. Otherwise it becomes a string in the pattern shown,
        // which getStartTime parses back.
        putExtra(argStartTime, startTime != null ? DateFormatter.format(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null, 2) : null);
        putExtra(argShouldSendResultBack, shouldSendResultBack);
        putExtra(argSource, source);
        putExtra(argChannelUrl, channelUrl);
        putExtra(argContestSize, contestSize);
        putExtra(argContestName, contestName);
        putExtra(argEntryFee,entryFee);
        putExtra(argShouldSendResultBack, shouldSendResultBack);
        putExtra(argShouldSendResultBackToRN, shouldSendResultBackToRN);
        putExtra(argSource, source);
        putExtra(argShouldSendContestCardToGroup, (shouldSendContestCardToGroup));
        // Stored by enum name so that getContestCreationType can restore it with valueOf.
        putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
    }

    public final int getTourId() {
        // -1 is returned when no tour id is stored, which keeps an absent id apart from a real 0;
        // getRoundId does the same.
        return getInt(argTourIdKey, -1);
    }

    public final int getRoundId() {
        return getInt(argRoundId, -1);
    }

    public final String getSlug() {
        return getString(argWlsSlug);
    }

    public final String getMatchName() {
        return getString(argMatchName);
    }

    public final MatchStatus getMatchStatus() {
        // Turns the raw value stored by the constructor back into the enum through safeValueOf.
        return MatchStatus.Companion.safeValueOf(getString(argMatchStatus));
    }

    // The start time is stored either as a formatted string or as a Date.
    public final Date getStartTime() {
        Date startDate;
        // A non-empty string value is parsed back into a Date. Otherwise the raw extra is cast to
        // Date, which covers a Date copied in through putAllExtras and a missing value.
        Boolean isfromString = getString(argStartTime, "").length() > 0;
        if (isfromString) {
            startDate = DateParser.parse(getString(argStartTime));
        } else {
            startDate = (Date) getExtra(argStartTime);
        }
        return startDate;
    }

    public final String getChannelUrl() {
        return getString(argChannelUrl);
    }

    public final int getContestSize() {
        // Defaults to 0 when absent, unlike the -1 fallback used for the ids.
        return getInt(argContestSize, 0);
    }

    public final String getContestName() {
        return getString(argContestName);
    }

    public final String getCreateContestType() {
        return getString(argCreateContestType);
    }

    public final Double getEntryFee(){
        // Stays null when no entry fee was given, rather than defaulting to 0.
        return getExtra(argEntryFee) != null ? (Double) getExtra(argEntryFee) : null;
    }
    public final boolean getShouldResultToBeSentBackToRN(){
        return getBoolean(argShouldSendResultBackToRN);
    }

    public final boolean getShouldResultToBeSentBack() {
        return getBoolean(argShouldSendResultBack);
    }

    public final String getSource() {
        return getString(argSource);
    }
    public final boolean getShouldSendContestCardToGroup() {
        return getBoolean(argShouldSendContestCardToGroup);
    }

    public final ContestCreationType getContestCreationType(){
        String contestCreationType = getString(CONTEST_CREATION_TYPE);
        // Returns PRIVATE_CONTEST when no type is stored; a stored string that is not a
        // ContestCreationType name makes valueOf throw IllegalArgumentException.
        return contestCreationType != null ? ContestCreationType.valueOf(contestCreationType) : ContestCreationType.PRIVATE_CONTEST;
    }

    @Override
    public void putAllExtras(Map<String, Serializable> args) {
        Intrinsics.checkNotNullParameter(args, "args");
        super.putAllExtras(args);
        putExtra(argTourIdKey, args.get(argTourIdKey));
        putExtra(argRoundId, args.get(argRoundId));
        if(args.containsKey(argWlsSlug)) {
            putExtra(argWlsSlug, args.get(argWlsSlug));
        }
        // Runs after the argWlsSlug copy, so when the map has both keys, the value under argSlug
        // wins.
        if(args.containsKey(argSlug)) {
            putExtra(argWlsSlug, args.get(argSlug));
        }
        putExtra(argMatchName, args.get(argMatchName));
        putExtra(argMatchStatus, args.get(argMatchStatus));
        putExtra(argStartTime, args.get(argStartTime));
        putExtra(argShouldSendResultBack, args.get(argShouldSendResultBack));
        putExtra(argSource, args.get(argSource));
        putExtra(argChannelUrl, args.get(argChannelUrl));
        putExtra(argContestSize, args.get(argContestSize));
        putExtra(argContestName, args.get(argContestName));
        putExtra(argEntryFee,args.get(argEntryFee));
        putExtra(argShouldSendResultBackToRN, args.get(argShouldSendResultBackToRN));
        putExtra(argCreateContestType, args.get(argCreateContestType));
        if(args.containsKey(argEntryFee) && args.get(argEntryFee) != null) {
            putExtra(argEntryFee, args.get(argEntryFee));
        }
        // The creation type is re-put only when the map has it, and it must be an enum name for
        // getContestCreationType to parse it.
        if(args.containsKey(CONTEST_CREATION_TYPE)) {
            putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
