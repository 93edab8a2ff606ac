/*
 * Implements SocialFeature with every flag off, every count and id zero, and every network call
 * answering with an UnsupportedOperationException error. Only event tracking and feature-update
 * posting keep any state. Single.error and Observable.error fail only when subscribed, so calling
 * one of these methods never throws by itself. The class is open, so a test subclass can replace
 * just the calls it needs.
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
import com.app.dream11.core.service.graphql.api.Social.chat.*
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import io.reactivex.subjects.PublishSubject

/**
 * A social feature for tests: each request fails unless a test overrides it, and tracked events are
 * kept in [events] (with their trackers in [trackers]).
 */
open class TestSocialFeature : SocialFeature {
    /**
     * Holds NewEvents and TrackableEvent objects together in arrival order, hence the element type
     * Any. Readers should lock on events too while another thread may still be tracking.
     */
    val events = mutableListOf<Any>()
    /**
     * Gets one entry per NewEvents call only: the trackers passed with it, possibly an empty list.
     */
    val trackers = mutableListOf<List<EventTracker>>()

    override fun search(searchTag: SearchTag): Single<GetSearchQuery.Data> = Single.error(UnsupportedOperationException())
    override fun trackEvent(event: NewEvents, vararg trackers: EventTracker) {
        // Both adds happen under one lock, so a reader holding the same lock never sees a
        // NewEvents entry without its trackers entry.
        synchronized(events) { events.add(event); this.trackers.add(trackers.toList()) }
    }
    override fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data> = Single.error(UnsupportedOperationException())
    override fun updateConnection(connectionStatus: SocialHelper.ConnectionStatus, guuid: String): Single<ActionResult> = Single.error(UnsupportedOperationException())
    override fun unblockUser(userId: Int, guuid: String): Single<ActionResult> = Single.error(UnsupportedOperationException())
    override fun unblockAndFollowUser(guid: String): Single<ActionResult> = Single.error(UnsupportedOperationException())
    override fun getHaptikSdk() = false
    override fun fetchMessageRequestCount(): Single<MessageRequestCountQuery.Data> = Single.error(UnsupportedOperationException())
    override fun getRecommendedProfiles(limit: Int, screen: ScreenEnum): Single<GetRecommendedProfileQuery.Data> = Single.error(UnsupportedOperationException())
    /**
     * Every throwable maps to a new default ErrorFeatureResponse, whatever its type or message.
     */
    override fun mapError(throwable: Throwable) = ErrorFeatureResponse()
    /**
     * TrackableEvent calls add nothing to trackers, so trackers can be shorter than events, and
     * the indices of the two lists line up only while just NewEvents have been tracked.
     */
    override fun trackEvent(event: TrackableEvent, vararg trackers: EventTracker) { synchronized(events) { events.add(event) } }
    override fun getGroupCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> = Observable.error(UnsupportedOperationException())
    override fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data> = Observable.error(UnsupportedOperationException())
    override fun isChatListH2hEnabled() = false
    override fun isGroupLeaderboardV3Enabled() = false
    override fun areChatBannersShown() = false
    override fun getAutoRotateTimer() = 0L
    override fun isDmEnabled() = false
    /**
     * Starts as an empty string; a test can reassign it.
     */
    override var inviteCode = ""
    /**
     * Never emits, completes or errors, so subscribers here receive nothing; postFeatureUpdate
     * emits on featureUpdates instead.
     */
    override fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = Observable.never()

    // The chat windows' members: settings off, each request fails unless a test overrides it.
    val featureUpdates: PublishSubject<FeatureUpdate> = PublishSubject.create()
    override val chatReactions: List<ChatReaction> = emptyList()
    override fun areReactionsShownInChat() = false
    override fun isGifInGroupsEnabled() = false
    override fun isTeamShareEnabled() = false
    override fun isHeadToHeadDmShown() = false
    override fun isOneToOneChatDisabled() = false
    override fun shouldShowGroupLeaderboardV3() = false
    override fun getGroupLeaderboardBannerImage() = ""
    /**
     * Always false, and incrementShownCount does nothing, so the answer never changes however
     * often it is called.
     */
    override fun hasShownLessThanTwice() = false
    override fun incrementShownCount() {}
    override fun getGlRanks(channelUrl: String): Single<GlRanksQuery.Data> = Single.error(UnsupportedOperationException())
    override fun getUserStatus(channelUrl: String, userId: Int): Single<GetUserStatusQuery.Data> = Single.error(UnsupportedOperationException())
    override fun updateUserStatus(channelUrl: String, statusType: StatusType, userId: Int): Single<UpdateUserStatusMutation.Data> = Single.error(UnsupportedOperationException())
    override fun makeGroupAdmin(userId: String, channelUrl: String): Single<MakeGroupAdminMutation.Data> = Single.error(UnsupportedOperationException())
    override fun removeAdminFromGroup(userId: String, channelUrl: String): Single<RemoveAdminFromGroupMutation.Data> = Single.error(UnsupportedOperationException())
    override fun getOpponentInformation(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data> = Single.error(UnsupportedOperationException())
    /**
     * Unlike the other calls, this Single carries the whole Apollo Response rather than just its
     * data, though here it still only errors.
     */
    override fun getChannelInfo(guid: String): Single<com.apollographql.apollo.api.Response<ExitChannelMutation.Data>> = Single.error(UnsupportedOperationException())
    override fun acceptChannelInvitation(channelUrl: String, userGuid: String): Observable<AcceptMessageRequestMutation.Data> = Observable.error(UnsupportedOperationException())
    override fun rejectChannelInvitation(channelUrl: String, userGuid: String): Observable<DeclineMessageRequestMutation.Data> = Observable.error(UnsupportedOperationException())
    override fun declineAndBlockRequest(channelUrl: String, userGuid: String): Single<DeclineAndBlockRequestMutation.Data> = Single.error(UnsupportedOperationException())
    /**
     * No game is ever found, whatever the id.
     */
    override fun getGameByWlsId(wlsId: String): GameConfig? = null
    /**
     * An ErrorModel passes through unchanged; any other throwable becomes a new ErrorModel built
     * from its message, which may be null.
     */
    override fun getErrorModel(throwable: Throwable) = throwable as? ErrorModel ?: ErrorModel(throwable.message)
    /**
     * A PublishSubject keeps nothing, so only those subscribed to featureUpdates at the moment of
     * posting receive the update.
     */
    override fun postFeatureUpdate(featureUpdate: FeatureUpdate) = featureUpdates.onNext(featureUpdate)
    override fun getUserId() = 0
    override fun getReactionUserDetails(userIds: List<String>): Single<ReactionUserDetailsQuery.Data> = Single.error(UnsupportedOperationException())
    override fun getChannelAndConnectionInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data> = Single.error(UnsupportedOperationException())
    /**
     * The feature as a whole reports itself disabled.
     */
    override fun isEnabled() = false
}
