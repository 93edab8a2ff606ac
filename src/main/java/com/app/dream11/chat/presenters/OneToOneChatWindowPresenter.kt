/*
 * Runs the one-to-one chat window: it builds the page view model, loads the channel whose URL
 * comes from the flow state, and decides what the bottom area shows from the channel's membership
 * state plus the opponent relationship fetched from the social feature. Once the channel is ready,
 * onChannelReady starts message loading, mute lookup and fetchRelationShipStatus, which feeds
 * handleUI. Accept, reject, block, unblock, menu and H2H actions call feature services and then
 * either refetch through refreshUi or post view events. The shared state is the cached channel,
 * connectionStatus, userGuid and the isDataRefreshing guard. The two feature-update subscriptions
 * opened in getVM are disposed only in onDestroy.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import shared.ActionViewEvent
import shared.ApiError
import shared.AppFeature
import shared.BlockUserResultCallback
import shared.ChannelUrlParam
import shared.DeepLinkingFeature
import shared.H2HClickedEvent
import shared.LeagueListingFeature
import shared.LinkPreviewFeature
import shared.OpponentScoreParam
import shared.OpponentUserIdParam
import shared.PopupMenuItem
import shared.ProfileFeature
import shared.ReactBridgeFeature
import shared.ReactEvent
import shared.ReactNativeEventBridge
import shared.ResourceProvider
import shared.ResourceUtils
import shared.SelfScoreParam
import shared.SocialFeature
import shared.ViewEvent
import shared.getChatMuteEndTimeString
import shared.runSafely

/**
 * Presenter for a direct-message window; it also serves as the toolbar handler and the H2H banner
 * callback, and those view models receive this instance.
 */
internal class OneToOneChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    val profileFeature: ProfileFeature,
    resourceProvider: ResourceProvider,
    reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<OneToOneChatVM>(chatFeature, linkPreviewFeature, deepLinkingFeature, leagueListingFeature, appFeature, socialFeature, resourceProvider, reactBridgeFeature), ChatToolbarVM.Handler, H2hBannerVm.H2HInteraction {
    /**
     * Last relationship status fetched for the opponent; the error path of fetchRelationShipStatus
     * falls back to it to redraw the bottom area.
     */
    var connectionStatus: MyConnectionStatus? = null
        private set
    /**
     * Opponent guid from the last successful relationship fetch; the accept, reject, block,
     * unblock and exit calls need it, and until it arrives they send an empty string or skip the
     * call.
     */
    var userGuid: String? = null
        private set
    /**
     * Channel cached from getChannelObservable and channel events; most UI decisions are no-ops
     * while it is null.
     */
    private var oneToOneChatChannel: IOneToOneChatChannel? = null
    /**
     * Mute details cached by showUserMuteInfoUI so that handleUI can redraw the muted bar without
     * another request.
     */
    private var userMuteInfo: MuteInfo? = null
    /**
     * Kept outside compositeDisposable and disposed explicitly in onDestroy.
     */
    private var socialFeatureUpdate: Disposable? = null
    private var profileFeatureUpdate: Disposable? = null
    /**
     * True from subscription until the relationship fetch emits or fails, so overlapping refreshes
     * are dropped rather than queued.
     */
    private var isDataRefreshing = false

    fun getOneToOneChatChannel(): IOneToOneChatChannel? = oneToOneChatChannel

    /**
     * Keeps the presenter's copy and the page view model's copy of the channel in step; every
     * channel change should go through here.
     */
    private fun setOneToOneChatChannel(oneToOneChatChannel: IOneToOneChatChannel?) {
        this.oneToOneChatChannel = oneToOneChatChannel
        pageVM.oneToOneChatChannel = this.oneToOneChatChannel
    }

    /**
     * Falls back to an empty string before the channel loads, so the formatted strings below show
     * no name instead of failing.
     */
    fun getOpponentName(): String {
        return this.oneToOneChatChannel?.channelName ?: ""
    }

    fun getUserMuteInfo(): MuteInfo? = userMuteInfo

    fun setUserMuteInfo(userMuteInfo: MuteInfo?) {
        this.userMuteInfo = userMuteInfo
    }

    /**
     * A successful block closes the page, errors are surfaced, and connection-status updates are
     * ignored.
     */
    val blockUserResultCallback: BlockUserResultCallback = object : BlockUserResultCallback {
        override fun onSuccess(message: String) {
            finishPage()
        }

        override fun onError(error: ApiError) {
            postError(error)
        }

        override fun onConnectionStatusUpdate(status: MyConnectionStatus) {}
    }

    /**
     * Builds the view model tree. The input bar is enabled only while the channel is ready and the
     * connection is up; combineLatest emits nothing until both sources have emitted at least once.
     */
    override fun getVM(): OneToOneChatVM {
        val baseChatWindowVM = BaseChatWindowVM(this, this)
        return OneToOneChatVM(
            baseChatWindowVM,
            ChatToolbarVM(
                "",
                "",
                "",
                chatRetentionIconVisibility(),
                this,
                getShowMenuBar()
            ),
            ChatWindowInputBarVM(
                socialFeature.isGifInGroupsEnabled(),
                Observable.combineLatest(
                    baseChatWindowVM.isChannelReady.asObservable(),
                    baseChatWindowVM.isConnectedWithSendbird.asObservable(),
                    BiFunction<Boolean, Boolean, Boolean> { isReady, isConnected -> isReady && isConnected }
                ),
                this,
                this
            ),
            H2hBannerVm(
                resourceProvider,
                this,
                socialFeature.isHeadToHeadDmShown()
            ),
            socialFeature.isOneToOneChatDisabled()
        ).also {
            // Sending a message request from another screen triggers a relationship refetch, so
            // the bottom bar leaves its request state.
            profileFeatureUpdate = profileFeature.subscribeFeatureUpdate()
                .subscribe { featureUpdate ->
                    if (featureUpdate.eventType == EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT)
                        refreshUi()
                }
            // A relationship change anywhere in the app triggers the same refetch.
            socialFeatureUpdate = socialFeature.subscribeFeatureUpdate()
                .subscribe { featureUpdate ->
                    if (featureUpdate.eventType == EventType.RELATIONSHIP_STATUS_CHANGED)
                        refreshUi()
                }
        }
    }

    private fun finishPage() {
        postDataViewEvent(ViewEvent(8, null))
    }

    /**
     * The map step stores the channel before it reaches the base presenter, so onChannelReady and
     * the helpers below already see it.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getOneOnChannelById(this.channelUrl).map { iOneToOneChatChannel ->
            setOneToOneChatChannel(iOneToOneChatChannel)
            iOneToOneChatChannel
        }

    /**
     * Hard cast: the flow state must be a BaseChatFlowState, or any read of the URL throws
     * ClassCastException.
     */
    private val channelUrl: String get() = (flowState as BaseChatFlowState).getChatUrl()

    override fun onChannelError(e: Throwable) {
        postError(linkPreviewFeature.mapError(e))
    }

    /**
     * Order matters: connection and message setup come first, then the mute lookup and the
     * relationship fetch, which both redraw the bottom area. pushHideProgress is false here, so
     * this first fetch leaves the progress bar alone.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(chatChannel, windowVM)
        observeTypingEvents(chatChannel)
        subscribeForChannelEvent()
        loadUserMutedInfo()
        oneToOneChatChannel?.let {
            // A missing opponent gives -1, which fetchRelationShipStatus treats as nothing to
            // fetch.
            fetchRelationShipStatus(it.getOpponent()?.getDream11UserId() ?: -1, oneToOneChatChannel!!, pushHideProgress = false)
        }
        updateEllipseVisiblity()
    }

    /**
     * Asks for mute details only when the channel says the user is muted and joined; the request
     * runs on the io scheduler and its result is handled on the main thread.
     */
    fun loadUserMutedInfo() {
        oneToOneChatChannel?.let { channel ->
            if (channel.isUserMuted && channel.amInJoinedState()) {
                this.compositeDisposable.add(channel.currentUserMuteInfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        showUserMuteInfoUI(response)
                    }, { e ->
                        onUserMuteInfoFailure(e)
                    }))
            }
        }
    }

    /**
     * Only ErrorModel failures reach the user; any other throwable is dropped and the bottom area
     * stays as it was.
     */
    fun onUserMuteInfoFailure(t: Throwable) {
        if (t is ErrorModel) postError(t.let { socialFeature.mapError(it) })
    }

    /**
     * Emits the menu-visibility event only once a channel exists; isMenuVisible decides the value.
     */
    fun updateEllipseVisiblity() {
        oneToOneChatChannel?.let {
            postDataViewEvent(ViewEvent(UPDATE_ELLIPSES_VISIBILITY, isMenuVisible()))
        }
    }

    private fun hasUserBlockedOpponent(relationshipStatus: MyConnectionStatus) =
        relationshipStatus == MyConnectionStatus.BLOCK

    private fun isUserBlockedByOpponent(relationshipStatus: MyConnectionStatus?) =
        relationshipStatus == MyConnectionStatus.BLOCKED_BY

    fun handleUI(
        chatChannel: IOneToOneChatChannel,
        relationshipStatus: MyConnectionStatus
    ) {
        // Refreshed first because the menu items depend on the channel and on connectionStatus,
        // which the caller has just updated.
        updateEllipseVisiblity()
        when {
            chatChannel.isUserMuted && this.userMuteInfo != null -> {
                showUserMuteInfoUI(this.userMuteInfo)
            }
            hasUserBlockedOpponent(relationshipStatus) -> {
                val oneToOneChatBottomInfo = OneToOneChatBottomInfo(
                    resourceProvider.getString(R.string.unblock_title, getOpponentName()),
                    resourceProvider.getColor(R.color.white),
                    resourceProvider.getString(R.string.UNBLOCK_AND_FOLLOW),
                    resourceProvider.getColor(R.color.white),
                    {
                        unblockAndFollow()
                    },
                    resourceProvider.getColor(R.color.colorPrimary)
                )
                showBottomInfoBar(oneToOneChatBottomInfo)
            }
            isUserBlockedByOpponent(relationshipStatus) -> {
                val oneToOneChatBottomInfo = OneToOneChatBottomInfo(
                    resourceProvider.getString(R.string.user_has_blocked_you, getOpponentName()),
                    resourceProvider.getColor(R.color.white),
                    null,
                    null,
                    null,
                    resourceProvider.getColor(R.color.colorPrimary)
                )
                showBottomInfoBar(oneToOneChatBottomInfo)
            }
            // Only this state shows the accept, reject and block panel; reject and block open a
            // confirmation dialog before anything is sent.
            isUserInInvitedState(chatChannel) ->
                showAcceptanceInfo(
                    OneToOneChatAcceptanceVM(
                        {
                            showRejectInvitationConfirmationDialog()
                        },
                        {
                            acceptChannelInvitation()
                        },
                        {
                            showBlockUserConfirmationDialog()
                        },
                        resourceProvider.getString(R.string.accept_invitation_message, getOpponentName())
                    ))
            isOpponentInvitedState(chatChannel) -> {
                val oneToOneChatBottomInfo = OneToOneChatBottomInfo(
                    resourceProvider.getString(R.string.you_have_sent_invitation, getOpponentName()),
                    resourceProvider.getColor(R.color.white),
                    null,
                    null,
                    null,
                    resourceProvider.getColor(R.color.colorPrimary)
                )
                showBottomInfoBar(oneToOneChatBottomInfo)
            }
            // Both ghost-channel states get the same offer to send a new request through
            // openBottomRequestForm.
            hasOpponentRejectedInvitation(chatChannel) || haveBothUnfollowedEachOther(chatChannel) -> {
                val oneToOneChatBottomInfo = OneToOneChatBottomInfo(
                    resourceProvider.getString(R.string.you_are_no_longer_friends, getOpponentName()),
                    resourceProvider.getColor(R.color.app_secondary_text),
                    resourceProvider.getString(R.string.SEND_REQUEST),
                    resourceProvider.getColor(R.color.app_secondary_text),
                    openBottomRequestForm,
                    resourceProvider.getColor(R.color.app_page_bg_color_secondary)
                )
                showBottomInfoBar(oneToOneChatBottomInfo)
            }
            hasUserRejectedInvitation(chatChannel) -> {
                val oneToOneChatBottomInfo = OneToOneChatBottomInfo(
                    resourceProvider.getString(R.string.you_have_rejected_the_invite, getOpponentName()),
                    resourceProvider.getColor(R.color.app_secondary_text),
                    resourceProvider.getString(R.string.SEND_REQUEST),
                    resourceProvider.getColor(R.color.app_secondary_text),
                    openBottomRequestForm,
                    resourceProvider.getColor(R.color.app_page_bg_color_secondary)
                )
                showBottomInfoBar(oneToOneChatBottomInfo)
            }
            // When no earlier branch matches, the input bar appears only if both sides are joined
            // in a DM; anything else hides the whole bottom area.
            isChannelOpenForChatting(chatChannel) -> showInputBar()
            else -> disableBottom()
        }
    }

    /**
     * The state checks below combine the channel kind (DM or ghost) with each side's joined or
     * invited membership; the ghost variants describe a rejected or lapsed connection.
     */
    private fun isChannelOpenForChatting(chatChannel: IOneToOneChatChannel) =
        chatChannel.isDM && chatChannel.amInJoinedState() && chatChannel.isOpponentInJoinedState()

    private fun isUserInInvitedState(chatChannel: IOneToOneChatChannel) =
        chatChannel.isDM && chatChannel.isOpponentInJoinedState() && chatChannel.amInInvitedState()

    private fun isOpponentInvitedState(chatChannel: IOneToOneChatChannel) =
        chatChannel.isDM && chatChannel.amInJoinedState() && chatChannel.isOpponentInInvitedState()

    private fun hasOpponentRejectedInvitation(chatChannel: IOneToOneChatChannel) =
        chatChannel.isGhostChannel && chatChannel.amInJoinedState() && chatChannel.isOpponentInInvitedState()

    private fun hasUserRejectedInvitation(chatChannel: IOneToOneChatChannel) =
        chatChannel.isGhostChannel && chatChannel.isOpponentInJoinedState() && chatChannel.amInInvitedState()

    private fun haveBothUnfollowedEachOther(chatChannel: IOneToOneChatChannel) =
        chatChannel.isGhostChannel && chatChannel.amInInvitedState() && chatChannel.isOpponentInInvitedState()

    /**
     * Each show* helper sets all four visibility flags, so exactly one bottom element is visible;
     * disableBottom clears all of them.
     */
    private fun showBottomInfoBar(bottomInfo: OneToOneChatBottomInfo) {
        pageVM.bottomCTA.set(bottomInfo)

        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(true)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showAcceptanceInfo(bottomAcceptanceVM: OneToOneChatAcceptanceVM) {
        pageVM.oneToOneChatAcceptanceVM.set(bottomAcceptanceVM)
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(true)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showInputBar() {
        pageVM.shouldShowChatInputbar.set(true)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showBottomStateLoader() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(true)
    }

    /**
     * Refreshes the channel, then fetches opponent information, and redraws the bottom area from
     * the returned relationship. Ids of zero or less, such as the -1 fallback used by callers, do
     * nothing at all, and nor does a call while another refresh is running. The loader replaces
     * the bottom area as soon as the refresh is subscribed.
     */
    fun fetchRelationShipStatus(dream11UserId: Int, chatChannel: IOneToOneChatChannel, pushHideProgress: Boolean = true) {
        if(isDataRefreshing) return
        // A null pageVM ends the call before any request is made.
        val baseChatWindowVM = pageVM ?: return

        if (dream11UserId > 0) {
            this.compositeDisposable.add(chatChannel.refresh().doOnSubscribe {
                isDataRefreshing = true
                showBottomStateLoader()
            }.flatMap { socialFeature.getOpponentInformation(dream11UserId).toObservable() }
                .doOnNext {
                    // Cleared on both success and error, so the next event can start a fresh
                    // fetch.
                    isDataRefreshing = false
                }.doOnError {
                    isDataRefreshing = false
                }
                .subscribe({ data ->
                    val opponentInformation = data.user
                    // With no relationship in the response, connectionStatus, userGuid and the
                    // bottom area keep their previous values. The bottom state loader shown on
                    // subscribe also stays up.
                    if (opponentInformation.relationStatus != null) {
                        this.connectionStatus = opponentInformation.relationStatus
                        this.userGuid = opponentInformation.userGuid
                        // Fields are updated before handleUI because the menu visibility it
                        // recomputes reads connectionStatus.
                        handleUI(chatChannel, opponentInformation.relationStatus)
                        updateH2HData(baseChatWindowVM as OneToOneChatVM, opponentInformation.headToHeadScore)
                        if (pushHideProgress) {
                            showHideProgressBar(false)
                        }
                    }
                }) { error ->
                    connectionStatus?.let { handleUI(chatChannel, it) } ?: disableBottom()
                    postError(socialFeature.mapError(error))
                    if (pushHideProgress) {
                        showHideProgressBar(false)
                    }
                })
        }
    }

    /**
     * Fills the banner from the query result; a missing score object shows 0 to 0. The whole
     * method does nothing when the H2H DM feature is off.
     */
    fun updateH2HData(
        oneToOneChatVM: OneToOneChatVM,
        headToHeadScore: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?
    ) {
        if (!socialFeature.isHeadToHeadDmShown()) {
            //if H2H is not allowed on this entity then simply return. Nothing to do.
            return
        }
        oneToOneChatVM.h2hBannerVm.opponentTeamName.set(getOpponentName())
        oneToOneChatVM.h2hBannerVm.selfTeamName.set(resourceProvider.getString(R.string.you))
        oneToOneChatVM.h2hBannerVm.opponentScore.set(headToHeadScore?.opponent ?: 0)
        oneToOneChatVM.h2hBannerVm.selfScore.set(headToHeadScore?.self ?: 0)
        oneToOneChatVM.h2hBannerVm.refreshData()
    }

    /**
     * Null and empty URLs both count as no picture.
     */
    fun hasProfilePic(profileUrl: String?): Boolean {
        return profileUrl != null && !profileUrl.isEmpty()
    }

    /**
     * Safe cast: any other flow state type yields null.
     */
    fun getContestIdFlowState(): String? {
        return (flowState as? OneToOneChatFlowState)?.getContestId()
    }

    /**
     * Defaults to showing the menu bar when the flow state is not a OneToOneChatFlowState.
     */
    fun getShowMenuBar():Boolean{
        return (flowState as? OneToOneChatFlowState)?.getShouldShowMenuBar() ?: true
    }

    /**
     * Unlike the two getters above this is a hard cast, so the flow state must be a
     * OneToOneChatFlowState when getVM and onBackPressed run.
     */
    fun chatRetentionIconVisibility(): Boolean {
        return (flowState as OneToOneChatFlowState).showMinimizeButton()
    }

    /**
     * Maps the same states as handleUI to analytics labels, but checks the open-chat state before
     * the invitation states and ignores muting. It returns an empty string when the status or
     * channel is unknown or no state matches.
     */
    fun getUserStatus(
        oneToOneChatChannel: IOneToOneChatChannel?,
        relationshipStatus: MyConnectionStatus?
    ): String {
        if (relationshipStatus == null || oneToOneChatChannel == null) return ""

        return when {
            hasUserBlockedOpponent(relationshipStatus) -> "blocked_other_user"
            isUserBlockedByOpponent(relationshipStatus) -> "got_blocked"
            isChannelOpenForChatting(oneToOneChatChannel) -> "normal"
            isUserInInvitedState(oneToOneChatChannel) -> "request_received"
            isOpponentInvitedState(oneToOneChatChannel) -> "request_pending"
            hasOpponentRejectedInvitation(oneToOneChatChannel) || haveBothUnfollowedEachOther(
                oneToOneChatChannel
            ) -> "send_follow"
            hasUserRejectedInvitation(oneToOneChatChannel) -> "send_friends"
            else -> ""
        }
    }

    /**
     * The two tracking calls run first, even when no channel is cached. The profile lookup runs
     * alongside the accept request and only serves the follow-click event, with an empty type on
     * failure.
     */
    fun acceptChannelInvitation() {
        chatEventHelper.trackMessageRequestInteractedEvent("accept")
        val action = this.oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1

        compositeDisposable.add(profileFeature.getUserProfile(action, false).subscribe(
            {
                val name = (it.data.userType?.name) ?: ""
                chatEventHelper.trackFollowButtonClickedEvent(name)
            }, {
                chatEventHelper.trackFollowButtonClickedEvent("")
            }))

        val channel = this.oneToOneChatChannel ?: run { return }
        // After a successful accept, mute info and the relationship are reloaded so the bottom
        // area moves from the acceptance panel to the new state. The posted event type differs
        // from the one the subscription in getVM listens for, so it does not start a second
        // refresh here.
        compositeDisposable.add(socialFeature.acceptChannelInvitation(channel.getChannelUrl(), userGuid ?: "")
            .doOnSubscribe { showHideProgressBar(true) }
            .doOnError { showHideProgressBar(false) }
            .doOnNext {
                showHideProgressBar(false)
                loadUserMutedInfo()
                fetchRelationShipStatus(
                    channel.getOpponent()
                        ?.getDream11UserId() ?: -1, channel
                )
                socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_ACCEPTED))
            }
            .subscribe({ }, { error -> postError(socialFeature.mapError(error)) }))
    }

    /**
     * Same lookup as in acceptChannelInvitation, but the caller gets the type name, or an empty
     * string when it is missing or the request fails.
     */
    private fun getUserType(gurdId: Int, cb: (String) -> Unit) {
        compositeDisposable.add(profileFeature.getUserProfile(gurdId, false).subscribe(
            {
                cb(
                    (it.data.userType?.name) ?: ""
                )
            }) {
            cb("")
        })
    }

    /**
     * Ids that are not numeric are ignored.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        userId.toIntOrNull()?.let {
            openUserFullProfile(it)
        }
    }

    /**
     * The confirmation event is tracked before the channel check. On success the page closes and
     * other screens are told that the request was rejected.
     */
    fun rejectChannelInvitation() {
        sendRequestConfirmationPopUpEventEvent("yes", "reject_message")
        val channel = this.oneToOneChatChannel ?: run { return }
        socialFeature.rejectChannelInvitation(channel.getChannelUrl(), userGuid ?: "")
            .doOnSubscribe { showHideProgressBar(true) }.doOnError { showHideProgressBar(false) }
            .doOnNext { showHideProgressBar(false) }.subscribe({
                finishPage()
                socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_REJECTED))
            }, { error -> postError(socialFeature.mapError(error)) })
    }

    /**
     * Like rejection, but the call is a single converted to an observable, and on success the
     * React Native side gets a block notification with an empty map before the feature update is
     * posted.
     */
    fun rejectAndBlockOpponent() {
        sendRequestConfirmationPopUpEventEvent("yes", "block_message")
        val channel = this.oneToOneChatChannel ?: run { return }
        socialFeature.declineAndBlockRequest(channel.getChannelUrl(), userGuid ?: "").toObservable()
            .doOnSubscribe { showHideProgressBar(true) }.doOnError { showHideProgressBar(false) }
            .doOnNext { showHideProgressBar(false) }.subscribe({
                finishPage()
                ReactNativeEventBridge.sendEvent(
                    ReactEvent("CHAT_REQUEST_BLOCK_SUCCESSFULLY"),
                    ReactNativeEventBridge.EventPayload.MapPayload(WritableNativeMap())
                )
                socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED))
            }, { error -> postError(socialFeature.mapError(error)) })
    }

    private fun showRejectInvitationConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("reject")
        postDataViewEvent(ViewEvent(202, null))
    }

    private fun showBlockUserConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("block")
        postDataViewEvent(ViewEvent(201, null))
    }

    fun disableBottom() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
    }

    /**
     * Maps the flow-state screen name to an entry label: "profile" gives
     * "profile_chat_bottom_bar", "startdm" gives "startdm_chat_bottom_bar", and anything else
     * gives "chat_bottom_bar". Before navigating, it registers for the React Native
     * MessageSentSuccessfully event; resolving that promise refreshes the UI and rejecting it does
     * nothing. The request-form flow state carries the opponent id (-1 when unknown) and the
     * channel url, member count, operator flag and channel type as extras.
     */
    private val openBottomRequestForm: () -> Unit = {
        val screenNameFromFlowState = getScreenNameFromFlowState()
        val sendingEntryName = when(screenNameFromFlowState){
            "profile" -> {
                "profile_chat_bottom_bar"
            }
            "startdm" -> {
                "startdm_chat_bottom_bar"
            }
            else -> {
                "chat_bottom_bar"
            }
        }
        chatEventHelper.sendMessageCTAClickedEvent(connectionStatus, getScreenNameFromFlowState())
        // Refresh once the request form reports that the message was sent
        ReactNativeEventBridge.sendEvent(ReactEvent("MessageSentSuccessfully"),  PromiseImpl(Callback {
            refreshUi()
        }, Callback {
        }))
        val chatFlowState = MessageRequestFormFlowstate(
            oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1,
            getScreenNameFromFlowState(),
            sendingEntryName)
        chatFlowState.also { it.putExtra("extra_channel_url", oneToOneChatChannel?.channelUrl) }
            .also { it.putExtra("extra_channel_member_count", oneToOneChatChannel?.memberCount) }
        chatFlowState.also { it.putExtra("extra_is_admin", oneToOneChatChannel?.isUserOperator) }
            .also { it.putExtra("extra_channel_type", oneToOneChatChannel?.channelType) }
        postDataViewEvent(ChatNavigationEvent(7, chatFlowState))
    }

    /**
     * Used as the action of the mute bar; opens the community guidelines URL and tracks the
     * source.
     */
    private val communityGuidineListener: () -> Unit = {
        postDataViewEvent(ViewEvent(20, chatFeature.getCommunityGuidelinesUrl()))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceFromFlowState())
    }

    /**
     * Acts only on a muted user with an end time above zero; a null or zero end time leaves both
     * the cache and the UI unchanged. The end time is formatted by getChatMuteEndTimeString into
     * the message.
     */
    fun showUserMuteInfoUI(userMuteInfo: MuteInfo?) {
        if (userMuteInfo != null && userMuteInfo.isUserMuted && (userMuteInfo.endTime ?: 0L) > 0L) {
            this.userMuteInfo = userMuteInfo
            oneToOneChatChannel?.let {
                val oneToOneChatBottomInfo = OneToOneChatBottomInfo(
                    resourceProvider.getString(
                        R.string.you_have_been_muted,
                        getChatMuteEndTimeString(
                            userMuteInfo.endTime ?: 0L
                        )
                    ),
                    resourceProvider.getColor(2131099894),
                    resourceProvider.getString(R.string.UNMUTE_INFO),
                    resourceProvider.getColor(2131099894),
                    communityGuidineListener,
                    resourceProvider.getColor(R.color.colorSecondary)
                )
                showBottomInfoBar(oneToOneChatBottomInfo)
            }

        }
    }

    /**
     * Events for any other channel type are ignored. Updates and channel switches replace the
     * cached channel and refetch the relationship; a MUTE event replaces it and reloads only the
     * mute state.
     */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        if (channel is IOneToOneChatChannel) {
            when (event) {
                ChannelEvent.UPDATE, ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
                    setOneToOneChatChannel(channel)
                    fetchRelationShipStatus(
                        channel.getOpponent()?.getDream11UserId() ?: -1,
                        channel
                    )
                }
                ChannelEvent.MUTE -> {
                    setOneToOneChatChannel(channel)
                    loadUserMutedInfo()
                }
                else -> {}
            }
        }
    }

    /**
     * Sending is allowed exactly when the input bar is the visible bottom element.
     */
    override fun canUserSendMessage(): Boolean {
        return pageVM.shouldShowChatInputbar.get()
    }

    fun sendRequestConfirmationPopUpEventEvent(selection: String, confirmationType: String) {
        chatEventHelper.trackMessageRequestConfirmationPopUpEvent(
            selection,
            confirmationType,
            getSourceNameFromFlowState()
        )
    }

    /**
     * Example: both joined in a DM with push enabled gives mute, exit and block, three items. A
     * user who is only invited and has been blocked by the opponent gets just block. The mute
     * item's label and icon flip with isPushEnabled.
     */
    fun getMenuItems(
        channel: IOneToOneChatChannel,
        connectionStatus: MyConnectionStatus?
    ): MutableList<PopupMenuItem> {
        val popupItems = mutableListOf<PopupMenuItem>()
        if (channel.amInJoinedState() && channel.isOpponentInJoinedState() && channel.isDM) {
            if (channel.isPushEnabled) {
                popupItems.add(
                    PopupMenuItem(
                        MUTE_NOTIFICATION,
                        resourceProvider.getString(R.string.menu_mute_noti),
                        R.drawable.ic_vector_alarm, pageVM, this
                    )
                )
            } else {
                popupItems.add(
                    PopupMenuItem(
                        MUTE_NOTIFICATION,
                        resourceProvider.getString(R.string.menu_unmute_noti),
                        R.drawable.ic_vector_alarm_silent, pageVM, this
                    )
                )
            }
        }
        if (channel.amInJoinedState()) {
            popupItems.add(
                PopupMenuItem(
                    EXIT_CHAT,
                    resourceProvider.getString(R.string.menu_exit_chat),
                    R.drawable.ic_door_exit, pageVM, this
                )
            )
        }

        if (channel.amInJoinedState() || hasUserRejectedInvitation(channel) || isUserBlockedByOpponent(
                connectionStatus
            )
        ) {
            popupItems.add(
                PopupMenuItem(
                    BLOCK,
                    resourceProvider.getString(R.string.menu_block),
                    R.drawable.d11_ic_block_user__24, pageVM, this
                )
            )
        }

        return popupItems
    }

    /**
     * Handles only items whose tag is a OneToOneChatVM, after the base class has seen the click.
     * Mute toggles the push preference to the opposite of its current value and reports the new
     * value to analytics first; exit and block open bottom sheets.
     */
    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        super.onPopupItemClick(popupMenu)
        if (popupMenu.tag is OneToOneChatVM) {
            when (popupMenu.itemId) {
                MUTE_NOTIFICATION -> {
                    oneToOneChatChannel?.let { iOneToOneChatChannel ->
                        chatEventHelper.sendMuteEvent(!iOneToOneChatChannel.isPushEnabled)
                        iOneToOneChatChannel.setPushPreference(!iOneToOneChatChannel.isPushEnabled)
                            .subscribe({ }, { error -> postError(socialFeature.mapError(error)) })
                    }
                }
                EXIT_CHAT -> {
                    chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
                    postViewEvent(ActionViewEvent(SHOW_EXIT_CHAT_BOTTOMSHEET, null))
                }
                BLOCK -> postViewEvent(ActionViewEvent(SHOW_BLOCK_USER_BOTTOMSHEET, null))
            }
        }
    }

    /**
     * Does nothing until userGuid is known. The request runs on the io scheduler and the result is
     * handled on the main thread; on success the leave event is tracked and a page event is
     * posted.
     */
    fun exitChat() {
        sendRequestConfirmationPopUpEventEvent("yes", "exit_chat")
        this.userGuid?.let { guid ->
            socialFeature.getChannelInfo(guid).toObservable()
                .doOnNext { showHideProgressBar(false) }.doOnError { showHideProgressBar(false) }
                .doOnSubscribe { showHideProgressBar(true) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        chatEventHelper.sendGroupParticipantLeftEvent()
                        postDataViewEvent(ViewEvent(33, null))
                    }, { error -> postError(error.message) })
        }
    }

    /**
     * Sends an empty guid when none is known; on success the relationship is refetched so the
     * blocked bar is replaced.
     */
    fun unblockAndFollow() {
        this.compositeDisposable.add(profileFeature.unblockAndFollow(userGuid ?: "")
            .doOnError { showHideProgressBar(false) }.doOnSubscribe { showHideProgressBar(true) }
            .doOnNext { showHideProgressBar(false) }.subscribe(
                {
                    this.refreshUi()
                },
                { error ->
                    postError(socialFeature.mapError(error))
                }))
    }

    /**
     * Reuses fetchRelationShipStatus, so it is skipped while a refresh runs or when the opponent
     * id is unknown.
     */
    private fun refreshUi(){
        oneToOneChatChannel?.let {
            fetchRelationShipStatus(it.getOpponent()?.getDream11UserId() ?: -1, it)
        }
    }

    /**
     * Publishes the retention update and the close event first, then resolves the minimise promise
     * only when the flow state asks for it, and finally resets the minimise flag for the next
     * opening.
     */
    fun onBackPressed() {
        publishFeatureUpdateForThumbnailRetention(getChatRetentionType())
        chatEventHelper.trackChatClosedEvent(
            getChatCloseSelection(),
            getNumberOfMessagesSent(),
            getChatOpenedTimestamp(),
            getSourceNameFromFlowState(),
            getUserStatus(oneToOneChatChannel, connectionStatus)
        )
        ((flowState as? OneToOneChatFlowState)?.getShouldResolveMinimizePromise()?.let { shouldResolvePromise ->
            if (shouldResolvePromise) {
                resolveMinimizePromise(isChatMinimiseClicked())
            }
        })
        setChatMinimiseClicked(false)
    }

    /**
     * The feature-update subscriptions are not in compositeDisposable, so they must be disposed
     * here as well as in the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileFeatureUpdate?.let { it.dispose() }
        socialFeatureUpdate?.let { it.dispose() }
    }

    fun onMoreOptionClicked() {
        oneToOneChatChannel?.let {
            postDataViewEvent(
                ViewEvent(
                    10,
                    getMenuItems(
                        it,
                        connectionStatus
                    )
                )
            )
        }
    }

    /**
     * Null when there is no current user; the opponent's name comes first and the user's team name
     * second.
     */
    override fun getFormattedContestName(): String? {
        return getUser()?.let {
            formatContestName(getSanitizedString(getOpponentName()), getSanitizedString(it.teamName), ResourceUtils.getInteger(2131427389))
        }
    }

    /**
     * Each name is cut to (limit - 4) / 2 characters, the 4 matching the " vs " separator.
     * Example: limit 24 gives 10, so "Thunderbolts XI" and "Ace" become "Thunderbol vs Ace". The
     * limit must be at least 4, since a negative end index makes substring throw. Trimming after
     * the cut can shorten a part further.
     */
    fun formatContestName(
        team1FullName: String,
        team2FullName: String,
        contestNameCharLimit: Int
    ): String {
        val middlePartCharacterPerContestName = (contestNameCharLimit - 4) / 2
        val contestCode1ToShow =
            team1FullName.substring(0, middlePartCharacterPerContestName.coerceAtMost(team1FullName.length))
        val contestCode2ToShow =
            team2FullName.substring(0, middlePartCharacterPerContestName.coerceAtMost(team2FullName.length))

        return "${contestCode1ToShow.trim()} vs ${contestCode2ToShow.trim()}"
    }

    /**
     * Marks the close as a minimise so that onBackPressed resolves the promise with true.
     */
    override fun onMinimizeClick() {
        setChatMinimiseClicked(true)
        postDataViewEvent(ViewEvent(204, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    /**
     * Posts only when the retention icon is shown and a channel is cached; the channel URL,
     * profile URL, "DM" and the retention type go into the update.
     */
    private fun publishFeatureUpdateForThumbnailRetention(chatRetentionType: Int) {
        if (this.chatRetentionIconVisibility()) {
            val channel = this.oneToOneChatChannel ?: run {
                return
            }
            this.socialFeature.postFeatureUpdate(
                ChatSelectedFeatureUpdate(
                    channel.getChannelUrl(),
                    channel.getChannelProfileUrl(),
                    "DM",
                    chatRetentionType
                )
            )
        }
    }

    /**
     * Opens the opponent's full profile; does nothing without a cached channel or opponent.
     */
    override fun onToolBarClick() {
        oneToOneChatChannel?.let {
            val opponent = it.getOpponent() ?: run {
                return
            }
            openUserFullProfile(opponent.getDream11UserId())
        }
    }

    override fun onBackClicked() {
        postDataViewEvent(ViewEvent(33, null))
    }

    /**
     * Before the channel loads this returns true; afterwards the menu needs both the flow-state
     * flag (default true) and at least one item from getMenuItems for the current status.
     */
    fun isMenuVisible(): Boolean {
        oneToOneChatChannel?.let{
            return ((flowState as? OneToOneChatFlowState)?.getShouldShowMenuBar() ?: true) && getMenuItems(it, connectionStatus).isNotEmpty()
        }
        return true
    }

    /**
     * Tracking runs inside runSafely, so a failure there does not stop navigation. The opponent id
     * falls back to -1 when unknown. The scores, the opponent name and the channel URL are then
     * posted to the view in a map.
     */
    override fun onH2HClicked(
        selfUserScore: Int,
        opponentUserScore: Int,
        selfTeamName: String,
        opponentTeamName: String
    ) {
        runSafely {
            val h2hClickedEvent = H2HClickedEvent(
                ChannelUrlParam(channelUrl),
                OpponentUserIdParam(oneToOneChatChannel?.getOpponent()?.getDream11UserId()?.toLong() ?: -1L),
                OpponentScoreParam(opponentUserScore),
                SelfScoreParam(selfUserScore)
            )
            socialFeature.trackEvent(h2hClickedEvent)
        }

        val params = mapOf(
            "selfUserScore" to selfUserScore,
            "oppUserScore" to opponentUserScore,
            "oppUserName" to opponentTeamName,
            "channelUrl" to this.channelUrl
        )
        postDataViewEvent(ViewEvent(40, params))
    }

    override fun getSourceNameForEvents(): String? = "dm_chat_window"

    /**
     * MUTE_NOTIFICATION, EXIT_CHAT and BLOCK are popup item ids. The other three are event ids:
     * UPDATE_ELLIPSES_VISIBILITY goes to the view in a ViewEvent, and the two bottom-sheet ids go
     * out in an ActionViewEvent.
     */
    companion object {
        const val MUTE_NOTIFICATION = 1
        const val EXIT_CHAT = 2
        const val BLOCK = 3
        const val UPDATE_ELLIPSES_VISIBILITY = 5
        const val SHOW_EXIT_CHAT_BOTTOMSHEET = 7
        const val SHOW_BLOCK_USER_BOTTOMSHEET = 8
    }

}
