/*
 * Converts contest data between three shapes. mapToContestModel turns a ContestShareQuery.Contest
 * result into a ContestModel with its tour, match and squads, and mapToContestCard turns a
 * ContestModel plus a GameConfig into the ChatContestCard shown in chat. The output of the first
 * fits the input of the second. The mapper holds no state, and callers reach it through INSTANCE
 * because the constructor is private.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;

import common.DateTimeHelper;
import kotlin.collections.CollectionsKt;

/**
 * A mapper which maps graphql query to rest modules
 */
public final class ChatContestCardQueryMapper {
    public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

    private ChatContestCardQueryMapper() {
    }

    /**
     * Reads the contest's tour, match, start time, entry fee, prize amount and contest category
     * without null checks, so these must be present; a missing squad list, id, name or prize text
     * falls back to -1 or empty strings instead.
     */
    public final ChatContestCard mapToContestCard(ContestModel contestItem,
            GameConfig gameConfig) {
        ChatContestCardTour chatContestCardTour = new ChatContestCardTour(
                contestItem.getTour().getTourId(),
                contestItem.getTour().getTourName());
        ArrayList<SquadModel> squads = contestItem.getMatch().getSquads();
        // The first squad is the team side and the last is the opposition. With a single squad,
        // both sides get that same squad. With a null or empty list, both sides get id -1 and
        // empty name and flag.
        SquadModel teamSquadModel = squads != null ? CollectionsKt.firstOrNull(squads) : null;
        ArrayList<SquadModel> oppositionSquads = contestItem.getMatch().getSquads();
        SquadModel oppositionSquadModel = oppositionSquads != null ? CollectionsKt.lastOrNull(oppositionSquads) : null;
        ChatContestCardSquad teamSquad = new ChatContestCardSquad(teamSquadModel != null ? teamSquadModel.getId() : -1,
                teamSquadModel != null && teamSquadModel.getShortName() != null ? teamSquadModel.getShortName() : "",
                teamSquadModel != null && teamSquadModel.getFlag() != null ? teamSquadModel.getFlag() : ""
        );
        ChatContestCardSquad oppositionSquad = new ChatContestCardSquad(oppositionSquadModel != null ? oppositionSquadModel.getId() : -1,
                oppositionSquadModel != null && oppositionSquadModel.getShortName() != null ? oppositionSquadModel.getShortName() : "",
                oppositionSquadModel != null && oppositionSquadModel.getFlag() != null ? oppositionSquadModel.getFlag() : ""
        );

        // The entry fee amount is passed twice, once as a number and once as String.valueOf text.
        // The final flag is true only for DYNAMIC behaviour on a contest that is not guaranteed,
        // so DYNAMIC and guaranteed gives false.
        ChatContestCardMetaInfo chatContestCardMetaInfo = new ChatContestCardMetaInfo(
                contestItem.getId() != null ? contestItem.getId() : "",
                contestItem.getInviteCode(),
                contestItem.getContestName() != null ? contestItem.getContestName() : "",
                contestItem.getEntryFee().getAmount(),
                contestItem.getPrizeDisplayText() != null ? contestItem.getPrizeDisplayText() : "",
                contestItem.getContestSize(),
                String.valueOf(contestItem.getEntryFee().getAmount()),
                contestItem.getContestType(),
                contestItem.getContestCategory().getRawValue(),
                contestItem.isMultipleEntry(),
                contestItem.isGuaranteed(),
                contestItem.getPrizeAmount().getAmount(),
                contestItem.getBehaviour() == Behaviour.DYNAMIC && !contestItem.isGuaranteed()
        );

        // Formats the start time with milliseconds and a literal Z suffix, for example
        // 2020-01-05T14:30:00.000Z.
        String startTimeString = DateTimeHelper.format(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                contestItem.getMatch().getStartTime().getTime()
        );

        // The GameConfig WLS id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. The squad list keeps team-then-opposition order.
        return new ChatContestCard(
                new ChatContestCardMatch(
                        startTimeString,
                        chatContestCardTour,
                        gameConfig.getWLSSlug(),
                        Integer.parseInt(gameConfig.getWlsId()),
                        gameConfig.getDisplayName(),
                        contestItem.getMatch().getId(),
                        CollectionsKt.listOf(teamSquad, oppositionSquad),
                        chatContestCardMetaInfo,
                        contestItem.getMatch().getStatus()
                )
        );
    }

    /**
     * Dereferences the query's tour, match, squad list, entry fee and prize amount directly, so
     * each must be non-null.
     */
    public final ContestModel mapToContestModel(ContestShareQuery.Contest contestItem) {
        Tours tours = new Tours();
        tours.setTourId(contestItem.getTour().getId());
        tours.setTourName(contestItem.getTour().getName());

        MatchModel matchModel = new MatchModel(
                contestItem.getMatch().getId(),
                contestItem.getMatch().getStartTime(),
                contestItem.getMatch().getStatus(),
                contestItem.getMatch().getName()
        );
        ArrayList<SquadModel> squads = new ArrayList<>();
        // Squad order is kept, so mapToContestCard still reads the first squad as the team and the
        // last as the opposition.
        for (ContestShareQuery.Squad squad : contestItem.getMatch().getSquads()) {
            // Only the src of the first flag is kept; an empty flag list gives a null flag.
            ContestShareQuery.Flag flag = CollectionsKt.firstOrNull(squad.getFlag());
            squads.add(new SquadModel(squad.getId(), squad.getShortName(), flag != null ? flag.getSrc() : null));
        }
        // Squads are attached after construction because the constructor call above takes no
        // squads.
        matchModel.setSquads(squads);

        return new ContestModel(
                contestItem.getInviteCode(),
                contestItem.getContestType(),
                contestItem.getId(),
                contestItem.getContestCategory(),
                new EntryFeeModel(contestItem.getEntryFee().getAmount()),
                contestItem.isPartnerContest(),
                contestItem.isMultipleEntry(),
                contestItem.isGuaranteed(),
                new PrizeAmountModel(contestItem.getPrizeAmount().getAmount()),
                contestItem.getContestSize(),
                contestItem.getContestName(),
                contestItem.getPrizeDisplayText(),
                tours,
                contestItem.getBehaviour(),
                matchModel
        );
    }

}
