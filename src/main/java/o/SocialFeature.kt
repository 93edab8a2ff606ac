/*
 * The interface the chat and social screens depend on. Network calls return RxJava Single or
 * Observable of GraphQL data types, while feature switches and counters are plain synchronous
 * getters. Most calls return the generated Data types directly. The exceptions are getChannelInfo,
 * which wraps its result in an Apollo Response, and the follow calls, which return ActionResult.
 * connectionStatusFor is the only member with a body: it maps updateConnection's result, so
 * implementers get it without writing it. A Single emits once or fails, while an Observable may
 * emit several times.
 */
package o

import app.ActionResult
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import io.reactivex.Observable
import io.reactivex.Single
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig

/**
 * The social feature as the chat sheets see it (GifBottomSheetPresenter, BlockUserPresenter,
 * UnblockUserPresenter, the chat window's presenters.TaggedViewEventHandler, the chat list's
 * ChatListPresenter); app.SocialChatFeature implements it.
 */
interface SocialFeature {
    /** The search tags of a kind (GetSearchQuery), e.g. the GIF sheet's quick tags. */
    fun search(searchTag: SearchTag): Single<GetSearchQuery.Data>

    /** Sends the event to the given trackers (AnalyticsFeature.trackEvent). */
    fun trackEvent(event: NewEvents, vararg trackers: EventTracker)

    /** Blocks the user (BlockMutation); the guid, when known, names the user whose status changed. */
    fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data>

    /** Follows or unfollows the user of this guid, as the current status calls for. */
    fun updateConnection(connectionStatus: SocialHelper.ConnectionStatus, guuid: String): Single<ActionResult>

    /** Unblocks the user; the result carries the message and the new connection status. */
    fun unblockUser(userId: Int, guuid: String): Single<ActionResult>

    /** Unblocks and follows the user of this guid. */
    fun unblockAndFollowUser(guid: String): Single<ActionResult>

    /**
     * Whether the user who added this one to a group is blocked (ExitOrBlockUserPresenter hands it
     * to ExitOrBlockUserVM as blocked, which picks the sheet's message).
     */
    fun getHaptikSdk(): Boolean

    /** How many message requests wait for the user's answer (MessageRequestCountQuery). */
    fun fetchMessageRequestCount(): Single<MessageRequestCountQuery.Data>

    /** How a failed request is to be shown (AnalyticsFeature.mapError). */
    fun mapError(throwable: Throwable): ErrorFeatureResponse

    /**
     * An overload for the typed event classes such as ChatListLoadedEvent, which carry their own
     * name and property map, whereas the other overload takes NewEvents.
     */
    fun trackEvent(event: TrackableEvent, vararg trackers: EventTracker)

    /** Up to limit suggested people for a screen (GetRecommendedProfileQuery), as the recommended-profile presenters ask. */
    fun getRecommendedProfiles(limit: Int, screen: ScreenEnum): Single<GetRecommendedProfileQuery.Data>

    /** The group leaderboard card of a group chat (ChannelCardDataQuery). */
    fun getGroupCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data>

    /** The head-to-head card of a one-to-one chat with this user (DMChatCardDataQuery). */
    fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data>

    /**
     * A synchronous switch returned as a plain Boolean rather than a stream, so it gives the value
     * at the time of the call.
     */
    fun isChatListH2hEnabled(): Boolean

    /**
     * A separate member from shouldShowGroupLeaderboardV3, and each is implemented on its own.
     */
    fun isGroupLeaderboardV3Enabled(): Boolean

    /** Whether the chat list shows the promotion banners. */
    fun areChatBannersShown(): Boolean

    /** The banners' auto-scroll period in milliseconds. */
    fun getAutoRotateTimer(): Long

    /**
     * A synchronous Boolean switch, read at call time.
     */
    fun isDmEnabled(): Boolean

    /** The timestamp of the last group invite link whose popup was shown. */
    var inviteCode: String

    /**
     * Returns an Observable, so subscribers receive FeatureUpdate values over time and must
     * dispose of the subscription when done.
     */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate>

    // The chat windows' members (GroupChatWindowPresenter, OneToOneChatWindowPresenter and their base).

    /** The reactions offered on a message, one per reaction key. */
    val chatReactions: List<ChatReaction>

    /** Whether messages are loaded with their reactions (they are shown in the chat). */
    fun areReactionsShownInChat(): Boolean

    /** Whether the chat input bar offers GIFs and stickers. */
    fun isGifInGroupsEnabled(): Boolean

    /**
     * A synchronous Boolean switch with no arguments.
     */
    fun isTeamShareEnabled(): Boolean

    /**
     * A separate member from isChatListH2hEnabled, which is read by the chat list.
     */
    fun isHeadToHeadDmShown(): Boolean

    /**
     * A synchronous Boolean switch with no arguments, read at call time.
     */
    fun isOneToOneChatDisabled(): Boolean

    /**
     * Read at call time, separately from isGroupLeaderboardV3Enabled.
     */
    fun shouldShowGroupLeaderboardV3(): Boolean

    /**
     * A non-null String in Kotlin, so implementations must return a value even when no image
     * applies.
     */
    fun getGroupLeaderboardBannerImage(): String

    /** Whether the group leaderboard's info sheet has been shown fewer than twice. */
    fun hasShownLessThanTwice(): Boolean

    /**
     * Takes and returns nothing; the counter it changes belongs to the implementation.
     */
    fun incrementShownCount()

    /** The user's ranks in the group's leaderboards (GlRanksQuery). */
    fun getGlRanks(channelUrl: String): Single<GlRanksQuery.Data>

    /** Whether the user, added to the group by someone, is asked to stay or leave (GetUserStatusQuery). */
    fun getUserStatus(channelUrl: String, userId: Int): Single<GetUserStatusQuery.Data>

    /**
     * Sends the chosen StatusType for this user in the channel. The user id is an Int here, while
     * the admin calls take it as a String.
     */
    fun updateUserStatus(channelUrl: String, statusType: StatusType, userId: Int): Single<UpdateUserStatusMutation.Data>

    /**
     * Both ids are Strings here, unlike the Int user ids of the status calls.
     */
    fun makeGroupAdmin(userId: String, channelUrl: String): Single<MakeGroupAdminMutation.Data>

    /**
     * The opposite of makeGroupAdmin, with the same String arguments in the same order.
     */
    fun removeAdminFromGroup(userId: String, channelUrl: String): Single<RemoveAdminFromGroupMutation.Data>

    /** The other user of a one-to-one chat: relationship, guid, head-to-head score. */
    fun getOpponentInformation(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data>

    /** Leaves the one-to-one chat with the user of this guid (ExitChannelMutation). */
    fun getChannelInfo(guid: String): Single<com.apollographql.apollo.api.Response<ExitChannelMutation.Data>>

    /** Accepts the message request of a one-to-one chat. */
    fun acceptChannelInvitation(channelUrl: String, userGuid: String): Observable<AcceptMessageRequestMutation.Data>

    /** Rejects the message request of a one-to-one chat. */
    fun rejectChannelInvitation(channelUrl: String, userGuid: String): Observable<DeclineMessageRequestMutation.Data>

    /**
     * Returns a Single, unlike accept and reject, which return an Observable.
     */
    fun declineAndBlockRequest(channelUrl: String, userGuid: String): Single<DeclineAndBlockRequestMutation.Data>

    /**
     * A synchronous lookup with a nullable result, so callers must handle a missing config.
     */
    fun getGameByWlsId(wlsId: String): GameConfig?

    fun getErrorModel(throwable: Throwable): ErrorModel

    /**
     * Takes one FeatureUpdate and returns nothing, so callers get no confirmation.
     */
    fun postFeatureUpdate(featureUpdate: FeatureUpdate)

    // The who-reacted list's members (ChatReactionListingPresenter).

    fun getUserId(): Int

    /** The users who reacted (ReactionUserDetailsQuery). */
    fun getReactionUserDetails(userIds: List<String>): Single<ReactionUserDetailsQuery.Data>

    /** The chat with the user of this guid, if any, and how the two are connected. */
    fun getChannelAndConnectionInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data>

    // The pending-request carousel's and the feed's recommended-profile members.

    /** Whether the social features (following people from the feed) are on. */
    fun isEnabled(): Boolean

    /** Follows or unfollows, as the current status calls for (updateConnection), with the status it led to. */
    fun connectionStatusFor(status: SocialHelper.ConnectionStatus, guuid: String): Single<shared.ConnectionResponse> =
        updateConnection(status, guuid).map { shared.ConnectionResponse(it) }
}
