/*
 * Drives the chat list screen: it connects the chat, loads channels a page at a time into the
 * screen's view model, and keeps that list current through reconnection, feature update and typing
 * events. Lifecycle callbacks connect the chat on start and disconnect it on stop, and a connected
 * start reloads the list unless it is already filled. Each load runs as one Rx chain that works on
 * the io scheduler and delivers results on the main thread. User actions, such as taps, the FAB
 * popup, retry and pull to refresh, turn into DataViewEvent codes posted to the view or into
 * further loads.
 */
package com.app.dream11.chat.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import app.BasePresenter
import o.ChatListListener
import o.ChatListSizeEvent
import o.ChatListSizeProperty
import o.ContactSyncFeature
import o.DataViewEvent
import o.ErrorMessage
import o.ErrorMessageProperty
import o.HttpCodeProperty
import o.PageEvent
import o.PageName
import o.PerformanceEvent
import o.PerformanceStageEvent
import o.PopupItemListener
import o.PopupMenuItem
import o.ReactNativeAction
import o.ReactNativeBridge
import o.ResourceProvider
import io.reactivex.functions.Consumer
import o.SocialFeature
import o.Style
import o.TaggedViewEventHandler
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import o.getMovementGranularity
import io.reactivex.android.schedulers.AndroidSchedulers
import o.isEmptyText
import common.ExceptionLogger.logException
import io.reactivex.disposables.Disposable
import o.runTracking
import o.sendGroupCreationInitiated
import o.startDm
import io.reactivex.Observable

class ChatListPresenter(
  val listener: ChatListListener,
  val chatFeature: IChatFeature,
  private val socialFeature: SocialFeature,
  private val contactSyncFeature: ContactSyncFeature,
  val resourceProvider: ResourceProvider
) : BasePresenter<ChatListVM>(), ChatListVM.ChatListHandler,
  LifecycleObserver, PaginationRecyclerView.PaginationListener,
  PopupItemListener {

  /**
   * Codes 1–3 and 6–10 tag DataViewEvents posted to the view; 4 and 5 are popup item ids that
   * showFABOptionPopup sets and onPopupItemClick matches.
   */
  companion object {
    const val DISMISS_POPUP_BOTTOM_SHEET_MENU = 3
    const val SCROLL_TO_TOP = 1
    const val SHOW_HIDE_EMPTY_STATE = 2
    const val SHOW_POPUP_BOTTOM_SHEET_MENU = 6
    const val START_DM_POP_UP_ITEM = 5
    const val CREATE_GROUP_POP_UP_ITEM = 4
    const val SHOW_HIDE_SUGGESTED_PEOPLE = 7
    const val OPEN_GROUP_CHAT_WINDOW = 8
    const val OPEN_DM_CHAT_WINDOW = 9
    const val OPEN_USER_PICKER = 10
  }

  /**
   * Replaced on every non-paginated load and kept for pagination, so later pages continue on the
   * same query object; disposed on replacement and in onDestroy.
   */
  private var groupListQuery: GroupListQuery? = null
  /**
   * Holds the connection and feature update subscriptions; it is cleared, not disposed, so
   * subscribeForRealtimeUpdates can add to it again after unsubscribeForRealtimeUpdates.
   */
  private val realTimeUpdatesListeners = CompositeDisposable()

  /**
   * Page size passed to getChatListQuery.
   */
  private val CHAT_LIST_LIMIT = 100

  /**
   * True until the first successful connect in onScreenStarted; only then is the promotion banner
   * fetched on start.
   */
  private var isFirstAPICall = true

  /**
   * These are functions rather than observables, so each holder that invokes one gets a fresh
   * stream from the feature.
   */
  private val channelEventObservable = { chatFeature.subscribeChannelEvents() }
  private val channelMessageTypingEventObservable = { chatFeature.subscribeTypingEvent() }
  /**
   * Errors are printed but still reach the subscriber, since doOnError does not consume them.
   */
  private val groupCardDataQueryObservable = { id: String ->
    socialFeature.getGroupCardData(id)
      .doOnError(Consumer<Throwable> { it.printStackTrace() })
  }

  private val dmCardDataQueryObservable: (Int) -> Observable<DMChatCardDataQuery.Data> =
    { id ->
      socialFeature.getDMCardData(id).doOnError(Consumer<Throwable> { it.printStackTrace() })
    }

  private val mTaggedViewEventHandler = TaggedViewEventHandler { event: NewEvents ->
    socialFeature.trackEvent(event, EventTracker.IXTELIN)
  }

  /**
   * The live list view model gets the typing, group card, DM card and tracking sources here, so it
   * fetches card data itself without calling back into the presenter.
   */
  override fun initializeVM(): ChatListVM = ChatListVM(
    this,
    resourceProvider,
    this,
    channelEventObservable,
    socialFeature.isChatListH2hEnabled(),
    socialFeature.areChatBannersShown(),
    listener,
    socialFeature.getAutoRotateTimer(),
    socialFeature.isGroupLeaderboardV3Enabled()
  ).apply {
    chatListLiveVM.apply {
      channelTypingEventObservable = channelMessageTypingEventObservable
      queryObservable = groupCardDataQueryObservable
      dmQueryObservable = dmCardDataQueryObservable
      taggedViewEventHandler = mTaggedViewEventHandler
    }
  }

  /**
   * Kept so that onScreenStarted and onScreenStopped can dispose the previous connect subscription
   * before starting or ending another.
   */
  var connectionDisposable: Disposable? = null

  /**
   * For a fresh load, disposes the old query, builds a new one and disables pagination until
   * onListLoadSuccess learns whether more groups exist. For a next-page request it returns the
   * existing query unchanged.
   */
  fun initializeGroupListQuery(isPagination: Boolean): GroupListQuery? {
    if (!isPagination) {
      groupListQuery?.dispose()
      groupListQuery = GroupListQuery(
        chatFeature.getChatListQuery(CHAT_LIST_LIMIT),
        chatFeature.getSendBirdDataExtractor()
      )
      pageVM.isPaginationEnabled.set(false)
    }
    return groupListQuery
  }

  fun onNewGroupInviteFlowState(flowState: FlowState) {
    if (flowState is GroupInviteFlowState) {
      openChatInvite(flowState)
    }
  }

  /**
   * Posts api_initiated here; onListLoadSuccess or onListLoadFailure later posts
   * api_response_received and the stop stages. The chain connects first and then fetches groups,
   * so each reload also makes sure the chat is connected.
   */
  fun loadChatList(
    groupListVM: ChatListVM,
    isPagination: Boolean = false,
    shouldRefreshPendingRequest: Boolean = false
  ) {
    postDataViewEvent(PerformanceStageEvent("api_initiated"))
    // Runs before the new chain is added to compositeDisposable.
    unsubscribe()
    compositeDisposable.add(
      chatFeature.connectChat()
        .subscribeOn(Schedulers.io())
        .doOnNext {
          // Set only by start, retry, refresh and reconnection; feature update reloads and
          // pagination pass false.
          if (shouldRefreshPendingRequest) {
            groupListVM.pendingRequestCarousalVM.refreshPendingRequest()
          }
        }
        .flatMap { initializeGroupListQuery(isPagination)?.fetchGroupList() }
        .doOnSubscribe {
          // Runs at subscription time, so the spinner shows and any earlier error view clears
          // before the connect begins.
          groupListVM.isLoading.set(true)
          groupListVM.hasError.set(false)
        }
        .doFinally { resetData() }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { resetData() }
        .doOnError(Consumer<Throwable> {
          resetData()
          groupListVM.hasError.set(true)
          if (it is ErrorModel) {
            sendGroupListLoaderError(it)
          }
        })
        .subscribe({
          onListLoadSuccess(groupListVM, it, isPagination)
        }, {
          onListLoadFailure(it)
        })
    )
  }

  /**
   * Used when a new group is reported back from the create group flow. Errors are swallowed by the
   * empty handler, so a failed lookup just leaves the list unchanged.
   */
  fun fetchChannelById(channelUrl: String) {
    compositeDisposable.add(
      chatFeature.connectChat()
        .subscribeOn(Schedulers.io())
        .flatMap { chatFeature.getGroupById(channelUrl) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          pageVM
            ?.chatListLiveVM
            ?.apply {
              // Skips channels already in the list, so a repeated report cannot add a duplicate
              // row.
              if (findGroup(it.channelUrl) == null) {
                handleChannelEvent(
                  ChannelData(listOf(it), ChannelEvent.INSERT)
                )
              }
            }
        }, {})
    )
  }

  /**
   * Shared cleanup for every end of a load. It hides all loading indicators and clears the error
   * flag; the error path sets the flag again afterwards. The chat stays connected for the list's
   * live updates until the screen stops (onScreenStopped).
   */
  private fun resetData() {
    pageVM.apply {
      showSwipeToRefresh.set(false)
      isLoading.set(false)
      paginationVM.setLoading(false)
      hasError.set(false)
    }
  }

  /**
   * Example: a first page of 100 channels clears the list and leaves 100 rows; a next page of 40
   * appends to give 140, and onListUpdate(140) is called. Pagination stays on only while the query
   * reports more groups.
   */
  private fun onListLoadSuccess(
    vm: ChatListVM,
    channelData: ChannelData,
    loadNextPage: Boolean
  ) {
    postDataViewEvent(PerformanceStageEvent("api_response_received"))
    var channelCollection =
      vm.chatListLiveVM.convertChannelDataToVM(channelData)
    if (!loadNextPage) {
      vm.chatListLiveVM.chatList.clear()
    }
    // Rows are appended only for INSERT data; other event types still clear the list on a fresh
    // load but add nothing.
    if (channelData.event == ChannelEvent.INSERT) {
      vm.chatListLiveVM.chatList.addAll(channelCollection)
      vm.onListUpdate(vm.chatListLiveVM.chatList.size)
    }
    // The loaded event is tracked only when the page held at least one channel.
    if (channelCollection.size > 0) {
      chatFeature.trackChatListLoadedEvent(
        getScreenNameFromFlowState(),
        channelCollection.size
      )
    }
    vm.isPaginationEnabled.set(
      groupListQuery != null && groupListQuery?.hasMoreGroups() == true
    )
    stopPerformanceEvent()
  }

  fun setAnimationActive(isAnimationActive: Boolean) {
    pageVM.setAnimationActive(isAnimationActive)
  }

  /**
   * Posts the same stage names as the success path, so timing tracking ends whether the load
   * succeeds or fails.
   */
  private fun onListLoadFailure(error: Throwable) {
    postDataViewEvent(PerformanceStageEvent("api_response_received"))
    logException(error)
    postError(socialFeature.mapError(error))
    stopPerformanceEvent()
  }

  private fun sendGroupListLoaderError(errorMode: ErrorModel) {
    runTracking {
      val popupOpenGroupInfoPerformanceEvent = PerformanceEvent(
        HttpCodeProperty(errorMode.error.httpCode),
        ErrorMessageProperty(errorMode.error.msgText),
        Style("home")
      )
      socialFeature.trackEvent(popupOpenGroupInfoPerformanceEvent)
    }
  }

  fun openChatInvite(
    groupInviteFlowState: GroupInviteFlowState
  ) {
    val inviteChatUrl = groupInviteFlowState.chatUrl
    val deeplinkTimestamp = groupInviteFlowState.getString("timeStamp")
    if (isValidGroupInviteDeeplink(inviteChatUrl, deeplinkTimestamp)) {
      postDataViewEvent(
        GroupInvitePopupFlowState(
          inviteChatUrl
        )
      )
      socialFeature.inviteCode = deeplinkTimestamp
    }
  }

  /**
   * An invite is valid only with a non-empty group id and a timestamp different from the stored
   * inviteCode. openChatInvite stores the timestamp after showing the popup, so the same deeplink
   * delivered again (for example on every onStart) opens the popup once.
   */
  fun isValidGroupInviteDeeplink(groupId: String, deeplinkTimestamp: String): Boolean =
    !isEmptyText(groupId) && socialFeature.inviteCode != deeplinkTimestamp

  fun sendChatFabClickedEvent() {
    runTracking {
      chatFeature.getFeature().trackEvent(
        ChatListSizeEvent(
          size = ChatListSizeProperty(pageVM?.chatListSize?.get() ?: 0),
          style = Style("home")
        )
      )
    }
  }

  private fun sendEventGroupCreationInitiated(source: String) {
    runTracking {
      chatFeature.getFeature().sendGroupCreationInitiated(
        source,
        size = pageVM?.chatListSize?.get() ?: 0,
        memberCount = -1
      )
    }
  }

  /**
   * Only RECONNECTION_SUCCESS reloads the list, as a full non-paginated load that also refreshes
   * pending requests; other connection events are ignored.
   */
  fun subscribeConnectionEvents(listenerList: CompositeDisposable) {
    listenerList.add(
      chatFeature.subscribeNetworkConnectionEventHandler()
        .subscribe {
          when (it) {
            ConnectionEvent.RECONNECTION_SUCCESS -> pageVM?.apply {
              loadChatList(
                this,
                isPagination = false,
                shouldRefreshPendingRequest = true
              )
            }
            else -> {}
          }
        }
    )
  }

  fun subscribeFeatureUpdateEvents(
    vm: ChatListVM,
    listenerList: CompositeDisposable
  ) {
    listenerList.add(
      socialFeature.subscribeFeatureUpdate()
        .subscribe({
          // A new group or DM triggers a full reload without the pending request refresh.
          if (it.eventType == EventType.NEW_GROUP_OR_DM_CREATED) {
            loadChatList(
              vm,
              isPagination = false,
              shouldRefreshPendingRequest = false
            )
          }

          // Request accept, reject and block events refresh only the pending request carousel, not
          // the list.
          if (it.eventType == EventType.ONE_ON_ONE_REQUEST_ACCEPTED ||
            it.eventType == EventType.ONE_ON_ONE_REQUEST_REJECTED ||
            it.eventType == EventType.ONE_TO_ONE_USER_BLOCKED
          ) {
            pageVM?.apply {
              pendingRequestCarousalVM?.refreshPendingRequest()
            }
          }
        }, {})
    )
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onScreenStarted() {
    connectionDisposable?.dispose()
    // Read before connectChat is called, so it tells whether the connection was already up rather
    // than whether this connect succeeded.
    val wasConnected = chatFeature.isConnected()
    if (isFirstAPICall) {
      pageVM.promotionBannerVM.fetchPromotion(false)
    }
    connectionDisposable = chatFeature.connectChat()
      .subscribe({
        pageVM?.also {
          // Reload unless the chat was already connected and the list is filled
          if (wasConnected && !pageVM.chatListLiveVM.chatList.isEmpty()) {
          } else {
            loadChatList(pageVM, false, true)
          }
        }
        // A group invite delivered in the screen's flow state is opened only after the chat
        // connects.
        val state = flowState
        if (state is GroupInviteFlowState) {
          openChatInvite(state)
        }
        isFirstAPICall = false
      }, {
        // A connect failure shows the error state and stops the spinner, because no load chain ran
        // to reset them.
        pageVM?.hasError?.set(true)
        pageVM?.isLoading?.set(false)
        if (it is ErrorModel) {
          sendGroupListLoaderError(it)
        }
        postError(socialFeature.mapError(it))
      })
    // Find contacts is offered only while contacts are not synced.
    pageVM.suggestedPeopleVM.shouldShowFindContacts.set(!contactSyncFeature.isSynced())
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onScreenStopped() {
    // Disposes the connect subscription first, so a connect still in flight cannot start a load
    // after the chat is disconnected.
    connectionDisposable?.dispose()
    chatFeature.disconnectChat()
  }

  override fun onGroupItemClicked(group: ChatListItemVM?) {
    // Null taps are ignored.
    group ?: return
    // Group channels open the group chat window and every other channel opens the DM window;
    // either way the row's unread count is reset after the event is posted.
    if (group.group.isGroupChannel) {
      postDataViewEvent(
        DataViewEvent(
          OPEN_GROUP_CHAT_WINDOW, GroupChatFlowState(
            chatUrl = group.group.channelUrl,
            screenName = getScreenNameFromFlowState()
          )
        )
      )
    } else {
      postDataViewEvent(
        DataViewEvent(
          OPEN_DM_CHAT_WINDOW, OneToOneChatFlowState(
            group.group.channelUrl,
            false,
            getScreenNameFromFlowState()
          )
        )
      )
    }
    group.resetUnreadCount()
  }

  override fun onDestroy() {
    super.onDestroy()
    realTimeUpdatesListeners.clear()
    groupListQuery?.dispose()
  }

  override fun onCreateGroupRequested() {
    openCreateGroupFlow()
  }

  override fun onStartDMRequested() {
    openStartDMFlow()
  }

  override fun onRetryClicked() {
    pageVM.promotionBannerVM.fetchPromotion(false)
    loadChatList(pageVM, false, true)
  }

  fun refreshChatlist() {
    pageVM.promotionBannerVM.fetchPromotion(false)
    loadChatList(pageVM, false, true)
  }

  /**
   * Unlike retry and refresh, it fetches the promotion with true and shows the swipe indicator,
   * which resetData hides when the load ends.
   */
  override fun onPullToRefresh() {
    pageVM.promotionBannerVM.fetchPromotion(true)
    pageVM.showSwipeToRefresh.set(true)
    loadChatList(pageVM, false, true)
  }

  /**
   * Builds two items in order, start DM and then invite friends (the create group id), with this
   * presenter as their click listener.
   */
  override fun showFABOptionPopup() {
    sendChatFabClickedEvent()
    val popupItemsList = mutableListOf<PopupMenuItem>()
    val startDMItemName = resourceProvider.getString(R.string.start_dm_text)
    popupItemsList.add(
      PopupMenuItem(
        START_DM_POP_UP_ITEM,
        startDMItemName,
        R.drawable.ic_start_dm,
        null,
        this
      )
    )
    val createGroupPopupItemName = resourceProvider.getString(R.string.invite_friends)
    popupItemsList.add(
      PopupMenuItem(
        CREATE_GROUP_POP_UP_ITEM,
        createGroupPopupItemName,
        R.drawable.ic_vector_invite_friends,
        null,
        this
      )
    )
    postDataViewEvent(DataViewEvent(SHOW_POPUP_BOTTOM_SHEET_MENU, popupItemsList))
  }

  override fun onPageSelected(page: Int) {
    runTracking {
      // Pages are zero-based here, so page 0 is tracked as "Page1".
      socialFeature.trackEvent(
        PageEvent(
          pageName = PageName("Page${page + 1}"),
          style = Style("chat_tab")
        )
      )
    }
  }

  override fun progressBarVisibility(visibility: Boolean) {
    showHideProgressBar(visibility)
  }

  override fun showErrorMessage(message: ErrorModel?) {
    postError(message)
  }

  override fun listScrollToTop() {
    postDataViewEvent(DataViewEvent(SCROLL_TO_TOP, null))
  }

  override fun showHideEmptyState(visibility: Boolean) {
    postDataViewEvent(DataViewEvent(SHOW_HIDE_EMPTY_STATE, visibility))
  }

  override fun showSuggestedPeople(visibility: Boolean) {
    postDataViewEvent(DataViewEvent(SHOW_HIDE_SUGGESTED_PEOPLE, visibility))
  }

  override fun showWarningMessage(message: String) {
    postWarningMessage(message)
  }

  /**
   * Sets the footer loader here; resetData clears it when the load ends. The default false for
   * shouldRefreshPendingRequest applies.
   */
  override fun onRequestNextPage() {
    pageVM?.also {
      pageVM.paginationVM.setLoading(true)
      loadChatList(pageVM, true)
    }
  }

  /**
   * Uses the flow state's "screen" extra when present, otherwise "chat_list"; this value becomes
   * the screen name in tracking and chat window flow states.
   */
  fun getScreenNameFromFlowState(): String {
    if (flowState != null && flowState.containsKey("screen")) {
      return flowState.getExtra("screen") as String
    }
    return "chat_list"
  }

  /**
   * Posted as view_render and then stop_tracking, after api_response_received.
   */
  private fun stopPerformanceEvent() {
    postDataViewEvent(PerformanceStageEvent("view_render"))
    postDataViewEvent(PerformanceStageEvent("stop_tracking"))
  }

  fun isDMEnabled(): Boolean {
    return socialFeature.isDmEnabled()
  }

  /**
   * The menu is dismissed first for any item; ids other than 4 and 5 do nothing more.
   */
  override fun onPopupItemClick(popupMenu: PopupMenuItem) {
    postDataViewEvent(DataViewEvent(DISMISS_POPUP_BOTTOM_SHEET_MENU, null))
    when (popupMenu.itemId) {
      CREATE_GROUP_POP_UP_ITEM -> openCreateGroupFlow()
      START_DM_POP_UP_ITEM -> openStartDMFlow()
    }
  }

  private fun openCreateGroupFlow() {
    // "home_zero_state" is used only when the add group flag is exactly false; a null or true
    // value falls back to the screen name.
    val source = if (pageVM.isAddGroupButtonToBeShown
        .get() == false
    ) "home_zero_state" else getScreenNameFromFlowState()
    sendEventGroupCreationInitiated(source)
    // The user picker receives an empty channelUrl and isDeeplink false, since no channel exists
    // yet; "flow" selects createGroup or startDm.
    val map = HashMap<String, Any>()
    map["flow"] = "createGroup"
    map["channelUrl"] = ""
    map["isDeeplink"] = false
    map["addParticipantsSource"] = source
    postDataViewEvent(DataViewEvent(OPEN_USER_PICKER, map))
    // Adds the newly created group to the list once its channel URL is reported back
    ReactNativeBridge.dispatch(
      ReactNativeAction(
        "ADD_NEWLY_CREATED_GROUP_IN_LIST"
      ),
      PromiseImpl(Callback { args ->
        val channelUrl = (args?.firstOrNull() as? WritableNativeMap)?.let {
          it.getString("channelUrl")
        }
        if (!channelUrl.isNullOrBlank()) {
          fetchChannelById(channelUrl)
        }
      }, null)
    )
  }

  private fun openStartDMFlow() {
    val source = if (pageVM.isAddGroupButtonToBeShown
        .get() == false
    ) "home_zero_state" else getScreenNameFromFlowState()
    runTracking {
      chatFeature.getFeature().startDm(
        source,
        pageVM?.chatListSize?.get() ?: 0
      )
    }
    val map = HashMap<String, Any>()
    map["flow"] = "startDm"
    map["channelUrl"] = ""
    map["isDeeplink"] = false
    map["addParticipantsSource"] = source
    postDataViewEvent(DataViewEvent(OPEN_USER_PICKER, map))
  }

  /**
   * Meant to pair with unsubscribeForRealtimeUpdates; the live list view model's own updates and
   * the presenter's listeners are turned on together.
   */
  fun subscribeForRealtimeUpdates() {
    subscribeConnectionEvents(realTimeUpdatesListeners)
    pageVM?.also {
      it.chatListLiveVM?.subscribeForRealtimeUpdates()
      subscribeFeatureUpdateEvents(
        it,
        realTimeUpdatesListeners
      )
    }
  }

  fun unsubscribeForRealtimeUpdates() {
    pageVM?.also { it.chatListLiveVM?.unsubscribeForRealtimeUpdates() }
    // clear disposes every listener but keeps the container usable for the next subscribe.
    realTimeUpdatesListeners.clear()
  }
}
