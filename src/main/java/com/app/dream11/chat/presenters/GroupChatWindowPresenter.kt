/*
 * Runs a group chat window: it builds the page view model, reacts when the group channel loads or
 * fails, and then drives the leaderboard band, mute state, the exit/continue invite prompt, admin
 * actions and navigation. getVM builds the GroupChatVM; the base presenter obtains the channel
 * from getChannelObservable and calls onChannelReady or onChannelError. onChannelReady stores
 * groupChatChannel, whose setter mirrors it into pageVM, and most later actions read that field
 * and do nothing while it is null. Asynchronous calls are added to compositeDisposable, run on the
 * io scheduler and deliver on the main thread. Screen changes and dialogs are requested by posting
 * DataViewEvent or ChatNavigationEvent values with integer codes that the view interprets.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import com.app.dream11.chat.chatflowstates.GroupShareFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import com.app.dream11.myprofile.miniprofile.MiniProfileBottomSheetFlowState
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.AppFeature
import common.DataViewEvent
import common.DeepLinkingFeature
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.MessageAttachment
import common.PopupMenuItem
import common.PromiseKey
import common.PromiseRegistry
import common.ReactBridgeFeature
import common.ResourceProvider
import common.SocialFeature
import common.TaggedViewEventHandler
import common.ViewEvent
import common.formatAmount
import common.formatUnixTo12HourTimeWithDate
import common.runTask
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.Observable

/**
 * The presenter implements the chat, exit/continue, leaderboard and rank-row handler interfaces,
 * so it passes itself as the handler to each view model it creates.
 */
class GroupChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    resourceProvider: ResourceProvider,
    reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<GroupChatVM>(
    chatFeature,
    linkPreviewFeature,
    deepLinkingFeature,
    leagueListingFeature,
    appFeature,
    socialFeature,
    resourceProvider,
    reactBridgeFeature
),
    GroupChatVM.Handler,
    ExitOrContinueGroupHandler,
    GroupLeaderboardVM.GroupLeaderboardInteraction,
    UserGlRankVm.Handler {

    /**
     * The window VM is built first because the input bar's enabled stream is derived from its
     * isChannelReady and connection flags. combineLatest emits only after both flags have emitted
     * once, and then true only when both are true: ready true and connected false gives false. The
     * menubar flag defaults to true when flowState is not a GroupChatFlowState.
     */
    override fun getVM(): GroupChatVM {
        val windowVM = BaseChatWindowVM(this, this)
        val inputBarVm = ChatWindowInputBarVM(
            socialFeature.isGifInGroupsEnabled(),
            Observable.combineLatest(
                windowVM.isChannelReady.asObservable(),
                windowVM.isConnectedWithSendbird.asObservable()
            ) { isReady: Boolean, isConnected: Boolean -> isReady && isConnected },
            this,
            this
        )
        val groupLeaderboardVm = GroupLeaderboardVM(resourceProvider, this)
        return GroupChatVM(
            this,
            windowVM,
            chatRetentionIconVisibility(),
            inputBarVm,
            groupLeaderboardVm,
            (flowState as? GroupChatFlowState)?.shouldShowMenubar ?: true,
            resourceProvider
        )
    }

    /**
     * Every assignment, null included, is copied into pageVM.groupChatChannel, so the page VM
     * always sees the same channel as the presenter.
     */
    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            field = value
            pageVM.groupChatChannel = field
        }

    /**
     * One-shot flag for onBandScrolled; nothing shown resets it, so the scroll event is tracked at
     * most once per presenter.
     */
    var glBandScrolled = false
    /**
     * Passed to each UserGlRankVm and used as the threshold for the view-all row: a glCount of 5
     * is above 3, so a view-all item is appended, while a glCount of 3 is not.
     */
    val GL_MAX_ITEMS_GROUP_LEADERBOARD = 3

    /**
     * Forwards tagged view events to socialFeature.trackEvent under EventTracker.IXTELIN;
     * onUserGlRankSuccess reuses it for the leaderboard menu icon.
     */
    private val mTaggedViewEventHandler =
        TaggedViewEventHandler { event: NewEvents ->
            socialFeature.trackEvent(event, EventTracker.IXTELIN)
        }

    /**
     * The ranks request is skipped entirely when isGroupLeaderBoardEnable rejects the channel's
     * participant count, so the band keeps whatever visibility it already had.
     */
    private fun loadUserGlRank(groupId: String, channel: IChatChannel) {
        if (!isGroupLeaderBoardEnable(channel.getParticipantCount())) {
            return
        }
        compositeDisposable.add(
            socialFeature.getGlRanks(groupId).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data -> onUserGlRankSuccess(data) },
                    { onUserGlRankError() }
                )
        )
    }

    /**
     * A failed ranks request hides the entry band; there is no retry.
     */
    private fun onUserGlRankError() {
        pageVM.groupLeaderboardVM.getLeaderboardEntryPointBandVisibility().set(false)
    }

    /**
     * Runs in a fixed order: the info-sheet check, then the band rows, then band visibility and
     * its tracking handler. The final event 41 is posted whether or not the band has ranks.
     */
    fun onUserGlRankSuccess(data: GlRanksQuery.Data) {
        startGroupLeaderboardInfoSheet()
        setGroupLeaderBoardData(data)
        pageVM.groupLeaderboardVM.getLeaderboardEntryPointBandVisibility().set(true)
        pageVM.groupLeaderboardVM.getTaggedViewEventHandler().set(
            TaggedViewEventHandler { event: NewEvents ->
                socialFeature.trackEvent(event, EventTracker.IXTELIN)
            }
        )
        // without ranks in the band, the leaderboard is reached from the menu icon
        if (data.glBand?.glRanks.isNullOrEmpty() && shouldShowGlEntryPoint()) {
            pageVM?.shouldShowGlMenuIcon?.set(true)
            pageVM?.taggedViewEventHandler?.set(mTaggedViewEventHandler)
            pageVM?.glIxtelinTag?.set(resourceProvider.getString(2131886723))
        }
        postDataViewEvent(DataViewEvent(41, null))
    }

    /**
     * The shown count is incremented before the event is posted, so the next hasShownLessThanTwice
     * check already includes this showing. When the channel is not set yet, an empty url is sent.
     */
    fun startGroupLeaderboardInfoSheet() {
        if (socialFeature.hasShownLessThanTwice()) {
            socialFeature.incrementShownCount()
            postDataViewEvent(DataViewEvent(43, groupChatChannel?.getChannelUrl() ?: ""))
        }
    }

    /**
     * Adds nothing when glBand or glRanks is null. A null glCount is treated as 0, which produces
     * one empty-state row instead of rank rows. Otherwise every rank becomes TYPE_SINGLE_ITEM when
     * glCount is 1, or TYPE_ITEM when it is not. Example: glCount 5 with 3 ranks gives three
     * TYPE_ITEM rows plus a view-all row for 5.
     */
    private fun setGroupLeaderBoardData(data: GlRanksQuery.Data) {
        val glRanks = data.glBand?.glRanks ?: return
        val glCount = data.glBand?.glCount ?: 0
        if (glCount == 0) {
            showGroupLeaderBoardEmptyState(glRanks)
            return
        }
        glRanks.forEachIndexed { index, rank ->
            val itemVm = if (glCount == 1) {
                UserGlRankVm(
                    this,
                    resourceProvider,
                    UserGlRankVm.TYPE.TYPE_SINGLE_ITEM,
                    glRanks.size,
                    GL_MAX_ITEMS_GROUP_LEADERBOARD,
                    index
                )
            } else {
                UserGlRankVm(
                    this,
                    resourceProvider,
                    UserGlRankVm.TYPE.TYPE_ITEM,
                    glRanks.size,
                    GL_MAX_ITEMS_GROUP_LEADERBOARD,
                    index
                )
            }
            addLeaderboardItem(rank, itemVm, index)
        }
        // The view-all decision uses glCount, the server total, not the number of ranks received.
        val shouldShowViewAll = glCount > GL_MAX_ITEMS_GROUP_LEADERBOARD
        if (shouldShowViewAll) {
            showViewAll(glCount)
        }
        // Tracking receives the number of ranks actually returned, which can be less than glCount.
        runTask {
            chatEventHelper.trackGlBandLoaded(glRanks.size, shouldShowViewAll)
        }
    }

    /**
     * A rank whose wlsId has no GameConfig is dropped without a row, while the other rows keep
     * their original index. With ranks at indexes 0, 1 and 2 and the middle game unknown, rows are
     * added for positions 0 and 2, so the background shapes are chosen for those positions.
     */
    private fun addLeaderboardItem(rank: GlRanksQuery.GlRank, itemVm: UserGlRankVm, position: Int) {
        val game: GameConfig = socialFeature.getGameByWlsId(rank.wlsId.toString()) ?: return
        val glPotStatus = getGlPotStatus(
            rank.rsStatus,
            rank.glPotAmountInfo?.amountWon?.amount,
            rank.glPotAmountInfo?.currentPot?.amount
        )
        val glPotWinning = getGlPotWinning(
            rank.rsStatus,
            rank.glPotAmountInfo?.amountWon?.amount,
            rank.glPotAmountInfo?.currentPot?.amount
        )
        val glBandIcon = getGlBandIcon(
            rank.rsStatus,
            rank.glPotAmountInfo?.amountWon?.amount
        )
        itemVm.data = rank
        itemVm.backgroundShape = itemVm.getBackgroundResource(position)
        itemVm.tourName = itemVm.getTourName(rank.rank, rank.tourName)
        itemVm.rank = itemVm.getRank(rank.rank)
        itemVm.sportIcon = game.getIconImage()
        itemVm.rankArrowVisibility = itemVm.getRankArrowVisibility(rank.rankChange)
        itemVm.rankArrow = itemVm.getRankArrow(rank.rankChange)
        itemVm.rankArrowColor = itemVm.getArrowColor()
        // The incentive area needs the rank's incentivisation flag plus at least one of the pot
        // texts. The status line is shown whenever status text exists, regardless of that flag.
        itemVm.showIncentivisation =
            rank.incentivisationEnabled && (glPotStatus != null || glPotWinning != null)
        itemVm.potStatusVisibility = !glPotStatus.isNullOrEmpty()
        // The winnings amount needs both the incentivisation flag and a winnings text.
        itemVm.showWinningsPot = rank.incentivisationEnabled && glPotWinning != null
        itemVm.glPotDesc = glPotStatus
        itemVm.glPotAmount = glPotWinning
        itemVm.glBandIcon = glBandIcon
        pageVM.groupLeaderboardVM.addLeaderboardItem(itemVm)
    }

    /**
     * The earn icon is used only for COMPLETED with a positive amountWon. A null amount counts as
     * 0.0, so COMPLETED with no amount gets the pot icon.
     */
    private fun getGlBandIcon(status: GlRsStatus?, amountWon: Double?): Int =
        if (status == GlRsStatus.COMPLETED && (amountWon ?: 0.0) > 0.0) {
            R.drawable.earn
        } else {
            R.drawable.gl_pot_icon
        }

    private fun getGlPotWinning(status: GlRsStatus?, amountWon: Double?, currentPot: Double?): String? =
        when (status) {
            GlRsStatus.COMPLETED -> {
                val amount = amountWon ?: 0.0
                if (amount > 0.0) {
                    "\u20b9" + formatAmount(amount)
                } else {
                    resourceProvider.getString(2131886728)
                }
            }

            GlRsStatus.LIVE -> {
                val amount = currentPot ?: 0.0
                if (amount > 0.0) {
                    "\u20b9" + formatAmount(amount)
                } else {
                    null
                }
            }

            else -> null
        }

    /**
     * COMPLETED returns text only for a positive amountWon; COMPLETED with zero falls through to
     * null and never reaches the pot branch. Any status other than COMPLETED, including null,
     * returns the pot text when currentPot is positive. Example: status null with currentPot 200.0
     * gives status text but no winnings, because getGlPotWinning only shows a pot for LIVE.
     */
    private fun getGlPotStatus(status: GlRsStatus?, amountWon: Double?, currentPot: Double?): String? {
        if (status == GlRsStatus.COMPLETED) {
            if ((amountWon ?: 0.0) > 0.0) {
                return resourceProvider.getString(2131886730)
            }
        } else if ((currentPot ?: 0.0) > 0.0) {
            return resourceProvider.getString(2131886729)
        }
        return null
    }

    /**
     * The view-all row carries the total count in the size argument and position 0.
     */
    private fun showViewAll(totalCount: Int) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_VIEW_ALL,
                totalCount,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0
            )
        )
    }

    /**
     * The empty-state row is a single item that carries the number of ranks received.
     */
    private fun showGroupLeaderBoardEmptyState(glRanks: List<GlRanksQuery.GlRank>) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_EMPTY,
                glRanks.size,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0
            )
        )
    }

    /**
     * The group channel stream is widened to IChatChannel with an identity map so it matches the
     * base presenter's type; the explicit Function fixes RxJava's map type parameters.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(getChannelUrl())
            .map(Function<IGroupChatChannel, IChatChannel> { it })

    /**
     * A hard cast: this throws ClassCastException if flowState is not a BaseChatFlowState.
     * openShare, push settings and the ranks load all depend on it.
     */
    fun getChannelUrl(): String = (flowState as BaseChatFlowState).chatUrl

    /**
     * Unlike the as? reads elsewhere, this casts hard, so flowState must be a GroupChatFlowState
     * when getVM or publishFeatureUpdateForThumbnailRetention runs.
     */
    fun chatRetentionIconVisibility(): Boolean =
        (flowState as GroupChatFlowState).showMinimizeButton()

    /**
     * A resource-not-found status posts event 33, the same event that onBackClicked posts. Any
     * other error is surfaced, and the leaderboard deeplink flag is cleared so a deeplink open is
     * not attempted later.
     */
    override fun onChannelError(e: Throwable?) {
        val exception = linkPreviewFeature.mapError(e)
        if (exception.statusCode == chatFeature.getResourceNotFoundErrorCode()) {
            //group not found
            postDataViewEvent(DataViewEvent(33, null))
        } else {
            postError(exception)
            setGroupLeaderBoardDeeplink(false)
        }
    }

    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        // The channel is stored first because loadUserMutedInfo and later handlers read
        // groupChatChannel. The hard cast assumes the base presenter supplies a group channel.
        groupChatChannel = chatChannel as IGroupChatChannel
        (pageVM as GroupChatVM).isUserMemberOfGroup.set(
            groupChatChannel?.hasUserJoinedThisGroup() ?: false
        )
        (pageVM as GroupChatVM).isGroupFrozen.set(chatChannel.isGroupFrozen())
        // Mute info and ranks load before the membership check, so they are requested for
        // non-members as well.
        loadUserMutedInfo()
        loadUserGlRank(getChannelUrl(), chatChannel)
        // A user who is not a member has the open tracked with source "exited_group", the spinner
        // hidden and the window closed via event 33. None of the message, typing or event
        // subscriptions start in that case.
        if (!chatChannel.hasUserJoinedThisGroup()) {
            chatEventHelper
                .trackChatOpenedEvent(
                    sourceNameFromFlowState,
                    false,
                    hasProfilePic(chatChannel.getChannelProfileUrl()),
                    getContestIdFlowState(),
                    "exited_group"
                )
            showHideProgressBar(false)
            //Just close chat window
            postDataViewEvent(DataViewEvent(33, null))
        } else {
            getUserStatus(chatChannel)
            updateUnreadCount(chatChannel, windowVM)
            subscribeForConnectionEvents(windowVM)
            loadInitialMessages(chatChannel, windowVM)
            observeTypingEvents(chatChannel)
            subscribeForChannelEvent()
            // The deeplinked leaderboard opens only when flowState holds a tourId; the -1 default
            // means none was given.
            if (isGroupLeaderBoardDeeplink()) {
                val tourId = flowState.getInt("tourId", -1)
                if (tourId != -1)
                    openGroupLeaderboard(
                        source = "system_message",
                        tourId = tourId,
                        userId = null,
                        username = null,
                        rankChange = null,
                        selection = "deeplink",
                        numberOfEntries = 0,
                        rsId = null
                    )
            }
        }
        // Operator tracking runs for members and non-members alike.
        if (chatChannel.isUserOperator()) {
            trackAutomaticContestEvent()
        }
    }

    fun trackAutomaticContestEvent() {
        chatEventHelper.trackAutomaticContestEvent()
    }

    /**
     * The menu list is rebuilt on each click, so the push item reflects the channel's current
     * setting.
     */
    fun onMoreOptionClicked() {
        val optionList = menuItems
        postDataViewEvent(DataViewEvent(10, optionList))
    }

    /**
     * Built on every read. It starts as [13 share, 5 details]. If a channel is set, the push item
     * 6 is inserted at index 1, giving [13, 6, 5], and the add-participants item 24 then goes to
     * index 0, giving [24, 13, 6, 5]. Without a channel the result is [24, 13, 5].
     */
    private val menuItems: List<PopupMenuItem>
        get() {
            val optionList = mutableListOf(
                PopupMenuItem(
                    13,
                    resourceProvider.getString(2131886775),
                    R.drawable.ic_link,
                    null,
                    this
                ),
                PopupMenuItem(
                    5,
                    resourceProvider.getString(2131887746),
                    R.drawable.ic_account_group,
                    null,
                    this
                )
            )
            groupChatChannel?.let { it ->
                val pushSettingsTitle =
                    if (!it.isPushEnabled()) {
                        resourceProvider.getString(2131887710)
                    } else {
                        resourceProvider.getString(2131887281)
                    }

                val pushSettingsIcon =
                    if (!it.isPushEnabled()) {
                        R.drawable.ic_vector_alarm_silent
                    } else {
                        R.drawable.ic_vector_alarm
                    }

                optionList.add(
                    1,
                    PopupMenuItem(
                        6,
                        pushSettingsTitle,
                        pushSettingsIcon,
                        null,
                        this
                    )
                )
            }
            optionList.add(
                0,
                PopupMenuItem(
                    24,
                    resourceProvider.getString(2131886189),
                    R.drawable.ic_vector_add,
                    null,
                    this
                )
            )
            return optionList
        }

    /**
     * Navigates with code 1; when no channel is set, the group id sent is an empty string.
     */
    fun openGroupDetails() {
        val state = GroupDetailsFlowState(groupChatChannel?.getChannelUrl() ?: "")
        postDataViewEvent(ChatNavigationEvent(1, state))
    }

    /**
     * Event 31 is posted before navigation; onUserProfileRequested posts the same event first.
     */
    override fun onGroupDetailsRequested() {
        postDataViewEvent(DataViewEvent(31, null))
        openGroupDetails()
    }

    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        // The base class handles the click first; the ids below match the items built in
        // menuItems.
        super.onPopupItemClick(popupMenu)
        when (popupMenu.itemId) {
            13 -> {
                chatEventHelper.sendGroupShareEvent(
                    "chat_window"
                )
                postViewEvent(ViewEvent(11, null))
                openShare()
            }

            5 -> {
                openGroupDetails()
            }

            6 -> {
                // The flag passed is true when push is currently off, which asks to enable it, and
                // false when push is on. A null channel also gives false.
                chatEventHelper.sendMuteEvent(groupChatChannel?.isPushEnabled() == false)
                onPushSettingChanged(groupChatChannel?.isPushEnabled() == false)
            }

            // Add-participants navigation (code 3) happens only when the channel url is available;
            // otherwise the click does nothing here.
            24 -> {
                groupChatChannel?.getChannelUrl()?.let {
                    val state = AddParticipantsFlowState(
                        it,
                        "chat_window",
                        true
                    )

                    postDataViewEvent(ChatNavigationEvent(3, state))
                }
            }
        }
    }

    fun trackProfilePictureClickedEvent(source: String, userId: Int) {
        chatEventHelper.trackProfilePictureClickedEvent(source, userId)
    }

    private fun openShare() {
        // Share navigation (code 2) requires a non-empty chat url from flowState.
        if (getChannelUrl().isNotEmpty()) {
            val state = GroupShareFlowState(
                getChannelUrl(),
                "chat_window"
            )

            postDataViewEvent(ChatNavigationEvent(2, state))
        }
    }

    /**
     * Loads the group by url, then applies PushPreferenceUpdater(msgPushEnabled) to it. Successful
     * results are ignored. Only failures that are ErrorModel instances are tracked, together with
     * the chat url if flowState provides one.
     */
    fun onPushSettingChanged(msgPushEnabled: Boolean) {
        compositeDisposable.add(
            chatFeature.getGroupById(getChannelUrl())
                .flatMap { group -> PushPreferenceUpdater(msgPushEnabled)(group) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    if (it is ErrorModel) {
                        chatEventHelper.sendGroupMuteFailed(
                            it,
                            (flowState as? BaseChatFlowState)?.chatUrl
                        )
                    }
                }
                .subscribe()
        )
    }

    /**
     * Does nothing when no channel is set. The spinner appears on subscribe and is hidden on the
     * first emission or on error. Errors are mapped through linkPreviewFeature.mapError and
     * posted. Each emission tracks the removal of userId.
     */
    fun removeUser(userId: String) {
        val groupChannel = groupChatChannel
        if (groupChannel != null) {
            compositeDisposable.add(
                groupChannel
                    .removeUser(
                        userId,
                        "Removed by group admin",
                        chatFeature.getUserBanTime().toInt()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        showHideProgressBar(true)
                    }
                    .doOnNext { showHideProgressBar(false) }
                    .doOnError {
                        postError(linkPreviewFeature.mapError(it))
                        showHideProgressBar(false)
                    }
                    .subscribe {
                        chatEventHelper.sendUserRemovedEvent(userId)
                    }
            )
        }
    }

    /**
     * Leaderboard opens from the band are tracked with the selection "gl_band"; deeplink opens use
     * "deeplink".
     */
    override fun onGroupLeaderboardRequested(
        source: String,
        userId: Int?,
        username: String?,
        tourId: Int,
        rankChange: RankChange?,
        numberVisibleEntries: Int,
        rsId: Int?
    ) {
        openGroupLeaderboard(
            source = source,
            tourId = tourId,
            userId = userId,
            username = username,
            rankChange = rankChange,
            selection = "gl_band",
            numberOfEntries = numberVisibleEntries,
            rsId = rsId
        )
    }

    /**
     * With a channel set, this posts event 301 with the group id, tourId, banner url and rsId (the
     * last two may be null) and tracks the click. Without a channel it only clears the deeplink
     * flag. It returns true on both paths.
     */
    override fun openGroupLeaderboard(
        source: String,
        tourId: Int,
        userId: Int?,
        username: String?,
        rankChange: RankChange?,
        selection: String,
        numberOfEntries: Int,
        rsId: Int?
    ): Boolean {
        if (groupChatChannel != null) {
            val data = mapOf(
                "groupId" to groupChatChannel?.getChannelUrl(),
                "tourId" to tourId,
                "bannerUrl" to socialFeature.getGroupLeaderboardBannerImage(),
                "rsId" to rsId
            )
            postDataViewEvent(DataViewEvent(301, data))
            chatEventHelper.trackGroupLeaderboardButtonClicked(
                source,
                userId,
                username,
                tourId,
                rankChange,
                numberOfEntries,
                selection
            )
        } else {
            setGroupLeaderBoardDeeplink(false)
        }
        return true
    }

    /**
     * The status is queried for this channel and the current user. Both callbacks recompute the
     * profile-picture flag from the channel's profile url at callback time.
     */
    fun getUserStatus(chatChannel: IChatChannel) {
        compositeDisposable.add(
            socialFeature.getUserStatus(
                chatChannel.getChannelUrl(),
                appFeature.getUserId()
            ).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    onUserStatusSuccess(it, hasProfilePic(chatChannel.getChannelProfileUrl()))
                }, {
                    onUserStatusFailure(hasProfilePic(chatChannel.getChannelProfileUrl()))
                })
        )
    }

    /**
     * A null or empty url counts as no picture.
     */
    private fun hasProfilePic(url: String?) = !url.isNullOrEmpty()

    /**
     * The prompt is shown only when getUserStatus, inviterId and teamName are all non-null and
     * status is true; that path tracks the open with status true and builds ExitOrContinueGroupVM
     * from the inviter. When status is false, the failure path runs once, and the local flag is
     * already true so it is not repeated. When any field is missing, the flag stays false and the
     * failure path runs once below.
     */
    fun onUserStatusSuccess(data: GetUserStatusQuery.Data?, hasProfilePic: Boolean) {
        var status = false
        val getUserStatus = data?.getUserStatus
        val invitorId = data?.getUserStatus?.inviterId
        val invitorName = data?.getUserStatus?.teamName
        if (getUserStatus != null && invitorId != null && invitorName != null) {
            status = true
            if (getUserStatus.status) {
                chatEventHelper.trackChatOpenedEvent(
                    sourceNameFromFlowState,
                    getUserStatus.status,
                    hasProfilePic,
                    getContestIdFlowState(),
                    getUserInputBarStatus()
                )
                getChatWindowVM().exitOrContinueGroupVM
                    .set(
                        ExitOrContinueGroupVM(
                            this,
                            resourceProvider,
                            invitorId,
                            invitorName,
                            getUserStatus.status
                        )
                    )
                getChatWindowVM().shouldShowExitAndContinueBtn.set(true)
            } else {
                onUserStatusFailure(hasProfilePic)
            }
        }
        if (!status) {
            onUserStatusFailure(hasProfilePic)
        }
    }

    /**
     * Tracks the open with status false, then clears the prompt VM and hides its buttons.
     */
    private fun onUserStatusFailure(hasProfilePic: Boolean) {
        chatEventHelper.trackChatOpenedEvent(
            sourceNameFromFlowState,
            false,
            hasProfilePic,
            getContestIdFlowState(),
            getUserInputBarStatus()
        )
        getChatWindowVM().exitOrContinueGroupVM.set(null)
        getChatWindowVM().shouldShowExitAndContinueBtn.set(false)
    }

    /**
     * Posts event 28 with the current prompt VM, which may be null.
     */
    override fun onGroupExitClicked() {
        chatEventHelper.sendExitGroupPopUpClickedEvent("exit")
        postDataViewEvent(
            DataViewEvent(
                28,
                getChatWindowVM().exitOrContinueGroupVM.get()
            )
        )
    }

    override fun onContinueClicked() {
        // The CONTINUE status is sent first, and only while the prompt is showing; the click is
        // tracked after that.
        updateUserStatus()
        chatEventHelper.sendExitGroupPopUpClickedEvent("continue")
    }

    /**
     * Event 31 is posted even when userId is not numeric, in which case nothing else happens.
     * Admins fetch the member's info first; on failure the sheet still opens, but without user
     * data, so the admin controls in it stay off.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        postDataViewEvent(DataViewEvent(31, null))
        val userIdInt = userId.toIntOrNull() ?: return
        if (isCurrentUserAdmin()) {
            groupChatChannel?.getGroupMemberInfo(userId, userTeamName)
                ?.subscribe({ openMiniProfile(userIdInt, it) }, { openMiniProfile(userIdInt) })
                ?.let { compositeDisposable.add(it) }
        } else {
            openMiniProfile(userIdInt)
        }
    }

    /**
     * Two promises are registered under fixed keys before the sheet is opened, so the sheet can
     * report admin changes and removals back to this presenter. Admin controls are enabled only
     * when the current user is an admin and the member info is loaded and shows the member has
     * joined. The removeUserCallbackKey string matches the PromiseKey name used below.
     */
    private fun openMiniProfile(userId: Int, user: IGroupUser? = null) {
        trackProfilePictureClickedEvent("chat_window", userId)

        // result of the mini profile sheet when a user is made or removed as admin
        val event =
            PromiseKey("addOrRemoveGroupAdmin")
        val onApply: Callback = Callback {
            // Only a first argument that is a WritableNativeMap is used. Event 44 then carries
            // userId, userName (empty when null) and isGroupAdmin; any other argument is ignored.
            if (it.isNotEmpty()) {
                (it.first() as? WritableNativeMap)?.let { map ->
                    postDataViewEvent(
                        DataViewEvent(
                            44,
                            mapOf(
                                "userId" to map.getInt(
                                    "userId"
                                ),
                                "userName" to map.getString(
                                    "userName"
                                ).orEmpty(),
                                "isGroupAdmin" to map.getBoolean(
                                    "isGroupAdmin"
                                )
                            )
                        )
                    )
                }
            }
        }
        // Rejection from the sheet is ignored.
        val onReject: Callback = Callback { }
        PromiseRegistry.register(event, PromiseImpl(onApply, onReject))

        // result of the mini profile sheet when a user is removed from the group
        val removeUser =
            PromiseKey("removeUserCallbackKey")
        val onRemoveUserApply: Callback = Callback {
            // The "userId" value from the map is handed to removeUser; a null id removes no one.
            if (it.isNotEmpty()) {
                (it.first() as? WritableNativeMap)?.let { map ->
                    mapOf("userId" to map.getString("userId"))["userId"]?.let { id -> removeUser(id.toString()) }
                }
            }
        }
        val onRemoveUserReject: Callback = Callback { }
        PromiseRegistry.register(
            removeUser,
            PromiseImpl(onRemoveUserApply, onRemoveUserReject)
        )

        val isGroupAdmin = isCurrentUserAdmin() && user != null && user.getHasMemberJoined()
        val groupId = groupChatChannel?.getChannelUrl() ?: ""
        val userIsAdmin = user?.isAdmin()
        val state =
            MiniProfileBottomSheetFlowState(
                userId,
                "chat_window",
                isGroupAdmin,
                groupId,
                userIsAdmin,
                removeUserCallbackKey = "removeUserCallbackKey"
            )
        postDataViewEvent(
            ChatNavigationEvent(
                4,
                state
            )
        )
    }

    override fun onSendTextMessageRequested(message: String, attachment: MessageAttachment?) {
        super.onSendTextMessageRequested(message, attachment)
        // Sending content while the exit/continue prompt is showing records CONTINUE and dismisses
        // the prompt, as do the image and contest overrides below.
        updateUserStatus()
    }

    override fun sendImageMessageToGroup(filePath: String, replyId: String?) {
        super.sendImageMessageToGroup(filePath, replyId)
        updateUserStatus()
    }

    override fun sendCreatedContestInGroup(
        contestInfo: ContestJoinInfo,
        channel: IChatChannel,
        contestCreationSource: String
    ) {
        super.sendCreatedContestInGroup(contestInfo, channel, contestCreationSource)
        updateUserStatus()
    }

    /**
     * Returns null when flowState is not a GroupChatFlowState.
     */
    fun getContestIdFlowState(): String? {
        return (flowState as? GroupChatFlowState)?.contestId
    }

    /**
     * Acts only while the prompt buttons are showing. CONTINUE is sent with the inviter id when
     * both the prompt VM and the channel exist, and its result and error are both ignored. The
     * prompt is hidden at once without waiting for the request, even if it was never sent.
     */
    fun updateUserStatus() {
        if (getChatWindowVM().shouldShowExitAndContinueBtn.get() == true) {
            (getChatWindowVM().exitOrContinueGroupVM.get() as? ExitOrContinueGroupVM)?.let { exitContinueVM ->
                groupChatChannel?.let {
                    compositeDisposable.add(
                        getUpdateUserStatusObservable(
                            it.getChannelUrl(),
                            StatusType.CONTINUE,
                            exitContinueVM.invitorId
                        ).subscribe({}, {})
                    )
                }
            }
            getChatWindowVM().shouldShowExitAndContinueBtn.set(false)
            getChatWindowVM().exitOrContinueGroupVM.set(null)
        }
    }

    /**
     * Shared by the continue and exit paths: the status request runs on io and is delivered on the
     * main thread.
     */
    private fun getUpdateUserStatusObservable(
        groupId: String,
        statusType: StatusType,
        invitorId: Int
    ): Observable<UpdateUserStatusMutation.Data> {
        return socialFeature
            .updateUserStatus(
                groupId,
                statusType,
                invitorId
            ).toObservable()
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun onExitGroupClicked() {
        chatEventHelper.sendGroupParticipantLeftEvent()
        // A plain exit sends StatusType.EXIT; the block variant below sends BLOCKANDEXIT, and
        // chatExitBy only reaches tracking.
        exitGroup(StatusType.EXIT)
    }

    fun onExitAndBlockClicked(chatExitBy: Int) {
        chatEventHelper.sendGroupExitBlockConfirmedEvent(chatExitBy.toString())
        exitGroup(StatusType.BLOCKANDEXIT)
    }

    fun onPopUpCancelClicked() {
        chatEventHelper.sendExitGroupPopupCanceledEvent()
        // Cancelling the exit popup is recorded as continuing.
        updateUserStatus()
    }

    /**
     * Needs both the prompt VM, for the inviter id, and a channel; without either, the user does
     * not leave. The status update is chained with flatMap, so it is sent only after leaveGroup
     * emits. The screen closes on success and on error alike, with the spinner hidden on both
     * paths.
     */
    fun exitGroup(statusType: StatusType) {
        val exitContinueVM =
            getChatWindowVM().exitOrContinueGroupVM.get() as? ExitOrContinueGroupVM
        exitContinueVM
            ?.let {
                groupChatChannel?.let { channel ->
                    compositeDisposable.add(
                        channel
                            .leaveGroup()
                            .doOnSubscribe { showHideProgressBar(true) }
                            .flatMap {
                                getUpdateUserStatusObservable(
                                    channel.getChannelUrl(),
                                    statusType,
                                    exitContinueVM.invitorId
                                )
                            }
                            .doOnNext { showHideProgressBar(false) }
                            .doOnError { showHideProgressBar(false) }
                            .subscribe(
                                { closeScreenOnGroupExit() },
                                { closeScreenOnGroupExit() })
                    )
                }
            }
    }

    fun closeScreenOnGroupExit() {
        // Event 8 closes the screen after an exit.
        postDataViewEvent(DataViewEvent(8, null))
    }

    /**
     * Mute details are fetched only when the channel reports the user as muted; otherwise the
     * page's mute fields are left as they were.
     */
    fun loadUserMutedInfo() {
        groupChatChannel?.apply {
            if (isUserMuted()) {
                compositeDisposable.add(
                    getCurrentUserMuteInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { muteInfo ->
                                onUserMuteInfoSuccess(muteInfo)
                            },
                            { throwable ->
                                onUserMuteInfoFailure(throwable)
                            }
                        )
                )
            }
        }
    }

    fun onUserMuteInfoSuccess(muteInfo: MuteInfo) {
        // The elvis binds tighter than the comparison, so a null endTime counts as 0 and the user
        // is shown as not muted. Example: muted with endTime null shows no mute banner, while a
        // positive endTime is formatted as a 12-hour time with date.
        if (muteInfo.isUserMuted && muteInfo.endTime ?: 0L > 0L) {
            (pageVM as GroupChatVM).userMuteEndDate.set(
                formatUnixTo12HourTimeWithDate(
                    muteInfo.endTime ?: 0L
                )
            )
            (pageVM as GroupChatVM).isUserMuted.set(true)
        } else {
            (pageVM as GroupChatVM).isUserMuted.set(false)
            (pageVM as GroupChatVM).userMuteEndDate.set("")
        }
    }

    /**
     * Failure falls back to the unmuted state; a message is posted only for ErrorModel errors.
     */
    fun onUserMuteInfoFailure(t: Throwable) {
        (pageVM as GroupChatVM).isUserMuted.set(false)
        (pageVM as GroupChatVM).userMuteEndDate.set("")
        if (t is ErrorModel) {
            postError(t.getError().getMessage())
        }
    }

    /**
     * Posts event 20 with the community guidelines url and tracks the open using
     * sourceFromFlowState.
     */
    override fun onKnowMoreClick() {
        val url = chatFeature.getCommunityGuidelinesUrl()
        postDataViewEvent(DataViewEvent(20, url))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(sourceFromFlowState)
    }

    override fun onMinimizeClick() {
        // The flag is set before posting event 204 so that onBackPressed can report the close as a
        // minimize.
        isChatMinimiseClicked = true
        postDataViewEvent(DataViewEvent(204, null))
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    override fun onGLMenuItemClicked() {
        onStartGroupLeaderboardClick()
    }

    /**
     * Publishes the channel url, profile url and retention type under "GROUP_CHAT", but only when
     * the retention icon is enabled and a channel is set.
     */
    private fun publishFeatureUpdateForThumbnailRetention(chatRetentionType: Int) {
        if (chatRetentionIconVisibility()) {
            groupChatChannel?.let {
                socialFeature.postFeatureUpdate(
                    ChatSelectedFeatureUpdate(
                        it.getChannelUrl(),
                        it.getChannelProfileUrl(),
                        "GROUP_CHAT",
                        chatRetentionType
                    )
                )
            }
        }
    }

    override fun canUserSendMessage(): Boolean {

        // An unset value is treated as allowed.
        return ((pageVM as GroupChatVM).canUserSendMessage.get()) ?: true
    }

    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        // FREEZE is applied only when the stored channel exists and the user is not an operator;
        // operators keep the input bar, and a null channel makes the check false.
        if (event == ChannelEvent.FREEZE && groupChatChannel?.isUserOperator() == false) {
            groupChatChannel = channel as? IGroupChatChannel
            (pageVM as GroupChatVM).isGroupFrozen.set(true)
        }
        // UNFREEZE applies to everyone. MUTE stores the new channel and reloads mute info. Any
        // other event leaves the state unchanged. The as? cast stores null if the event's channel
        // is not a group channel.
        if (event == ChannelEvent.UNFREEZE) {
            groupChatChannel = channel as? IGroupChatChannel
            (pageVM as GroupChatVM).isGroupFrozen.set(false)
        } else if (event == ChannelEvent.MUTE) {
            groupChatChannel = channel as? IGroupChatChannel
            loadUserMutedInfo()
        }
    }

    /**
     * Gives "normal" when the user can send, "admin_disabled" when sending is blocked and the
     * group is frozen, and an empty string for any other blocked state.
     */
    private fun getUserInputBarStatus(): String =
        when {
            canUserSendMessage() -> {
                "normal"
            }

            (pageVM as GroupChatVM).isGroupFrozen.get() == true -> {
                "admin_disabled"
            }

            else -> {
                ""
            }
        }

    fun onBackPressed() {
        // The thumbnail update and close tracking use counters and timestamps kept by the base
        // presenter.
        publishFeatureUpdateForThumbnailRetention(chatRetentionType)
        chatEventHelper.trackChatClosedEvent(
            chatCloseSelection,
            numberOfMessagesSent,
            chatOpenedTimestamp,
            sourceNameFromFlowState,
            getUserInputBarStatus()
        )
        // The minimize promise is resolved only when flowState requests it, with whether minimize
        // was clicked. The flag is reset afterwards so the next close is not reported as a
        // minimize.
        if ((flowState as? GroupChatFlowState)?.shouldResolveMinimizePromise == true) {
            resolveMinimizePromise(isChatMinimiseClicked)
        }
        isChatMinimiseClicked = false
    }

    /**
     * Uses the same default of true as getVM when flowState is not a GroupChatFlowState.
     */
    fun isMenuVisible(): Boolean =
        (flowState as? GroupChatFlowState)?.shouldShowMenubar ?: true

    fun sendGroupParticipantRemoveInitiatedEvent(userId: String) {
        chatEventHelper.sendUserRemoveInitiatedEvent(userId)
    }

    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        chatEventHelper.sendGroupAdminConfirmationPopupEvent(selection, confirmationType)
    }

    fun makeUserAdmin(userId: String, teamName: String) {
        // The confirmation "yes" is tracked even when no channel is set and no request is made.
        sendGroupAdminConfirmationPopupEvent(
            "yes",
            "GroupAdminAdditionFlow"
        )
        groupChatChannel?.let {
            compositeDisposable.add(
                socialFeature
                    .makeGroupAdmin(
                        userId,
                        it.getChannelUrl()
                    ).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { it ->
                            it.addAdminInGroup?.let {
                                // Only an explicit success true shows the success message; a false
                                // or missing result is silent.
                                if (it.success == true) {
                                    chatEventHelper.sendGroupAdminChangedEvent(
                                        "added",
                                        userId
                                    )
                                    postSuccessMessage(
                                        resourceProvider.getString(2131887185, teamName)
                                    )
                                }
                            }
                        },
                        { throwable ->
                            val error = socialFeature.getErrorModel(throwable)
                            chatEventHelper
                                .sendGroupAdminFlowErrorEvent(
                                    "added",
                                    userId,
                                    error.getError().getMsgCode(),
                                    error.getError().getMsgText()
                                )
                            // The code "MG1066" is shown as a warning with a fixed resource
                            // string; any other error shows the server's message text.
                            if (error.getError().getMsgCode() == "MG1066") {
                                postWarningMessage(resourceProvider.getString(2131887184))
                            } else {
                                postError(error.getError().getMsgText())
                            }
                        }
                    )
            )
        }
    }

    /**
     * Mirrors makeUserAdmin, but every failure is posted as an error with no special code.
     */
    fun removeGroupAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent(
            "yes",
            "GroupAdminRemovalFlow"
        )
        groupChatChannel?.let {
            compositeDisposable.add(
                socialFeature.removeAdminFromGroup(
                    userId,
                    it.getChannelUrl()
                ).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { it ->
                            it.removeAdminFromGroup?.let {
                                if (it.success == true) {
                                    chatEventHelper.sendGroupAdminChangedEvent(
                                        "removed",
                                        userId
                                    )
                                    postSuccessMessage(
                                        resourceProvider.getString(2131887459, teamName)
                                    )
                                }
                            }
                        },
                        { throwable ->
                            val error = socialFeature.getErrorModel(throwable)
                            chatEventHelper.sendGroupAdminFlowErrorEvent(
                                "removed",
                                userId,
                                error.getError().getMsgCode(),
                                error.getError().getMsgText()
                            )
                            postError(error.getError().getMsgText())
                        }
                    )
            )
        }
    }

    override fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource) {
        // Only the podium and view-all sources are tracked; for any other source event 42 is still
        // posted, with an empty url when no channel is set.
        when (source) {
            UserGlRankVm.Handler.ViewALLSource.PODIUM -> {
                chatEventHelper.trackGlPodiumClicked()
            }

            UserGlRankVm.Handler.ViewALLSource.VIEW_ALL -> {
                chatEventHelper.trackViewAllClicked()
            }

            else -> Unit
        }
        postDataViewEvent(DataViewEvent(42, groupChatChannel?.getChannelUrl() ?: ""))
    }

    /**
     * Passes through to the leaderboard VM that setGroupLeaderBoardData fills.
     */
    fun leaderboardRowItemBinding(): ItemBinding<UserGlRankVm> =
        pageVM.groupLeaderboardVM.getLeaderboardRowItemBinding()

    fun getLeaderBoardItems(): List<UserGlRankVm> =
        pageVM.groupLeaderboardVM.getLeaderboard()

    /**
     * Tracks the first band scroll only.
     */
    fun onBandScrolled() {
        if (!glBandScrolled) {
            glBandScrolled = true
            chatEventHelper.trackScrolledEvent()
        }
    }
}
