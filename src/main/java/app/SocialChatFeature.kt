/*
 * Connects the social and chat screens to three sources: remote config flags, local preference
 * counters, and the social service reached through httpClient. The calls that change a connection
 * (follow, unFollow, blockUser, unblockUser, unblockAndFollowUser) turn the server reply into a
 * status. Whenever that status is present, they publish a ConnectionStatusMessage to the shared
 * messagePool so other subscribers can update that user. Only follow and unFollow also post a
 * RELATIONSHIP_STATUS_CHANGED feature update. The only mutable state in the class is chatVisible
 * with selectedGroupId, written together by setChatVisible and read by isNewGroupSelected, plus
 * inviteCode.
 */
package app

import com.app.dream11.chat.chatReactionMap
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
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
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.apollographql.apollo.api.Response as ApiResponse
import common.Device
import common.MessagePool
import common.PoolMessage
import o.AnalyticsFeature
import o.ChatReaction
import shared.AppHttpClient as HttpClient
import shared.AppService
import shared.ServiceProvider
import io.reactivex.Observable
import io.reactivex.Single
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import javax.inject.Inject

/**
 * Both provider and mDataProvider go to the AnalyticsFeature superclass as well as being read
 * here. The message pool is injected and shared, so anything published to it reaches every
 * subscriber of that pool.
 */
class SocialChatFeature @Inject constructor(
    provider: ServiceProvider,
    mDataProvider: IAppDataProvider,
    private val messagePool: MessagePool<PoolMessage>
) : AnalyticsFeature(mDataProvider, provider), o.SocialFeature {

    /**
     * Written only by setChatVisible, always together with selectedGroupId, and read only by
     * isNewGroupSelected.
     */
    private var chatVisible: Boolean = false
    val appDataProvider: IAppDataProvider = mDataProvider
    private val appService: AppService = provider.appService
    private val httpClient: HttpClient = provider.httpClient
    private val device: Device = mDataProvider.device
    private var selectedGroupId: String = ""
    /**
     * Required by o.SocialFeature, but nothing in this class reads it. inviteToContest takes its
     * own inviteCode parameter, which shadows this property.
     */
    override var inviteCode: String = ""

    /**
     * Built once, on first access. Each entry of chatReactionMap gets its position in iteration
     * order as the first constructor argument, so the third entry gets 2. Its key and value go in
     * the last two slots, and the two middle strings are always empty.
     */
    override val chatReactions: List<ChatReaction> by lazy {
        val list = ArrayList<ChatReaction>()
        chatReactionMap.entries.forEachIndexed { index, entry ->
            list.add(ChatReaction(index, "", "", entry.key, entry.value))
        }
        list
    }

    override fun isSelfProfile(userId: Int): Boolean {
        // If no user_id has been stored, the default 0 is used, so only a userId of 0 would then
        // count as the user's own profile.
        return userId == database.preferences.getInt("user_id", 0)
    }

    override fun hasShownLessThanTwice(): Boolean {
        // Unset reads as 0, so this stays true after zero or one incrementShownCount call and
        // turns false from the second call on.
        return database.preferences.getInt(PreferenceKeys.shownCountKey, 0) < 2
    }

    override fun incrementShownCount() {
        // Read then write, adding one per call. Starting unset, the first call stores 1 and the
        // second stores 2.
        val count = database.preferences.getInt(PreferenceKeys.shownCountKey, 0)
        database.preferences.putInt(PreferenceKeys.shownCountKey, count + 1)
    }

    fun incrementNewGroupCount() {
        // Starting unset, one call stores 1, which already makes hasShownNewGroupTagLessThanOnce
        // return false.
        val count = database.preferences.getInt(PreferenceKeys.newGroupTagCountKey, 0)
        database.preferences.putInt(PreferenceKeys.newGroupTagCountKey, count + 1)
    }

    fun hasShownNewGroupTagLessThanOnce(): Boolean {
        return database.preferences.getInt(PreferenceKeys.newGroupTagCountKey, 0) < 1
    }

    /**
     * Unlike the two counters above, it uses a literal key and is set to whatever value the caller
     * assigns rather than incremented. An unset key reads as 0.
     */
    var newGroupTagShownCount: Int
        get() = database.preferences.getInt("should_show_new_gl_tag", 0)
        set(value) {
            database.preferences.putInt("should_show_new_gl_tag", value)
        }

    override fun isTeamShareEnabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("team_share_enabled")
    }

    /**
     * Answers from a remote config flag, not from any SDK state checked here.
     */
    fun isSendbirdInitialised(): Boolean {
        return appService.fetchRemoteConfigBoolean("can_sendbird_SDKInitialised")
    }

    override fun updateConnection(connectionStatus: SocialHelper.ConnectionStatus, guuid: String): Single<ActionResult> {
        // A user already followed (FOLLOWING or BOTH) gets unfollowed, while FOLLOW or
        // NOT_CONNECTED leads to a follow. Any other status fails at once with an ErrorModel and
        // makes no network call.
        return when (connectionStatus) {
            SocialHelper.ConnectionStatus.FOLLOWING, SocialHelper.ConnectionStatus.BOTH -> unFollow(guuid)
            SocialHelper.ConnectionStatus.FOLLOW, SocialHelper.ConnectionStatus.NOT_CONNECTED -> follow(guuid)
            else -> Single.error(ErrorModel())
        }
    }

    fun updateConnectionStatus(connectionStatus: MyConnectionStatus, userGuid: String) {
        // Wraps the status and guid in a message so pool subscribers can update that one user's
        // relationship.
        messagePool.publish(ConnectionStatusMessage(ConnectionStatusChange(connectionStatus, userGuid)))
    }

    fun follow(guuid: String): Single<ActionResult> {
        // The flatMap into Single.just only builds an ActionResult. If the reply has no data or no
        // follow field, both message and status come out null and the Single still succeeds.
        return httpClient.getSocialService().follow(guuid)
            .flatMap { dataResponse ->
                val result = ActionResult()
                result.message = dataResponse.data?.follow?.responseMessage
                result.status = dataResponse.data?.follow?.status
                Single.just(result)
            }
            .doOnSuccess { result ->
                val status = result.status
                // A null status skips the pool message, but the relationship event below still
                // fires on every successful reply.
                if (status != null) {
                    updateConnectionStatus(status, guuid)
                }
                postRelationshipChangedEvent()
            }
    }

    fun unFollow(guuid: String): Single<ActionResult> {
        // Same flow as follow, reading the unFollow field instead, so a null status still posts
        // the relationship event.
        return httpClient.getSocialService().unFollow(guuid)
            .flatMap { dataResponse ->
                val result = ActionResult()
                result.message = dataResponse.data?.unFollow?.responseMessage
                result.status = dataResponse.data?.unFollow?.status
                Single.just(result)
            }
            .doOnSuccess { result ->
                val status = result.status
                if (status != null) {
                    updateConnectionStatus(status, guuid)
                }
                postRelationshipChangedEvent()
            }
    }

    /** The remote setting is_social_enabled. */
    override fun isEnabled(): Boolean = appService.fetchRemoteConfigBoolean("is_social_enabled")

    override fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data> {
        // Returns the mutation data unchanged. The status is published only when both it and
        // userGuid are non-null, and no relationship event is posted.
        return httpClient.getSocialService().block(userId)
            .doOnSuccess { data ->
                val status = data.blockV2?.status
                if (status != null && userGuid != null) {
                    updateConnectionStatus(status, userGuid)
                }
            }
    }

    override fun unblockUser(userId: Int, guuid: String): Single<ActionResult> {
        // Here the reply's fields are read directly, without the .data step used in follow. Only
        // the pool message is sent, with no feature update.
        return httpClient.getSocialService().unblock(userId)
            .flatMap { dataResponse ->
                val result = ActionResult()
                result.message = dataResponse.unblock?.message
                result.status = dataResponse.unblock?.status
                Single.just(result)
            }
            .doOnSuccess { result ->
                val status = result.status
                if (status != null) {
                    updateConnectionStatus(status, guuid)
                }
            }
    }

    override fun unblockAndFollowUser(guid: String): Single<ActionResult> {
        // The unblockAndFollow field is read without a null-safe call, unlike in unblockUser. The
        // pool message still depends on the status being non-null.
        return httpClient.getSocialService().unblockAndFollow(guid)
            .flatMap { dataResponse ->
                val result = ActionResult()
                result.message = dataResponse.unblockAndFollow.responseMessage
                result.status = dataResponse.unblockAndFollow.status
                Single.just(result)
            }
            .doOnSuccess { result ->
                val status = result.status
                if (status != null) {
                    updateConnectionStatus(status, guid)
                }
            }
    }

    /**
     * Runs the exitChannel mutation for guid and hands back the whole Apollo response, errors
     * included, without touching connection state.
     */
    override fun getChannelInfo(guid: String): Single<ApiResponse<ExitChannelMutation.Data>> {
        return httpClient.getSocialService().exitChannel(guid)
    }

    override fun getRecommendedProfiles(userId: Int, screen: ScreenEnum): Single<GetRecommendedProfileQuery.Data> {
        return httpClient.getSocialService().getRecommendedProfile(userId, screen)
    }

    override fun getGlRanks(channelUrl: String): Single<GlRanksQuery.Data> {
        return httpClient.getSocialService().getGlRanks(channelUrl)
    }

    /**
     * Reads the same remote config key as shouldShowGroupLeaderboardV3, so the two always agree.
     */
    override fun isGroupLeaderboardV3Enabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("group_leaderboard_v3")
    }

    fun isGroupChatWithBoarding(): Boolean {
        // All three checks must pass. Because && short-circuits, isOnBoarding is called only when
        // the group-chat flag is on, and the SDK flag is read only when onboarding is also false.
        return appService.fetchRemoteConfigBoolean("is_group_chat_enabled") && !isOnBoarding() &&
            appService.fetchRemoteConfigBoolean("can_sendbird_SDKInitialised")
    }

    fun getChatBackgroundImage(): String {
        return appService.fetchRemoteConfigString("chat_background_image")
    }

    override fun isDmEnabled(): Boolean {
        return isDmEnabledInConfig()
    }

    private fun isDmEnabledInConfig(): Boolean {
        return appService.fetchRemoteConfigBoolean("IS_DM_ENABLE")
    }

    /** The exit-or-block sheet's blocked flag (ExitOrBlockUserVM): no file shows what it reads, so the invitor reads as not blocked. */
    override fun getHaptikSdk(): Boolean = false

    /**
     * Thin override that forwards to getSearch.
     */
    override fun search(searchTag: SearchTag): Single<GetSearchQuery.Data> = getSearch(searchTag)

    fun getSearch(searchTag: SearchTag): Single<GetSearchQuery.Data> {
        return httpClient.getSocialService().getSearch(searchTag)
    }

    override fun getUserStatus(channelUrl: String, userId: Int): Single<GetUserStatusQuery.Data> {
        return httpClient.getSocialService().getUserStatus(channelUrl, userId)
    }

    override fun updateUserStatus(channelUrl: String, statusType: StatusType, userId: Int): Single<UpdateUserStatusMutation.Data> {
        return httpClient.getSocialService().updateUserStatus(channelUrl, statusType, userId)
    }

    override fun isGifInGroupsEnabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("is_gif_in_groups_enabled")
    }

    fun getChatBackgroundColor(): String {
        // A missing device config property becomes an empty string instead of null.
        return device.getConfigProperty(DeviceKeys.getChatBackgroundColorKey()) ?: ""
    }

    override fun getOpponentInformation(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data> {
        return httpClient.getSocialService().getOpponentInformation(userId)
    }

    override fun fetchMessageRequestCount(): Single<MessageRequestCountQuery.Data> {
        return httpClient.getSocialService().getMessageRequestCount()
    }

    /**
     * The service Single becomes an Observable that emits one item and completes, or errors.
     * rejectChannelInvitation below works the same way.
     */
    override fun acceptChannelInvitation(channelUrl: String, userGuid: String): Observable<AcceptMessageRequestMutation.Data> =
        httpClient.getSocialService().acceptMessageRequest(channelUrl, userGuid).toObservable()

    override fun rejectChannelInvitation(channelUrl: String, userGuid: String): Observable<DeclineMessageRequestMutation.Data> =
        httpClient.getSocialService().declineMessageRequest(channelUrl, userGuid).toObservable()

    override fun declineAndBlockRequest(channelUrl: String, userGuid: String): Single<DeclineAndBlockRequestMutation.Data> {
        // The service takes userGuid before channelUrl, the reverse of this method's parameter
        // order. getBlockedStatus and getUnblockedStatus swap them the same way.
        return httpClient.getSocialService().declineAndBlockRequest(userGuid, channelUrl)
    }

    fun getBlockedStatus(channelUrl: String, userGuid: String): Single<Boolean> {
        return httpClient.getSocialService().getBlockedStatus(userGuid, channelUrl)
    }

    fun getUnblockedStatus(channelUrl: String, userGuid: String): Single<Boolean> {
        return httpClient.getSocialService().getUnblockedStatus(userGuid, channelUrl)
    }

    override fun getChannelAndConnectionInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data> {
        return httpClient.getSocialService().getChannelAndConnectionInfo(userGuid)
    }

    fun getCanCreateRecurringContests(groupId: String): Single<CanCreateRecurringContestsQuery.Data> {
        return httpClient.getSocialService().canCreateRecurringContests(groupId)
    }

    fun isRecommendedProfileCardEnabled(): Boolean {
        // Read from the experiment client rather than from remote config like the other flags in
        // this class.
        return serviceProvider.experimentServices.client.getBoolean(
            "recommended_profile_card_experiment",
            "should_show_reasons_on_recommended_profile"
        )
    }

    override fun getGroupLeaderboardBannerImage(): String {
        // Any null returned by the config lookup becomes an empty string.
        return appService.fetchRemoteConfigString("group_leaderboard_banner_image") ?: ""
    }

    override fun makeGroupAdmin(userId: String, channelUrl: String): Single<MakeGroupAdminMutation.Data> {
        return httpClient.getSocialService().makeGroupAdmin(userId, channelUrl)
    }

    override fun removeAdminFromGroup(userId: String, channelUrl: String): Single<RemoveAdminFromGroupMutation.Data> {
        return httpClient.getSocialService().removeAdminFromGroup(userId, channelUrl)
    }

    /**
     * The return type is inferred as an Observable of the card query data, converted from
     * getChannelCardData's Single. getDMCardData does the same for DMs.
     */
    override fun getGroupCardData(channelUrl: String) = getChannelCardData(channelUrl).toObservable()

    override fun getDMCardData(userId: Int) = getDmChatCardData(userId).toObservable()

    fun getChannelCardData(channelUrl: String): Single<ChannelCardDataQuery.Data> {
        return httpClient.getSocialService().getChannelCardData(channelUrl)
    }

    fun getDmChatCardData(userId: Int): Single<DMChatCardDataQuery.Data> {
        return httpClient.getSocialService().getDmChatCardData(userId)
    }

    override fun isHeadToHeadDmShown(): Boolean {
        return appService.fetchRemoteConfigBoolean("show_head_to_head_dm")
    }

    // Remote config holds the timer in seconds; callers get milliseconds.
    override fun getAutoRotateTimer(): Long {
        // For example, a stored 5 returns 5000.
        return appService.fetchRemoteConfigLong("auto_rotate_timer") * 1000
    }

    override fun areChatBannersShown(): Boolean {
        return appService.fetchRemoteConfigBoolean("show_chat_banners")
    }

    override fun isChatListH2hEnabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("is_chat_list_h2h_enabled")
    }

    override fun shouldShowGroupLeaderboardV3(): Boolean {
        return appService.fetchRemoteConfigBoolean("group_leaderboard_v3")
    }

    /**
     * Forwards to isReactionsInChatEnabled, so both read the show_reactions_in_chat flag.
     */
    override fun areReactionsShownInChat(): Boolean {
        return isReactionsInChatEnabled()
    }

    fun isReactionsInChatEnabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("show_reactions_in_chat")
    }

    override fun getReactionUserDetails(userIds: List<String>): Single<ReactionUserDetailsQuery.Data> {
        return httpClient.getSocialService().getReactionUserDetails(userIds)
    }

    fun setChatVisible(chatVisible: Boolean, groupId: String) {
        // Records which group is open while chat is visible, for isNewGroupSelected to compare
        // against.
        this.chatVisible = chatVisible
        selectedGroupId = groupId
    }

    fun isNewGroupSelected(groupId: String): Boolean {
        // With chat visible on group "g1", asking about "g2" gives true and "g1" gives false.
        // While chat is hidden, the answer is always false whatever id is passed.
        return chatVisible && selectedGroupId != groupId
    }

    fun inviteToContest(groupList: List<String>, inviteCode: String?, site: String): Single<String> {
        // The third argument is always an empty list, and callers receive only the mutation's
        // message string.
        return httpClient.getSocialService()
            .inviteToContest(groupList, inviteCode, emptyList(), site)
            .map { it.inviteToContestMutation?.message }
    }

    fun getMaxGroupMemberCount(): Long {
        // Returned as stored, with no unit conversion, unlike getAutoRotateTimer.
        return appService.fetchRemoteConfigLong("max_group_member_count")
    }

    override fun isOneToOneChatDisabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("is_one_to_one_chat_disabled")
    }

    fun isStandardisedRecommendedProfileEnabled(): Boolean {
        return appService.fetchRemoteConfigBoolean("enable_standardised_recommended_profile")
    }

    // Maps the raw round status to its analytics value before tracking, off the caller's thread.
    fun trackEventWithRoundStatus(events: NewEvents) {
        // The work runs when subscribe() is called. No result or error handler is attached, so
        // callers get nothing back.
        Single.fromCallable {
            // Events without a roundStatus key skip the mapping and are tracked as they are.
            if (events.propertiesMap.containsKey("roundStatus")) {
                // A stored null becomes the string "null" here, which matches neither status and
                // so ends up as "preRoundLock".
                val roundStatus = events.propertiesMap["roundStatus"].toString()
                // The mapping ignores case: "completed" gives "matchCompleted", an IN_PROGRESS raw
                // value gives "matchInProgress", and any other value gives "preRoundLock". The new
                // value overwrites the old one under the same key.
                events.addProperty(
                    "roundStatus",
                    if (roundStatus.equals(MatchStatus.COMPLETED.rawValue, ignoreCase = true)) {
                        "matchCompleted"
                    } else if (roundStatus.equals(MatchStatus.IN_PROGRESS.rawValue, ignoreCase = true)) {
                        "matchInProgress"
                    } else {
                        "preRoundLock"
                    }
                )
            }
            // Tracked whether or not the round status was rewritten.
            trackEvent(events)
        }.subscribe()
    }

    private fun postRelationshipChangedEvent() {
        // Called only from follow and unFollow after a successful reply. It tells feature
        // listeners that a relationship changed, without saying which user.
        postFeatureUpdate(FeatureUpdate(EventType.RELATIONSHIP_STATUS_CHANGED))
    }
}
