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

    fun trackEvent(event: TrackableEvent, vararg trackers: EventTracker)

    /** Up to limit suggested people for a screen (GetRecommendedProfileQuery), as the recommended-profile presenters ask. */
    fun getRecommendedProfiles(limit: Int, screen: ScreenEnum): Single<GetRecommendedProfileQuery.Data>

    /** The group leaderboard card of a group chat (ChannelCardDataQuery). */
    fun getGroupCardData(channelUrl: String): unsetSystemUiFlag<ChannelCardDataQuery.Data>

    /** The head-to-head card of a one-to-one chat with this user (DMChatCardDataQuery). */
    fun getDMCardData(userId: Int): unsetSystemUiFlag<DMChatCardDataQuery.Data>

    fun isChatListH2hEnabled(): Boolean

    fun isGroupLeaderboardV3Enabled(): Boolean

    /** Whether the chat list shows the promotion banners. */
    fun areChatBannersShown(): Boolean

    /** The banners' auto-scroll period in milliseconds. */
    fun getAutoRotateTimer(): Long

    fun isDmEnabled(): Boolean

    /** The timestamp of the last group invite link whose popup was shown. */
    var inviteCode: String

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate>

    // The pending-request carousel's and the feed's recommended-profile members.

    /** Accepts the message request of a one-to-one chat. */
    fun acceptChannelInvitation(channelUrl: String, userGuid: String): Observable<AcceptMessageRequestMutation.Data>

    fun getUserId(): Int

    /** Whether the social features (following people from the feed) are on. */
    fun isEnabled(): Boolean

    /** Follows or unfollows, as the current status calls for (updateConnection), with the status it led to. */
    fun connectionStatusFor(status: SocialHelper.ConnectionStatus, guuid: String): Single<shared.ConnectionResponse> =
        updateConnection(status, guuid).map { shared.ConnectionResponse(it) }
}
