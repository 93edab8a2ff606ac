/*
 * Shows a paginated list of the users who reacted to a chat message, using the reactions held in a
 * ChatReactionUserListingFlowState. initializeVM gathers every reaction's user ids into userList
 * and moves the logged-in user to the front. postPageVM then starts the first fetch. Each fetch
 * requests details for one slice of pageSize ids and maps them into item view models; pageNo
 * advances only on success. Item clicks come back here to open a profile, start messaging or
 * remove the user's own reaction, and the bottom-sheet listener is told when to dismiss.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.FlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.BasePresenter
import common.ChannelUrlProperty
import common.ChatReactionTrackEvent
import common.DataViewEvent
import common.ErrorInfo
import common.ErrorCodeProperty
import common.ErrorMessageProperty
import common.IsDmProperty
import common.MessageButtonClickHelper
import common.MessageIdProperty
import o.ReactionId
import common.ResourceProvider
import common.SenderIdProperty
import common.SocialFeature
import common.runBlockForResult

class ChatReactionListingPresenter(val socialFeature: SocialFeature,
                                   val resourceProvider: ResourceProvider)
  : BasePresenter<ChatReactionListingVM>(), PaginationRecyclerView.PaginationListener,
  IChatReactionUserItemHandler {

  private var listener: IChatReactionBottomSheetListener? = null
  /**
   * One-based page counter. It only advances after a successful fetch, so after a failure the next
   * request retries the same slice.
   */
  private var pageNo: Int = 1
  private val pageSize = 20

  /**
   * Sends messaging outcomes to the view as DataViewEvents keyed by the companion constants,
   * except progress, which goes through showHideProgressBar.
   */
  val messageButtonClickHandler = object : MessageButtonClickHelper.MessageButtonClickHandler {
    override fun showWarning(msg: String) = postDataViewEvent(DataViewEvent(SHOW_WARNING_MESSAGE, msg))

    override fun showError(errorModel: ErrorInfo) = postDataViewEvent(DataViewEvent(SHOW_ERROR, errorModel))

    override fun showProgressBar(show: Boolean) = showHideProgressBar(show)
    override fun openDMChat(state: FlowState) = postDataViewEvent(DataViewEvent(OPEN_DM_CHAT, state))

    override fun openMessageRequestForm(state: FlowState) = postDataViewEvent(DataViewEvent(OPEN_MESSAGE_REQUEST_FORM, state))

  }

  override fun initializeVM(): ChatReactionListingVM {

    // Ids are appended reaction by reaction, and the own id is moved to index 0 after each pass,
    // so it ends up first overall.
    getReactionDataFlowState()?.forEach {
      userList.addAll(it.userIds)
      if (userList.contains(socialFeature.getUserId().toString())) {
        userList.remove(socialFeature.getUserId().toString())
        userList.add(0, socialFeature.getUserId().toString())
      }
    }
    return ChatReactionListingVM(this)
  }

  override fun postPageVM(vm: ChatReactionListingVM?) {
    super.postPageVM(vm)
    // The first page is requested only after the VM is posted, because the fetch callbacks write
    // into pageVM.
    fetchUserInfoList()
  }

  fun getReactionDataFlowState() = (flowState as? ChatReactionUserListingFlowState)?.reactions

  fun setListener(listener: IChatReactionBottomSheetListener?) {
    this.listener = listener
  }

  fun isDMChannel() = (flowState as? ChatReactionUserListingFlowState)?.isDM ?: false

  private val userList = ArrayList<String>()

  fun fetchUserInfoList() {

    // An empty slice, for example when there are no reactions, returns without making a request.
    val userListForPage = getUserListForPage()
        .takeIf { it.isNotEmpty() } ?: return

    compositeDisposable.add(socialFeature.getReactionUserDetails(userListForPage)
        .doOnSubscribe {
          // The first page shows the full-screen loader; later pages show the pagination footer
          // loader instead.
          pageVM.isLoading.set(pageNo == 1)
          pageVM.paginationVM.setLoading(pageNo > 1)
          pageVM.hasError.set(false)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onUserListFetchSuccess, this::onUserListFetchFailure))
  }

  /**
   * Example with pageSize 20 and pageNo 2: 35 ids give endIndex 40, and since 35 ≤ 40 the slice is
   * subList(20, 35), which is 15 ids; 50 ids give subList(20, 40).
   */
  fun getUserListForPage(): List<String> {
    val endIndex = pageNo * pageSize
    return if (userList.size <= endIndex) {
      userList.subList(endIndex - pageSize, userList.size)
    } else {
      userList.subList(endIndex - pageSize, endIndex)
    }
  }

  /**
   * With 35 ids, page 1 gives 35 > 20, which is true; page 2 gives 35 > 40, which is false, so
   * pagination stops.
   */
  private fun hasNextPage(pageCount: Int) = userList.size > pageCount * pageSize

  fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
    pageVM.isLoading.set(false)
    pageVM.paginationVM.setLoading(false)
    val itemList = mapToReactionUserItemVM(data.reactionUserDetails)

    pageVM.userList.addAll(itemList)
    // hasNextPage is evaluated with the current pageNo, before it is incremented.
    pageVM.isPaginationEnabled.set(hasNextPage(pageNo))
    pageNo++
  }

  fun onUserListFetchFailure(it: Throwable) {
    val error = socialFeature.getErrorModel(it)
    pageVM.isLoading.set(false)
    pageVM.paginationVM.setLoading(false)
    // With nothing loaded yet, the full error state is shown; otherwise the loaded items stay and
    // only an error event is posted.
    if (pageVM.userList.isEmpty())
      pageVM.hasError.set(true)
    else
      postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
    // The load-failure tracking event fires only when the first page fails.
    if (pageNo == 1) {
      sendTabLoadFailedEvent(error.error.httpCode, error.error.msgText)
    }
  }

  fun mapToReactionUserItemVM(list: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {

    val isDM = isDMChannel()
    val userId = socialFeature.getUserId()
    val vmList = mutableListOf<ChatReactionUserItemVM>()
    // In non-DM channels every user gets the first reaction's key. In DMs each user gets the key
    // of the first reaction whose userIds contains their id, or null if none does.
    val defaultReactionKey = getReactionDataFlowState()?.firstOrNull()?.key
    val isLoggedInUserDM = socialFeature.isDmEnabled()
    list?.forEach user@{
      if (it == null) return@user
      var reactionKey: String? = null
      if (isDM)
        reactionKey = getReactionDataFlowState()?.firstOrNull { reaction ->
          reaction.userIds.contains(it.id)
        }?.key
      else
        reactionKey = defaultReactionKey
      val loggedInUser = userId.toString() == it.id
      // The logged-in user is matched by comparing string ids, and their row shows the localized
      // "you" string in place of the team name.
      val username = if (loggedInUser) resourceProvider.getString(R.string.you) else it.teamName
      val vm = ChatReactionUserItemVM(it.id.toIntOrNull(), it.userGuid, it.profilePicUrl, it.teamName, username,
          it.userFullName, loggedInUser, reactionKey, isLoggedInUserDM, isDM, this@ChatReactionListingPresenter)
      if (loggedInUser)
        vmList.add(0, vm)// add self user at first
      else
        vmList.add(vm)
    }

    return vmList
  }

  override fun onRequestNextPage() {
    fetchUserInfoList()
  }

  fun getMessageId() = (flowState as? ChatReactionUserListingFlowState)?.messageId
      ?: 0L

  fun getChannelUrl() = (flowState as? ChatReactionUserListingFlowState)?.channelUrl

  fun getSenderId() = (flowState as? ChatReactionUserListingFlowState)?.senderId

  override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) {
    // Items without a userGuid do nothing.
    val userGuid = itemVM.userGuid ?: return
    compositeDisposable.add(socialFeature.getChannelAndConnectionInfo(userGuid)
        .doOnSubscribe { showHideProgressBar(true) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { showHideProgressBar(false) }
        .doOnError { showHideProgressBar(false) }
        .subscribe({
          // The event pairs the startChat flag with the tapped item, and the sheet is dismissed
          // only on success.
          postDataViewEvent(DataViewEvent(MESSAGE_BUTTON_CLICK, Pair(it.startChat, itemVM)))
          listener?.dismissBottomSheet()
        }, {
          postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
        }))
  }

  override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) {
    // The removal is local to the list; the listener receives the reaction key and the remaining
    // count, and an empty list closes the sheet.
    pageVM.userList.remove(itemVM)
    listener?.removeReaction(itemVM.reactionKey, pageVM.userList.size)
    if (pageVM.userList.isEmpty()) listener?.dismissBottomSheet()
  }

  override fun onProfileClicked(id: Int?) {
    postDataViewEvent(DataViewEvent(OPEN_USER_PROFILE,
        ProfileHolderFlowState(id, source = "reaction_bottom_sheet")))
    listener?.dismissBottomSheet()
  }

  /**
   * Only for non-DM channels does the event carry the first reaction's key; in DMs, or when there
   * are no reactions, it is sent as an empty string. A missing or non-numeric sender id is tracked
   * as -1, and a missing message id as 0.
   */
  fun sendTabLoadFailedEvent(errorCode: Int, errorMessage: String) {
    var reactionKey: String? = null
    if (!isDMChannel()) {
      reactionKey = getReactionDataFlowState()?.firstOrNull()?.key
    }
    runBlockForResult {
      socialFeature.trackEvent(ChatReactionTrackEvent(ChannelUrlProperty(getChannelUrl().orEmpty()),
          ErrorCodeProperty(errorCode), ErrorMessageProperty(errorMessage), IsDmProperty(isDMChannel()), MessageIdProperty(getMessageId()),
          ReactionId(reactionKey ?: ""), SenderIdProperty(getSenderId()?.toLongOrNull()
          ?: -1L)))
    }
  }

  companion object {
    /**
     * Event codes that the view switches on in DataViewEvent; each value must stay unique.
     */
    const val SHOW_ERROR = 0
    const val MESSAGE_BUTTON_CLICK = 1
    const val SHOW_WARNING_MESSAGE = 2
    const val OPEN_USER_PROFILE = 3
    const val OPEN_MESSAGE_REQUEST_FORM = 4
    const val OPEN_DM_CHAT = 5
  }

}
