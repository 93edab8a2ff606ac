/*
 * A test double of the social feature in which every call answers at once with fixed data. The
 * current user is 7. The opponent lookup returns guid-<id> with relation as its status, so a test
 * can change relation before the window loads. Only blockUser is logged into calls. Leaderboard
 * ranks are served only while leaderboardOn is set, and they name wlsId 1, the only id
 * getGameByWlsId resolves.
 */
package com.app.dream11.chat.ui

import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import io.reactivex.Single
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.model.GameConfig
import o.TestSocialFeature

/**
 * The social service as the chat windows' tests see it: user 8 follows back (a one-to-one chat is
 * open), user 8 added this user to the group and asks to stay or leave, and requests made are
 * kept in [calls].
 */
class WindowSocialFeature : TestSocialFeature() {
    val calls = mutableListOf<String>()
    var relation = MyConnectionStatus.FOLLOWING

    override fun getUserId() = 7

    /** The group leaderboard band is on, with the user ranked 2nd in one tour of game 1. */
    var leaderboardOn = false
    override fun shouldShowGroupLeaderboardV3() = leaderboardOn
    /**
     * Only the id "1" maps to a game config; any other id yields null.
     */
    override fun getGameByWlsId(wlsId: String) = if (wlsId == "1") GameConfig() else null
    /**
     * One band holding a single rank: 2nd and rising in tour 31 of game 1, with glCount 1.
     */
    override fun getGlRanks(channelUrl: String): Single<GlRanksQuery.Data> = Single.just(
        GlRanksQuery.Data(GlRanksQuery.GlBand(glRanks = listOf(
            GlRanksQuery.GlRank(tourId = 31, tourName = "Premier", rank = 2, rankChange = RankChange.INC, wlsId = 1,
                incentivisationEnabled = false, rsId = 4, rsStatus = null, glPotAmountInfo = null)
        ), glCount = 1))
    )

    override fun getOpponentInformation(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data> =
        Single.just(
            GetOpponentInformationForChatWindowQuery.Data(
                GetOpponentInformationForChatWindowQuery.User(userGuid = "guid-$userId", relationStatus = relation, skillScoreTotal = null, headToHeadScore = null)
            )
        )

    /**
     * Every channel reports that user 8 invited this user into team Eights, with success and
     * status both true.
     */
    override fun getUserStatus(channelUrl: String, userId: Int): Single<GetUserStatusQuery.Data> =
        Single.just(GetUserStatusQuery.Data(GetUserStatusQuery.GetUserStatus(success = true, status = true, inviterId = 8, teamName = "Eights")))

    override fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data> {
        // Records the id and guid as one string, so a test can check exactly who was blocked.
        calls.add("blockUser $userId $userGuid")
        return Single.just(BlockMutation.Data(BlockMutation.BlockV2(message = "Blocked", status = MyConnectionStatus.BLOCK)))
    }

    override fun getReactionUserDetails(userIds: List<String>): Single<ReactionUserDetailsQuery.Data> =
        Single.just(ReactionUserDetailsQuery.Data(userIds.map {
            // Each id gets guid-<id> and team name "Team <id>", with the remaining fields null.
            ReactionUserDetailsQuery.ReactionUserDetail("ReactionUserDetail", it, "guid-$it", null, "Team $it", null)
        }))
}
