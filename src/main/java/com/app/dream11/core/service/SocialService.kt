/*
 * Sends social and chat operations through SocialApi's query and mutate and returns each result as
 * a Single. Most methods pass the stream through data, which unwraps it with SocialApi.data and
 * then singleOrError. So a response without data, an unset endpoint or a failed request all fail
 * the Single. follow, unFollow and exitChannel return the whole Response, so their callers must
 * check its errors themselves.
 */
package com.app.dream11.core.service

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import io.reactivex.Single
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation

/**
 * The social and chat operations that app.SocialChatFeature sends to the social GraphQL service
 * (SocialApi, at the setting "social.graphql.url"), each answered once; the operations and their
 * arguments are those of the app's GraphQL repository.
 */
object SocialService {
    /**
     * singleOrError fails with NoSuchElementException if the stream ends empty and with
     * IllegalArgumentException if it emits more than once.
     */
    fun follow(guuid: String): Single<Response<FollowMutation.Data>> = SocialApi.mutate(FollowMutation(guuid)).singleOrError()

    fun unFollow(guuid: String): Single<Response<UnFollowMutation.Data>> = SocialApi.mutate(UnFollowMutation(guuid)).singleOrError()

    fun block(userId: Int): Single<BlockMutation.Data> = data(SocialApi.mutate(BlockMutation(userId)))

    fun unblock(userId: Int): Single<UnblockMutation.Data> = data(SocialApi.mutate(UnblockMutation(userId)))

    fun unblockAndFollow(guid: String): Single<UnblockAndFollowMutation.Data> = data(SocialApi.mutate(UnblockAndFollowMutation(guid)))

    fun exitChannel(guid: String): Single<Response<ExitChannelMutation.Data>> = SocialApi.mutate(ExitChannelMutation(guid)).singleOrError()

    /**
     * limit and screen go as optional Inputs.
     */
    fun getRecommendedProfile(limit: Int, screen: ScreenEnum): Single<GetRecommendedProfileQuery.Data> =
        data(SocialApi.query(GetRecommendedProfileQuery(Input.fromNullable(limit), Input.fromNullable(screen))))

    fun getGlRanks(channelUrl: String): Single<GlRanksQuery.Data> = data(SocialApi.query(GlRanksQuery(channelUrl)))

    fun getSearch(searchTag: SearchTag): Single<GetSearchQuery.Data> = data(SocialApi.query(GetSearchQuery(searchTag)))

    fun getOpponentInformation(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data> =
        data(SocialApi.query(GetOpponentInformationForChatWindowQuery(userId)))

    fun getMessageRequestCount(): Single<MessageRequestCountQuery.Data> = data(SocialApi.query(MessageRequestCountQuery()))

    /** The mutation takes the channel URL first. */
    fun declineAndBlockRequest(userGuid: String, channelUrl: String): Single<DeclineAndBlockRequestMutation.Data> =
        data(SocialApi.mutate(DeclineAndBlockRequestMutation(channelUrl, userGuid)))

    /** Whether the current user blocks the user of this guid (the connection status of ChannelAndConnectionInfoQuery). */
    fun getBlockedStatus(userGuid: String, channelUrl: String): Single<Boolean> =
        getChannelAndConnectionInfo(userGuid).map { it.startChat.connectionInfo == MyConnectionStatus.BLOCK }

    /**
     * Negates getBlockedStatus; a failed lookup fails this Single as well instead of giving a
     * default.
     */
    fun getUnblockedStatus(userGuid: String, channelUrl: String): Single<Boolean> =
        getBlockedStatus(userGuid, channelUrl).map { !it }

    fun getChannelAndConnectionInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data> =
        data(SocialApi.query(ChannelAndConnectionInfoQuery(userGuid)))

    fun canCreateRecurringContests(groupId: String): Single<CanCreateRecurringContestsQuery.Data> =
        data(SocialApi.query(CanCreateRecurringContestsQuery(groupId)))

    /**
     * The single user id is wrapped in a one-element list, so each call changes one member.
     */
    fun makeGroupAdmin(userId: String, channelUrl: String): Single<MakeGroupAdminMutation.Data> =
        data(SocialApi.mutate(MakeGroupAdminMutation(channelUrl, listOf(userId))))

    /**
     * Sends one user at a time, the same way as makeGroupAdmin.
     */
    fun removeAdminFromGroup(userId: String, channelUrl: String): Single<RemoveAdminFromGroupMutation.Data> =
        data(SocialApi.mutate(RemoveAdminFromGroupMutation(channelUrl, listOf(userId))))

    fun getChannelCardData(channelUrl: String): Single<ChannelCardDataQuery.Data> = data(SocialApi.query(ChannelCardDataQuery(channelUrl)))

    fun getDmChatCardData(userId: Int): Single<DMChatCardDataQuery.Data> = data(SocialApi.query(DMChatCardDataQuery(userId)))

    fun getReactionUserDetails(userIds: List<String>): Single<ReactionUserDetailsQuery.Data> =
        data(SocialApi.query(ReactionUserDetailsQuery(userIds)))

    fun getUserStatus(channelUrl: String, userId: Int): Single<GetUserStatusQuery.Data> =
        data(SocialApi.query(GetUserStatusQuery(channelUrl, userId)))

    /**
     * userId is sent as an optional Input; the channel and status are required.
     */
    fun updateUserStatus(channelUrl: String, statusType: StatusType, userId: Int): Single<UpdateUserStatusMutation.Data> =
        data(SocialApi.mutate(UpdateUserStatusMutation(channelUrl, statusType, Input.fromNullable(userId))))

    /** The invite code goes first; an absent code is sent empty. */
    fun inviteToContest(groupUrls: List<String>, inviteCode: String?, userIds: List<Int>, site: String): Single<InviteToContestMutation.Data> =
        data(SocialApi.mutate(InviteToContestMutation(inviteCode ?: "", Input.fromNullable(groupUrls), Input.fromNullable(userIds), site)))

    /**
     * The channel URL goes before the guid, in the same order as this method's parameters.
     */
    fun acceptMessageRequest(channelUrl: String, guid: String): Single<AcceptMessageRequestMutation.Data> =
        data(SocialApi.mutate(AcceptMessageRequestMutation(channelUrl, guid)))

    fun declineMessageRequest(channelUrl: String, guid: String): Single<DeclineMessageRequestMutation.Data> =
        data(SocialApi.mutate(DeclineMessageRequestMutation(channelUrl, guid)))

    /**
     * Errors from SocialApi.data, such as a missing payload, reach the subscriber as the Single's
     * error.
     */
    private fun <D> data(response: io.reactivex.Observable<Response<D>>): Single<D> = SocialApi.data(response).singleOrError()
}
