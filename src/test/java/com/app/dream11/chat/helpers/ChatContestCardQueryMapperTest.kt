/*
 * Maps a contest-share GraphQL result first to a contest model and then to the chat contest card,
 * and checks the card's match section. The game config is parsed from JSON with Gson, and its
 * string wlsId ends up as the card's integer wlsId. Date(0L) must render as an ISO-8601 UTC string
 * with milliseconds, and the match status enum is carried by its name. A null contest name becomes
 * empty.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.GameConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** A shared contest (the contest-share query) becomes the chat contest card that the chat sends. */
class ChatContestCardQueryMapperTest {
    /**
     * Builds a squad with one Flag per image source; the card takes the first element of flag, and
     * flagWithName stays empty.
     */
    private fun squad(id: Int, name: String, flags: List<String>) =
        ContestShareQuery.Squad(id = id, shortName = name, flagWithName = emptyList(), flag = flags.map { ContestShareQuery.Flag(src = it) })

    @Test
    fun sharedContestBecomesTheChatCard() {
        val contest = ContestShareQuery.Contest(
            inviteCode = "INV1", contestType = "PRIVATE", id = "77", contestCategory = ContestCategory.FREE,
            entryFee = ContestShareQuery.EntryFee(amount = 49.0), isPartnerContest = false,
            isMultipleEntry = true, isGuaranteed = false, prizeAmount = ContestShareQuery.PrizeAmount(amount = 1000.0),
            contestSize = 10, contestName = null, prizeDisplayText = "1,000", behaviour = Behaviour.DYNAMIC,
            tour = ContestShareQuery.Tour(id = 5, sharedBanner = emptyList(), name = "Test Tour"),
            match = ContestShareQuery.Match(
                id = 9, startTime = Date(0L), status = MatchStatus.NOT_STARTED, name = "A vs B",
                squads = listOf(squad(1, "AAA", listOf("a.png", "a2.png")), squad(2, "BBB", emptyList()))
            )
        )
        // wlsId is given as the JSON string "3" and is expected as the integer 3 on the card.
        val game = Gson().fromJson("""{"wlsId":"3","wlsSlug":"cricket","displayName":"Cricket"}""", GameConfig::class.java)

        // The two steps run in this order: mapToContestModel flattens the query type, then
        // mapToContestCard combines the model with the game config. Only the card's match is
        // inspected.
        val match = ChatContestCardQueryMapper.INSTANCE
            .mapToContestCard(ChatContestCardQueryMapper.INSTANCE.mapToContestModel(contest), game).match

        assertEquals("1970-01-01T00:00:00.000Z", match.startTime)
        assertEquals(3, match.wlsId)
        assertEquals("NOT_STARTED", match.matchStatus)
        // team first (first flag only), then the opposition, whose missing flag is empty
        assertEquals(listOf("AAA" to "a.png", "BBB" to ""), match.squadList.map { it.shortTeamName to it.flag })
        val info = match.contestCardMetaInfo
        // The entry fee 49.0 appears as the Double's plain string form "49.0", not as formatted
        // currency.
        assertEquals("" to "49.0", info.contestName to info.entryFeeDisplayText)
        assertEquals(1000.0, info.prizeAmount, 0.0)
        // a dynamic contest that is not guaranteed is flexible
        assertTrue(info.isFlexible)
    }
}
